/*
 * Retrofit endpoints to read an application's screening interview and answer its questions one at
 * a time; every read and answer returns an InterviewResponse.
 */
package com.valsatix.android.repository.api

import com.valsatix.android.repository.response.InterviewResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The screening questions (interview) of a job application, identified by the response id of the
 * application. Rx and suspend variants share the endpoints.
 */
interface InterviewApi {

    /**
     * Observable form: nothing is sent until a subscription, each subscription sends a new
     * request, and errors arrive through onError.
     */
    @GET("interview/{response_id}")
    fun getInterview(@Path("response_id") responseId: String): Observable<InterviewResponse>

    /**
     * Suspending form of the same GET; network errors and non-2xx answers are thrown.
     */
    @GET("interview/{response_id}")
    suspend fun fetchInterview(@Path("response_id") responseId: String): InterviewResponse

    /**
     * A file answer travels as Base64 text in upload_data, with its name and MIME type; null
     * fields are left out.
     */
    @FormUrlEncoded
    @POST("interview/{response_id}/question/{question_id}")
    fun answerQuestion(
        @Path("response_id") responseId: String,
        @Path("question_id") questionId: String,
        @Field("answer") answer: String?,
        @Field("start_time") startTime: String?,
        @Field("upload_data") uploadData: String?,
        @Field("upload_file_name") uploadFileName: String?,
        @Field("mime_type") mimeType: String?,
    ): Observable<InterviewResponse>

    /**
     * Suspending twin of answerQuestion, posting the same form; its fileName parameter fills
     * upload_file_name.
     */
    @FormUrlEncoded
    @POST("interview/{response_id}/question/{question_id}")
    suspend fun answerInterviewQuestion(
        @Path("response_id") responseId: String,
        @Path("question_id") questionId: String,
        @Field("answer") answer: String?,
        @Field("start_time") startTime: String?,
        @Field("upload_data") uploadData: String?,
        @Field("upload_file_name") fileName: String?,
        @Field("mime_type") mimeType: String?,
    ): InterviewResponse
}
