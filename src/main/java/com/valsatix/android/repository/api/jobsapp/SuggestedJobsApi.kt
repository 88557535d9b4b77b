/*
 * Retrofit call that posts paging and context fields for a contact and returns sections of
 * suggested jobs.
 */
package com.valsatix.android.repository.api.jobsapp

import com.valsatix.android.repository.response.jobsapp.SuggestedJobsResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface SuggestedJobsApi {

    /**
     * Each optional field defaults to null, which Retrofit leaves out of the form, so callers pass
     * only the hints they need.
     */
    @FormUrlEncoded
    @POST("suggested-jobs/contact/{contact_id}")
    suspend fun suggestedJobs(
        @Path("contact_id") contactId: String,
        @Field("continue_from") continueFrom: String? = null,
        @Field("limit") limit: Int? = null,
        @Field("orthogonal_limit") orthogonalLimit: Int? = null,
        @Field("recently_viewed" ) recentlyViewedJobListingKey: String? = null,
        @Field("onboarding_state" ) onboardingState: String? = null,
    ): SuggestedJobsResponse
}
