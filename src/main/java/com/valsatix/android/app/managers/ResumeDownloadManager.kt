/*
 * Fetches a file over HTTP with the injected OkHttp client and writes it into a resumes folder in
 * the cache directory. Both public methods run the same blocking fetch: download wraps it in an
 * RxJava Observable that runs when subscribed, and downloadFile runs it on the IO dispatcher and
 * returns a Result. An IOException, including one raised for a non-success status, becomes an
 * empty option or a failure; other exceptions are not caught.
 */
package com.valsatix.android.app.managers

import android.content.Context
import com.valsatix.android.utility.Option
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import java.io.File
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

/**
 * Downloads resume files (e.g. the PDF of a profile resume) into the app's cache, through the
 * app's HTTP client so the session cookies go along.
 */
@Singleton
class ResumeDownloadManager @Inject constructor(
  @ApplicationContext private val context: Context,
  private val okHttpClient: OkHttpClient,
) {

  /**
   * Emits the downloaded file, or an empty option when the download fails.
   */
  fun download(url: String, fileName: String): Observable<Option<File>> =
    Observable.fromCallable {
      try {
        Option.of(fetch(url, fileName))
      } catch (e: IOException) {
        Timber.e(e, "resume download failed: $url")
        Option.none<File>()
      }
    }

  suspend fun downloadFile(url: String, fileName: String): Result<File> = withContext(Dispatchers.IO) {
    try {
      Result.success(fetch(url, fileName))
    } catch (e: IOException) {
      Timber.e(e, "resume download failed: $url")
      Result.failure(e)
    }
  }

  @Throws(IOException::class)
  private fun fetch(url: String, fileName: String): File {
    val request = Request.Builder().url(url).get().build()
    // execute() blocks the calling thread, and use closes the response on every path.
    okHttpClient.newCall(request).execute().use { response ->
      if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
      val body = response.body ?: throw IOException("Empty body for $url")
      // The mkdirs result isn't checked; if the folder can't be made, opening the file stream
      // throws an IOException, which the callers catch.
      val directory = File(context.cacheDir, DIRECTORY).apply { mkdirs() }
      // Only the last path segment of the name is used, so a name cannot leave the directory.
      val file = File(directory, File(fileName).name)
      // Example: a name of a/b/cv.pdf writes cacheDir/resumes/cv.pdf, overwriting any file already
      // there under that name.
      file.outputStream().use { out -> body.byteStream().use { it.copyTo(out) } }
      return file
    }
  }

  private companion object {
    const val DIRECTORY = "resumes"
  }
}
