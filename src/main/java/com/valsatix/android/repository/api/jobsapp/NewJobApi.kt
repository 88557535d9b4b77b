/*
 * Retrofit endpoints for the signed-in contact's job listings: reports, the saved and applied
 * lists, applying, and saving or unsaving. Each call addresses its job by the key its path names,
 * an encrypted id, a plain id, a listing key or a listing version key, so callers must pass the
 * matching one.
 */
package com.valsatix.android.repository.api.jobsapp

import com.valsatix.android.repository.response.AppliedJobResponse
import com.valsatix.android.repository.response.JobsResponse
import com.valsatix.android.repository.response.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NewJobApi {

    /**
     * Reports one of the app's own job listings (by encrypted id); the detail is
     * optional and left out when null.
     */
    @FormUrlEncoded
    @POST("jobs/{job_id}/report")
    suspend fun reportZrJob(
        @Path("job_id") jobId: String,
        @Field("reason") reason: String,
        @Field("detail") detail: String?,
        @Field("listing_version_key") listingVersionKey: String,
    ): Response

    /** Reports a job of an external board (by its plain job id). */
    @FormUrlEncoded
    @POST("external-jobs/{job_id}/report")
    suspend fun reportExternalJob(
        @Path("job_id") jobId: String,
        @Field("reason") reason: String,
        @Field("detail") detail: String?,
        @Field("listing_version_key") listingVersionKey: String,
    ): Response

    /** The jobs the contact saved, newest first. */
    @GET("jobs/saved")
    suspend fun savedJobs(@Query("request_token") requestToken: String?): JobsResponse

    /** The jobs the contact applied to, newest first. */
    @GET("jobs/applied")
    suspend fun appliedJobs(@Query("request_token") requestToken: String?): JobsResponse

    /** Applies to the job with the contact's profile and resume. */
    @FormUrlEncoded
    @POST("jobs/{listing_key}/apply")
    suspend fun apply(
        @Path("listing_key") listingKey: String,
        @Field("origin") origin: String?,
        @Field("method") method: String?,
    ): AppliedJobResponse

    /** Adds the job to the user's saved jobs. */
    @POST("jobs/{listing_version_key}/save")
    suspend fun saveJob(@Path("listing_version_key") listingVersionKey: String): Response

    /** Takes the job off the user's saved jobs. */
    @DELETE("jobs/{listing_version_key}/save")
    suspend fun unsaveJob(@Path("listing_version_key") listingVersionKey: String): Response
}
