/*
 * Retrofit interface that fetches one job's details as a Single and submits an application as a
 * form-encoded POST, which returns a Completable with no response body.
 */
package com.valsatix.android.international.repository.api

import com.valsatix.android.international.model.IntlJobDetailsResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface IntlJobApi {

    @GET("jobs_by_id/{id}")
    fun getJobDetails(@Path("id") id: String): Single<IntlJobDetailsResponse>

    /**
     * Each field goes in the form body, and a null cid or mid is left out. utmSource is sent with
     * its default unless the caller passes another value.
     */
    @FormUrlEncoded
    @POST("applicants")
    fun apply(
        @Field("job_id") jobId: String,
        @Field("email") email: String,
        @Field("first_name") firstName: String,
        @Field("last_name") lastName: String,
        @Field("resume") resume: String,
        @Field("cid") cid: String?,
        @Field("mid") mid: String?,
        @Field("utm_source") utmSource: String = "ValsaTix-Android"
    ): Completable
}
