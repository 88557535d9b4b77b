/*
 * A key-to-file store: callers read an entry's File, fill one through a Writer, or remove one or
 * all entries.
 */
package com.valsatix.android.features.resume.cache

import java.io.File

/**
 * Files kept on disk under a key; a [Writer] fills an entry's file.
 */
interface DiskCache {

  /**
   * This is a fun interface, so put can take a lambda.
   */
  fun interface Writer {
    /** Writes the entry into [file]; false when nothing could be written. */
    fun write(file: File): Boolean
  }

  /** The entry's file, or null when there is none. */
  fun get(key: String): File?

  fun put(key: String, writer: Writer)

  /**
   * This removes a single entry; clear removes every entry.
   */
  fun delete(key: String)

  fun clear()
}
