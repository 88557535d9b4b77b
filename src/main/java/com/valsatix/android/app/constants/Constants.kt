/*
 * Holds MIME type arrays for file pickers; @JvmField makes them plain static fields for Java
 * callers. QUESTION_MIME_TYPES is a separate array built once: the seven resume types followed by
 * the two image types.
 */
package com.valsatix.android.app.constants

object Constants {

  /**
   * The document types a resume may be picked and uploaded as.
   */
  @JvmField
  val RESUME_MIME_TYPES = arrayOf(
    "application/pdf",
    "application/msword",
    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
    "application/vnd.oasis.opendocument.text",
    "application/rtf",
    "text/plain",
    "text/rtf",
  )

  /**
   * A file answer to a screening question: the resume types, or a photo or scan.
   */
  @JvmField
  val QUESTION_MIME_TYPES = RESUME_MIME_TYPES + arrayOf(
    "image/jpeg",
    "image/png",
  )
}
