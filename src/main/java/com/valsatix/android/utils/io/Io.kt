package com.valsatix.android.utils.io

import java.io.IOException
import java.io.InputStream

object Io {

  /**
   * Reads the stream to its end; the caller closes it.
   */
  @JvmStatic
  @Throws(IOException::class)
  fun toByteArray(stream: InputStream): ByteArray = stream.readBytes()
}
