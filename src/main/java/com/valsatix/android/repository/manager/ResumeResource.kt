package com.valsatix.android.repository.manager

import com.valsatix.android.pojos.ProfileResume
import com.valsatix.android.pojos.Resume
import com.valsatix.android.pojos.ResumeStatus
import io.reactivex.Observable
import java.io.File

/**
 * Kept only for existing callers; new code should not depend on it.
 */
@Deprecated("Soon will be removed")
interface ResumeResource {

    val resumePdf: Observable<Resume?>

    /**
     * Two overloads give the PDF file for either resume type.
     */
    fun getResumePdfFile(resume: ProfileResume): Observable<File>

    fun getResumePdfFile(resume: Resume): Observable<File>

    fun uploadResume(name: String, data: ByteArray): Observable<Resume>

    /** Whether the contact has a resume, and of which kind; null when unknown. */
    suspend fun resumeStatus(): ResumeStatus?
}
