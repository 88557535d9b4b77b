/*
 * Retrofit endpoints that report the user's actions on a job listing and fetch a single job, all
 * suspend calls addressed by an id in the path.
 */
package com.valsatix.android.repository.api

import com.valsatix.android.pojos.Job
import com.valsatix.android.repository.response.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * What the user does with a job listing, recorded on the backend (jobs by encrypted id).
 */
interface JobApi {

    /**
     * Here the job id is in the path and the encrypted id travels again as a form field.
     */
    @FormUrlEncoded
    @POST("jobs/{job_id}/apply/track")
    suspend fun trackApplyJob(
        @Path("job_id") jobId: String,
        @Field("encrypted_id") encryptedId: String,
    ): Response

    /** The job, for a page opened by its id. */
    @GET("jobs/{encrypted_id}")
    suspend fun job(@Path("encrypted_id") encryptedId: String): Job

    @POST("jobs/{encrypted_id}/view")
    suspend fun viewJob(@Path("encrypted_id") encryptedId: String): Response

    /**
     * A null origin is left out of the form.
     */
    @FormUrlEncoded
    @POST("jobs/{encrypted_id}/dismiss")
    suspend fun dismissJob(
        @Path("encrypted_id") encryptedId: String,
        @Field("origin") origin: String?,
    ): Response
}
