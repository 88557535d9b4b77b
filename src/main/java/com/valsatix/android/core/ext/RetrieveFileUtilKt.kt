/*
 * Formats byte counts as size strings and probes whether a Uri opens as a PDF.
 */
@file:JvmName("RetrieveFileUtilKt")

package com.valsatix.android.core.ext

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import timber.log.Timber

private const val KB = 1024.0

/**
 * Each step divides by 1024. For example, 1_572_864 bytes is 1536 KB and 1.5 MB, so the megabyte
 * string gets 1.5.
 */
internal fun formatFileSize(bytes: Long): StringWrapper {
    val kiloBytes = bytes / KB
    val megaBytes = kiloBytes / KB

    return if (megaBytes >= 1.0) {
        StringWrapper.Resource(R.string.resume_size_megabytes, megaBytes)
    } else if (kiloBytes >= 1.0) {
        StringWrapper.Resource(R.string.resume_size_kilobytes, kiloBytes)
    } else {
        StringWrapper.Resource(R.string.resume_size_bytes, bytes)
    }
}

fun testOpenPdfFile(context: Context, uri: Uri): Boolean {
    return try {
        // Any exception from opening or rendering gives false. A null descriptor skips the probe
        // and still returns true.
        context.contentResolver.openFileDescriptor(uri, "r")?.use {
            PdfRenderer(it).close()
        }
        true
    } catch (e: Exception) {
        Timber.e(e, "pdf test error")
        false
    }
}
