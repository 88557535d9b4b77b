/*
 * Each build call returns a new cache over the same folder, by default resume_cache inside the
 * app's cache directory. Entries are plain files there, each named by its key.
 */
package com.valsatix.android.features.resume.cache

import android.content.Context
import java.io.File

/**
 * Builds a [DiskCache] in a folder of the app's internal cache directory.
 */
class InternalCacheDiskCacheFactory(private val context: Context, private val name: String = "resume_cache") {

  fun build(): DiskCache = FolderDiskCache(File(context.cacheDir, name))

  private class FolderDiskCache(private val folder: File) : DiskCache {

    // Only a regular file counts, so a missing key yields null.
    override fun get(key: String): File? = File(folder, key).takeIf { it.isFile }

    /** The writer fills a temporary file, which becomes the entry only when it wrote. */
    @Synchronized
    override fun put(key: String, writer: DiskCache.Writer) {
      // This recreates the folder, which clear deletes entirely.
      folder.mkdirs()
      val temp = File(folder, "$key.tmp")
      // A write becomes visible under the key only through the rename, so get never returns a
      // half-written entry; a failed write leaves no temporary file behind.
      if (writer.write(temp)) temp.renameTo(File(folder, key)) else temp.delete()
    }

    override fun delete(key: String) {
      File(folder, key).delete()
    }

    override fun clear() {
      folder.deleteRecursively()
    }
  }
}
