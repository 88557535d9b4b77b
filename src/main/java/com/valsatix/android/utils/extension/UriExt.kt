/*
 * Collects a picked file's display name, MIME type and size. A content uri is asked of its
 * provider first; a missing name then falls back to the uri's last path segment, and a missing
 * type to the type of the name's extension.
 */
package com.valsatix.android.utils.extension

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap

/**
 * What the app shows and sends of a picked file: its name and MIME type, each null when unknown,
 * and its size in bytes (0 when unknown).
 */
data class UriInfo(
  val uri: Uri,
  val fileName: String?,
  val mimeType: String?,
  val fileSize: Long = 0,
)

/**
 * A content: uri is asked of its provider; a file: uri (or a provider that doesn't say) gives the
 * last path segment as the name and the type its extension implies.
 */
fun Context.getUriInfo(uri: Uri): UriInfo {
  var name: String? = null
  var type: String? = null
  var size = 0L
  if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
    type = contentResolver.getType(uri)
    // use closes the cursor; a null cursor goes straight to the fallbacks.
    contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { cursor ->
      val column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
      // getColumnIndex returns -1 for a column the provider lacks, hence the checks below.
      val sizeColumn = cursor.getColumnIndex(OpenableColumns.SIZE)
      if (cursor.moveToFirst()) {
        if (column >= 0) name = cursor.getString(column)
        if (sizeColumn >= 0) size = cursor.getLong(sizeColumn)
      }
    }
  }
  val fileName = name ?: uri.lastPathSegment
  /**
   * For the name "report.PDF", the extension "pdf" gives "application/pdf"; a name without a dot
   * gives no type.
   */
  val mimeType = type ?: fileName
    ?.substringAfterLast('.', "")
    ?.takeIf { it.isNotEmpty() }
    ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase()) }
  return UriInfo(uri, fileName, mimeType, size)
}

/** The same address over https when it is http; any other uri as it is. */
fun Uri.forceHttps(): Uri = if (scheme == "http") buildUpon().scheme("https").build() else this
