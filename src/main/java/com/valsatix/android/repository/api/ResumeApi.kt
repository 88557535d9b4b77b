/*
 * Resume endpoints in two styles: an Rx property whose getter Retrofit maps to the PDF request,
 * sent on each subscription, and a suspend call reading the resume status.
 */
package com.valsatix.android.repository.api

import com.valsatix.android.repository.response.BaseResponse
import com.valsatix.android.repository.response.ResumeStatusResponse
import io.reactivex.Observable
import retrofit2.http.GET

interface ResumeApi {

    /**
     * Has the backend render the contact's profile as a PDF resume; the answer's contact carries
     * the resume with its pdf_url.
     */
    @get:GET("resume/pdf")
    val pdfResume: Observable<BaseResponse>

    @GET("resume/status")
    suspend fun resumeStatus(): ResumeStatusResponse
}
