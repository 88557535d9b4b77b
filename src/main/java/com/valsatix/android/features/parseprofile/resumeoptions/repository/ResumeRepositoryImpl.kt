/*
 * Uploads a resume for the logged-in contact and downloads a stored resume PDF, wrapping both
 * outcomes in Result. Uploading reads the contact id from LoginRepository and sends the Base64
 * file through ResumeApi on the IO dispatcher. It then refreshes the profile and writes the
 * returned resume onto the contact from the response. Downloading passes pdfUrl through
 * BackendUrlRepository and hands the resulting address to ResumeDownloadManager.
 */
package com.valsatix.android.features.parseprofile.resumeoptions.repository

import android.util.Base64
import com.valsatix.android.app.managers.ResumeDownloadManager
import com.valsatix.android.core.RepositoryMainCoroutineScope
import com.valsatix.android.features.login.repository.AuthorizationException
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.features.parseprofile.resumeoptions.api.ResumeApi
import com.valsatix.android.pojos.ProfileResume
import com.valsatix.android.pojos.Resume
import com.valsatix.android.repository.BackendUrlRepository
import com.valsatix.android.repository.ProfileRepository
import com.valsatix.android.runtime.modules.IoDispatcher
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber

class ResumeRepositoryImpl @Inject constructor(
    @RepositoryMainCoroutineScope private val repositoryScope: CoroutineScope,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val resumeApi: ResumeApi,
    private val resumeDownloadManager: ResumeDownloadManager,
    private val backendUrlRepository: BackendUrlRepository,
    private val profileRepository: ProfileRepository,
    private val loginRepository: LoginRepository,
) : ResumeRepository {
    override suspend fun getResumePdfFile(resume: ProfileResume): Result<File> {
        // pdfUrl and fileName must be non-null; the !! checks throw here instead of returning a
        // failed Result.
        val url = backendUrlRepository.getUrl(resume.pdfUrl!!, false)
        return resumeDownloadManager.downloadFile(url, resume.fileName!!)
    }

    /**
     * Every failure, including a missing contact, a null resume in the response and a failed
     * profile refresh, is caught below and returned as Result.failure.
     */
    override suspend fun uploadResume(
        fileName: String,
        file: ByteArray,
    ): Result<Resume> = withContext(dispatcher) {
        try {
            val contactId = loginRepository.getContact()?.contactId
                ?: throw AuthorizationException(null, null)

            // Base64.DEFAULT wraps the encoded text into lines, so the data field carries
            // newlines.
            resumeApi.uploadResume(
                contactId = contactId,
                name = fileName,
                data = Base64.encodeToString(file, Base64.DEFAULT),
            ).also {
                require(it.resume != null) {
                    "upload resume response cannot have null resume"
                }
                // Runs only after the server has accepted the upload, so a refresh failure still
                // yields a failed Result and skips saving the contact.
                profileRepository.refreshProfile().getOrThrow()
                // store the uploaded resume on the saved contact
                it.contact?.let { contact ->
                    loginRepository.saveContact(
                        contact.copy(
                            resume = it.resume
                        )
                    )
                }
            }.let { Result.success(it.resume!!) }
        } catch (e: Throwable) {
            Timber.e(e, "uploadResume failed")
            Result.failure(e)
        }
    }
}
