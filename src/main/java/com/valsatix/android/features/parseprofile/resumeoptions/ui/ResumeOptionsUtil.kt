/*
 * Reads a resume picked by URI fully into memory and checks it, returning a sealed result that
 * names the outcome. retrieveResume runs these steps in order: open a stream, read all bytes,
 * enforce a size cap, resolve a file name, derive a MIME type and check it against the allowed
 * set. Each failed step returns its own result at once. RESUME_MIME_TYPES exposes that same set to
 * callers.
 */
package com.valsatix.android.features.parseprofile.resumeoptions.ui

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.text.TextUtils
import android.webkit.MimeTypeMap
import com.valsatix.android.utils.io.Io
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.Locale
import timber.log.Timber

internal object ResumeOptionsUtil {

    private val allowedMimeTypes: Set<String> = setOf(
        "application/pdf",
        "application/msword",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "application/vnd.oasis.opendocument.text",
        "application/rtf",
        "text/plain",
        "text/rtf",
    )

    /**
     * This is the same set instance as allowedMimeTypes, so it always matches what retrieveResume
     * accepts.
     */
    val RESUME_MIME_TYPES: Set<String> = allowedMimeTypes

    fun retrieveResume(context: Context, uri: Uri): RetrieveResumeResult {
        // URIs with the file scheme are opened straight from their path. Every other scheme goes
        // through the content resolver, where a FileNotFoundException becomes CannotOpenFile.
        val resumeInputStream = if ("file" == uri.scheme) {
            FileInputStream(uri.path)
        } else {
            try {
                context.contentResolver.openInputStream(uri)
            } catch (e: FileNotFoundException) {
                Timber.e(e)
                return RetrieveResumeResult.CannotOpenFile
            }
        }

        // The whole file is buffered, and running out of memory while reading is reported as
        // FileTooLarge.
        val bytes = try {
            Io.toByteArray(resumeInputStream)
        } catch (e: OutOfMemoryError) {
            return RetrieveResumeResult.FileTooLarge
        }

        // The cap is 10,000,000 bytes, checked only after the full read has succeeded.
        if (bytes.size > 10_000_000) {
            return RetrieveResumeResult.FileTooLarge
        }

        // The name comes from the provider's DISPLAY_NAME column when present, else from the URI's
        // last path segment, else "resume". Only a null DISPLAY_NAME value leads to
        // InvalidFileType.
        val fileName = context.contentResolver.query(uri, null, null, null, null).use {
            if (it?.moveToFirst() == true && it.getColumnIndex(OpenableColumns.DISPLAY_NAME) > -1) {
                it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
            } else if (!TextUtils.isEmpty(uri.lastPathSegment)) {
                uri.lastPathSegment
            } else {
                "resume"
            }
        } ?: return RetrieveResumeResult.InvalidFileType

        // The text after the last dot picks the type: for example, "CV.PDF" gives "pdf", which
        // maps to application/pdf. If no type is found, the provider's reported type is used.
        val mimeType = MimeTypeMap.getSingleton().let { mimeTypeMap ->
            val dotIndex = fileName.lastIndexOf('.') + 1
            if (dotIndex == -1) {
                null
            } else {
                mimeTypeMap.getMimeTypeFromExtension(
                    fileName.substring(dotIndex).lowercase(Locale.getDefault()),
                )
            }
        } ?: context.contentResolver.getType(uri)

        // A type that is still null after both lookups is not in the set, so it is rejected as
        // well.
        if (mimeType !in allowedMimeTypes) {
            return RetrieveResumeResult.InvalidFileType
        }

        return RetrieveResumeResult.File(fileName, bytes)
    }

    sealed class RetrieveResumeResult {
        class File(val fileName: String, val bytes: ByteArray) : RetrieveResumeResult()
        object InvalidFileType : RetrieveResumeResult()
        object FileTooLarge : RetrieveResumeResult()
        object CannotOpenFile : RetrieveResumeResult()
    }
}
