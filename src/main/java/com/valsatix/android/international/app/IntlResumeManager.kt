/*
 * Imports a user's resume from a file or content Uri, checking size and document type, and keeps
 * one copy in app-private storage with its metadata in IntlPreferencesManager. The public methods
 * wrap private workers in RxJava types that run on the io scheduler and deliver on the main
 * thread. Loading yields an IntlResume in memory only; storeResumeFile persists it, and
 * storedResume later pairs the saved metadata with the saved bytes.
 */
package com.valsatix.android.international.app

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.text.TextUtils
import android.webkit.MimeTypeMap
import com.valsatix.android.R
import com.valsatix.android.international.common.INTL_RESUME_MIME_TYPES
import com.valsatix.android.international.model.IntlResume
import com.valsatix.android.international.model.IntlResumeInfo
import com.valsatix.android.utils.io.Io
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Date
import java.util.Locale

class IntlResumeManager(
        private val context: Context,
        private val preferencesManager: IntlPreferencesManager
) {
    fun loadResumeFromUri(uri: Uri): Single<IntlResume> = Single.fromCallable { readResumeFile(uri, this) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun storeResumeFile(resume: IntlResume): Completable = Completable.fromCallable { writeResumeFile(this, resume) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    @Suppress("UseIfInsteadOfWhen")
    private fun queryDisplayName(uri: Uri): String? {
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        // use closes the cursor; a null cursor or an empty result gives null, so the caller falls
        // back to the path segment or the default name.
        return cursor?.use {
            return when {
                cursor.moveToFirst() -> cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                else -> null
            }
        }
    }

    fun storedResume() = Single.fromCallable { readStoredResume(this) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    private fun readResumeFile(uri: Uri, manager: IntlResumeManager): IntlResume {
        // file Uris are opened directly from their path; any other scheme goes through the content
        // resolver, and a null stream fails the Single.
        val inputStream = when {
            uri.scheme == ContentResolver.SCHEME_FILE -> FileInputStream(uri.path!!)
            else -> manager.context.contentResolver.openInputStream(uri)!!
        }

        val rawData = Io.toByteArray(inputStream)

        // The limit is checked after the whole stream is buffered; a 12,000,000-byte file exceeds
        // 10,000,000 and fails with FILE_TOO_LARGE.
        if (rawData.size > MAX_FILE_BYTES) throw IntlResumeManagerException(IntlResumeManagerError.FILE_TOO_LARGE)

        val name = manager.queryDisplayName(uri)
                ?: when {
                    !TextUtils.isEmpty(uri.lastPathSegment) -> uri.lastPathSegment
                    else -> manager.context.getString(R.string.intl_account_cv_default_name)
                }!!

        val extension = (name.lastIndexOf('.') + 1)
                .takeIf { it != -1 }
                ?.let { name.substring(it) }
                ?.toLowerCase(Locale.getDefault())

        // The extension lookup is tried first; when it gives no type, the resolver's reported type
        // is used, and any type outside INTL_RESUME_MIME_TYPES is rejected.
        val mimeType = extension
                        ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) }
                        ?: manager.context.contentResolver.getType(uri)

        if (mimeType == null || !INTL_RESUME_MIME_TYPES.contains(mimeType)) {
            throw IntlResumeManagerException(IntlResumeManagerError.WRONG_DOC_TYPE)
        }

        val info = IntlResumeInfo(name, mimeType, Date().time)
        return IntlResume(info, rawData)
    }

    private fun writeResumeFile(manager: IntlResumeManager, resume: IntlResume) {
        // Metadata is cleared before the file is written and saved only after a successful write.
        manager.preferencesManager.resumeInfo = null

        File(manager.context.filesDir, IntlResumeManager.RESUME_FILE_NAME).delete()

        // If the write throws, resumeInfo stays null, so storedResume reports no resume instead of
        // pairing old metadata with a partial file; an IOException becomes LOW_STORAGE.
        try {
            manager.context.openFileOutput(IntlResumeManager.RESUME_FILE_NAME, Context.MODE_PRIVATE).use {
                it.write(resume.data)
            }
        } catch (e: IOException) {
            throw IntlResumeManagerException(IntlResumeManagerError.LOW_STORAGE)
        }

        manager.preferencesManager.resumeInfo = resume.info
    }

    private fun readStoredResume(manager: IntlResumeManager): IntlResume? {
        // Metadata decides presence: null info means no resume, while present info with an
        // unreadable file makes readBytes throw and the Single error.
        return when (val info = manager.preferencesManager.resumeInfo) {
            null -> null
            else -> File(manager.context.filesDir, IntlResumeManager.RESUME_FILE_NAME).readBytes().let { IntlResume(info, it) }
        }
    }

    companion object {
        const val MAX_FILE_BYTES = 10_000_000
        const val RESUME_FILE_NAME = "user_resume"
    }
}
