/*
 * File and stream helpers that Java can call: read a stream to its end, copy a file, and store or
 * load one Serializable object per file.
 */
package com.valsatix.android.utils.io

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

object Io {

  /**
   * Reads the stream to its end; the caller closes it. A null stream (a content provider that
   * could not open its file) is an IOException.
   */
  @JvmStatic
  @Throws(IOException::class)
  fun toByteArray(stream: InputStream?): ByteArray = (stream ?: throw IOException("No stream to read")).readBytes()

  /**
   * Copies from's bytes into to, replacing what to held.
   */
  @JvmStatic
  @Throws(IOException::class)
  fun copy(from: File, to: File) {
    // Both streams are closed even when the copy fails; opening to clears it first.
    from.inputStream().use { input -> to.outputStream().use { input.copyTo(it) } }
  }

  /**
   * Writes value with Java serialization; readObject reads it back.
   */
  @JvmStatic
  @Throws(IOException::class)
  fun writeObject(file: File, value: Serializable) {
    // Closing through use flushes the buffer; the file then holds only this one object.
    ObjectOutputStream(file.outputStream().buffered()).use { it.writeObject(value) }
  }

  /**
   * Returns Any?, which the caller has to cast; ClassNotFoundException is thrown when the stored
   * class is not on the classpath.
   */
  @JvmStatic
  @Throws(IOException::class, ClassNotFoundException::class)
  fun readObject(file: File): Any? = ObjectInputStream(file.inputStream().buffered()).use { it.readObject() }
}
