/*
 * Wraps resume endpoints, the logged-in user's contact, a file cache and a download manager behind
 * ResumeResource, exposing results as RxJava Observables or suspend calls. Both PDF lookups
 * download through ResumeDownloadManager, which emits optional files. An absent file becomes
 * Observable.never, so the stream neither emits nor completes. Uploads go through ResumeRepository
 * inside a coroutine-backed Observable. Fetching the PDF resume also overwrites the stored
 * logged-in contact as a side effect.
 */
package com.valsatix.android.repository.manager

import com.valsatix.android.app.managers.ResumeDownloadManager
import com.valsatix.android.app.managers.UserManager
import com.valsatix.android.features.parseprofile.resumeoptions.repository.ResumeRepository
import com.valsatix.android.features.resume.cache.resume.ResumeCache
import com.valsatix.android.pojos.Contact
import com.valsatix.android.pojos.ProfileResume
import com.valsatix.android.pojos.Resume
import com.valsatix.android.pojos.ResumeStatus
import com.valsatix.android.repository.BackendUrlRepository
import com.valsatix.android.repository.api.ResumeApi
import com.valsatix.android.repository.response.BaseResponse
import com.valsatix.android.utility.toOption

import io.reactivex.Observable

import java.io.File

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.rx2.rxObservable

import timber.log.Timber

@Singleton
@Deprecated(message = "Soon will be removed")
class ResumeResourceManager @Inject constructor(
    private val api: ResumeApi,
    private val userManager: UserManager,
    private val backendUrlRepository: BackendUrlRepository,
    private val cache: ResumeCache,
    private val resumeDownloadManager: ResumeDownloadManager,
    private val resumeRepository: ResumeRepository,
) : ResumeResource {

    override fun getResumePdfFile(resume: ProfileResume): Observable<File> {
        // The non-null assertions here and on fileName throw at call time, before any Observable
        // exists, if the resume lacks either value.
        val resumeUrl = backendUrlRepository.getUrl(resume.pdfUrl!!, false)
        Timber.w("url: $resumeUrl")
        return resumeDownloadManager
                .download(resumeUrl, resume.fileName!!)
                .flatMap {
                    // An empty result maps to never(), so subscribers wait indefinitely rather
                    // than receiving an error or completion.
                    when {
                        it.isDefined -> Observable.just(it.get())
                        else -> Observable.never()
                    }
                }
    }

    internal fun saveContact(response: BaseResponse, resume: Resume) {
        val contact = response.contact
        // A response without a contact leaves the stored contact untouched; otherwise the saved
        // copy carries the given resume in place of its own.
        if (contact != null) {
            userManager.saveLoggedInContact(contact.copy(resume = resume))
        }
    }

    override fun uploadResume(name: String, data: ByteArray): Observable<Resume> = rxObservable {
        // A failed Result is rethrown here and surfaces as onError; on success exactly one Resume
        // is sent and the stream then completes.
        val resume = resumeRepository.uploadResume(name, data).getOrThrow()
        send(resume)
    }

    // Uses the cached file when present, otherwise downloads and caches it.
    override fun getResumePdfFile(resume: Resume): Observable<File> = Observable.fromCallable {
        cache.getResumeFile(resume).toOption()
    }.flatMap { optionFile ->
        when {
            optionFile.isDefined -> Observable.just(optionFile)
            else -> {
                // The raw pdfUrl is downloaded without going through backendUrlRepository, and
                // uploadId serves as the file name.
                resumeDownloadManager
                    .download(resume.pdfUrl!!, resume.uploadId!!)
                    .flatMap { optionFileNonCached ->
                        when {
                            optionFileNonCached.isDefined -> {
                                // Caching happens before emitting, so the next call for the same
                                // resume takes the cached branch.
                                cache.cacheResumeFile(resume, optionFileNonCached.get())
                                Observable.just(optionFileNonCached)
                            }
                            else -> Observable.never()
                        }
                    }
            }
        }
    }.flatMap {
        // Unwraps the option from either branch; since both branches only pass defined values
        // here, the never() case is not reached.
        when {
            it.isDefined -> Observable.just(it.get())
            else -> Observable.never()
        }
    }

    private fun getContactId(): String? {
        val logContact = userManager.getLoggedInContact()
        return logContact?.contactId
    }

    override val resumePdf: Observable<Resume?>
        get() = api.pdfResume.map {
            // Each emission replaces the stored logged-in contact before the resume is extracted
            // from it.
            userManager.saveLoggedInContact(it.contact)
            it.contact?.resume
        }

    override suspend fun resumeStatus(): ResumeStatus? = api.resumeStatus().resumeStatus
}
