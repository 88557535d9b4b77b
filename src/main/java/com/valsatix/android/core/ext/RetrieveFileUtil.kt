/*
 * Reads a picked file from a Uri into memory and reports either a success or one of three
 * failures. retrieveFileResult opens a stream, reads every byte and applies the size cap. It then
 * works out a display name and MIME type, checks the type against the FileType's allowed set, and
 * builds a ResumeBytesResult or a Base64 DataResult depending on the FileType. The result classes
 * form a sealed tree split into Success and Failure, so callers can match on them exhaustively.
 */
package com.valsatix.android.core.ext

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Base64
import android.webkit.MimeTypeMap
import androidx.core.net.toUri
import com.valsatix.android.core.ext.RetrieveFileUtil.FileType.RESUME
import com.valsatix.android.core.ext.RetrieveFileUtil.FileType.SCREENING_QUESTION
import com.valsatix.android.core.ext.RetrieveFileUtil.RetrieveFileResult.CannotOpenFile
import com.valsatix.android.core.ext.RetrieveFileUtil.RetrieveFileResult.DataResult
import com.valsatix.android.core.ext.RetrieveFileUtil.RetrieveFileResult.FileTooLarge
import com.valsatix.android.core.ext.RetrieveFileUtil.RetrieveFileResult.InvalidFileType
import com.valsatix.android.core.ext.RetrieveFileUtil.RetrieveFileResult.ResumeBytesResult
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.utils.io.Io
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.Locale

object RetrieveFileUtil {

    /**
     * Decimal limit in bytes. A file of exactly this size is still accepted, because the check
     * below uses strictly greater.
     */
    private const val MAX_FILE_SIZE_BYTES = 10_000_000

    fun retrieveFileResult(context: Context, uri: Uri, fileType: FileType): RetrieveFileResult {
        val resolver = context.contentResolver
        // file: Uris skip the resolver, so their path is checked against the app's own data
        // directory first. A null path, or a path inside that directory, is refused as
        // CannotOpenFile.
        val bytesInputStream: InputStream? = if (ContentResolver.SCHEME_FILE == uri.scheme) {
            val path = uri.path
            if (path == null || isInsideAppDataDir(context, path)) {
                return CannotOpenFile
            }
            try {
                FileInputStream(path)
            } catch (e: FileNotFoundException) {
                Timber.e(e)
                return CannotOpenFile
            }
        } else {
            try {
                resolver.openInputStream(uri)
            } catch (e: FileNotFoundException) {
                Timber.e(e)
                return CannotOpenFile
            }
        }

        @Suppress("TooGenericExceptionCaught")
        val bytes = try {
            // The size is known only after the whole stream is in memory. An OutOfMemoryError
            // during the read is reported as FileTooLarge, and a null stream from the resolver as
            // CannotOpenFile.
            Io.toByteArray(bytesInputStream ?: return CannotOpenFile)
        } catch (e: OutOfMemoryError) {
            return FileTooLarge
        }
        val fileSize = bytes.size

        if (fileSize > MAX_FILE_SIZE_BYTES) {
            return FileTooLarge
        }

        // The name comes from the provider's DISPLAY_NAME column, then the last path segment, then
        // the FileType default. The cursor is closed in finally whichever branch is taken, and a
        // null name skips the let block and ends in InvalidFileType.
        val returnCursor = resolver.query(uri, null, null, null, null)

        return try {
            if (returnCursor != null && returnCursor.moveToFirst() && returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME) > -1) {
                // name provided by connected device
                returnCursor.getString(returnCursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
            } else if (!TextUtils.isEmpty(uri.lastPathSegment)) {
                // there is no name provided by the connected device, use file name in Uri instead
                uri.lastPathSegment
            } else {
                // default name
                fileType.defaultFileName
            }
        } finally {
            returnCursor?.close()
        }?.let { fileName ->
            val mimeType = MimeTypeMap.getSingleton()
                .let { singleton ->
                    (fileName.lastIndexOf('.') + 1)
                        .takeIf { it != -1 }
                        ?.let { pos ->
                            fileName.substring(pos)
                                .lowercase(Locale.getDefault())
                                .let(singleton::getMimeTypeFromExtension)
                        }
                } ?: resolver.getType(uri)

            (mimeType in fileType.mimeTypes)
                .not()
                .ifTrue {
                    // The MIME type is taken from the name's lowercased extension, so "CV.PDF"
                    // gives application/pdf. Only when that lookup yields null is the provider's
                    // getType used. A name with no dot is looked up whole. The type must equal an
                    // entry of fileType.mimeTypes exactly, and a null type never does.
                    return InvalidFileType
                }

            return when (fileType) {
                // showPdf comes from a trial open in PdfRenderer, which fails for content that is
                // not a PDF.
                RESUME -> {
                    ResumeBytesResult(
                        uri = uri,
                        fileName = fileName,
                        bytes = bytes,
                        mimeType = mimeType,
                        showPdf = testOpenPdfFile(context, uri)
                    )
                }

                // Base64.DEFAULT wraps the encoded text with line breaks. fileSize here is the raw
                // byte count, not a formatted string.
                SCREENING_QUESTION -> {
                    DataResult(
                        uri,
                        fileSize,
                        fileName,
                        Base64.encodeToString(bytes, Base64.DEFAULT),
                        mimeType
                    )
                }
            }
        } ?: InvalidFileType
    }

