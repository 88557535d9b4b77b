/*
 * Loads a resume chosen by URI into memory and checks it before use. It reads the bytes, rejects
 * oversized data, picks a display name, works out a MIME type and refuses any type outside the
 * accepted set. File URIs are refused when they point inside the app's own data directory. Every
 * rejection is thrown as an exception whose message is a localized string meant for the user, and
 * the public entry point defers the whole load until subscription.
 */
package com.valsatix.android.features.resumebuilder.presenter

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.text.TextUtils
import android.webkit.MimeTypeMap
import com.valsatix.android.R
import com.valsatix.android.app.constants.Constants
import com.valsatix.android.pojos.ResumeFileValues
import com.valsatix.android.utils.io.Io
import io.reactivex.Observable
import java.io.File
import java.io.FileInputStream
import java.util.Locale
import timber.log.Timber

/**
 * Built once as a hash set so each membership check is a constant-time lookup.
 */
private val resumeMimeTypes = Constants.RESUME_MIME_TYPES.toHashSet<String>()

@Throws(Exception::class)
private fun sharedFile(context: Context, path: String?): File {
    // Both paths are canonicalized before comparing, so relative segments and symbolic links are
    // resolved. The separator in the prefix test keeps a sibling directory whose name merely
    // starts with the same text from matching.
    val file = File(path.orEmpty()).canonicalFile
    val dataDir = File(context.applicationInfo.dataDir).canonicalFile
    if (file.path == dataDir.path || file.path.startsWith(dataDir.path + File.separator)) {
        throw Exception(context.resources.getString(R.string.upload_resume_invalid_file_type))
    }
    return file
}

@Throws(Exception::class)
private fun loadResumeFile(context: Context, uri: Uri): ResumeFileValues {
    val res = context.resources
    val values = ResumeFileValues()
    try {
        values.data = Io
                .toByteArray(
                        if (uri.scheme == "file") {
                            FileInputStream(sharedFile(context, uri.path))
                        } else {
                            context.contentResolver.openInputStream(uri)
                        })

        // Check that the file is under 10 mb
        if (values.data.size > 10000000) {
            throw Exception(res.getString(R.string.upload_resume_file_too_large))
        }

        // Get the resume file name
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        cursor.use {
            values.fileName = when {
                // The provider's display name is preferred, then the URI's last path segment, then
                // the fixed name "resume".
                cursor != null && cursor.moveToFirst() ->
                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                !TextUtils.isEmpty(uri.lastPathSegment) ->
                    uri.lastPathSegment
                else -> "resume"
            }
        }

        // Get the mime type from the file extension
        val extensionStart = values.fileName!!.lastIndexOf('.') + 1
        if (extensionStart != -1) {
            // For a name such as cv.PDF, lastIndexOf gives 2, so the extension starts at 3 and
            // "PDF" is lowercased to "pdf" before the lookup.
            values.mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    values.fileName!!.substring(extensionStart).lowercase(Locale.getDefault()))
        }
        // The resolver's reported type is used only when the extension lookup gives nothing.
        if (values.mimeType == null) {
            values.mimeType = context.contentResolver.getType(uri)
        }

        // Check that the mime type is an accepted resume type
        if (!resumeMimeTypes.contains(values.mimeType)) {
            throw Exception(res.getString(R.string.upload_resume_invalid_file_type))
        }

        return values
    } catch (e: OutOfMemoryError) {
        Timber.e(e, "received OutOfMemoryError filename=%s, mimeType=%s", values.fileName, values.mimeType)
        throw Exception(res.getString(R.string.upload_resume_file_too_large))
    }

}

/**
 * fromCallable runs the load only when subscribed and passes any thrown exception to onError.
 */
fun Context.resumeFile(uri: Uri): Observable<ResumeFileValues> =
        Observable.fromCallable { loadResumeFile(this, uri) }