    /**
     * Canonical paths resolve symlinks and .. segments, so /data/x/../app/f is compared as
     * /data/app/f. Requiring the separator after the prefix keeps a sibling such as /data/app2
     * from matching /data/app. If canonicalisation fails, the path is treated as inside and
     * refused.
     */
    private fun isInsideAppDataDir(context: Context, path: String): Boolean {
        return try {
            val dataDir = File(context.applicationInfo.dataDir).canonicalFile.path
            val filePath = File(path).canonicalFile.path
            filePath == dataDir || filePath.startsWith(dataDir + File.separator)
        } catch (e: IOException) {
            Timber.e(e)
            true
        }
    }

    sealed class RetrieveFileResult {
        object InvalidFileType : Failure()
        object CannotOpenFile : Failure()
        object FileTooLarge : Failure()

        sealed class Success : RetrieveFileResult()
        sealed class Failure : RetrieveFileResult()

        /**
         * fileSize is a readable StringWrapper built by formatFileSize, from the byte array length
         * in ResumeBytesResult or the file's length on disk in FileResult.
         */
        sealed class ResumeResult(
            open val uri: Uri,
            open val fileName: String,
            open val fileSize: StringWrapper,
            open val showPdf: Boolean
        ) : Success()

        data class ResumeBytesResult(
            override val uri: Uri,
            override val fileName: String,
            val bytes: ByteArray,
            val mimeType: String? = null,
            override val showPdf: Boolean = false,
        ) : ResumeResult(uri, fileName, formatFileSize(bytes.size.toLong()), showPdf)

        data class FileResult(
            val result: File,
            override val showPdf: Boolean = true
        ) : ResumeResult(uri = result.toUri(), fileName = result.name, fileSize = formatFileSize(result.length()), showPdf)

        data class DataResult(
            val uri: Uri,
            val fileSize: Int,
            val fileName: String?,
            val uploadData: String,
            val mimeType: String? = null,
        ) : Success()
    }

    /**
     * defaultFileName is used only when the provider gives no display name and the Uri has no last
     * path segment.
     */
    enum class FileType(
        val mimeTypes: Set<String>,
        val defaultFileName: String
    ) {
        RESUME(
            mimeTypes = setOf(
                "application/pdf",
                "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.oasis.opendocument.text",
                "application/rtf",
                "text/plain",
                "text/rtf"
            ),
            defaultFileName = "Unknown"
        ),
        SCREENING_QUESTION(
            mimeTypes = setOf(
                "application/pdf",
                "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "image/jpeg",
                "image/png",
                "image/gif",
            ),
            defaultFileName = "resume"
        );
    }
}
