package com.valsatix.android.features.parseprofile.parsinginprogress.api

import com.valsatix.android.pojos.Profile
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Responses are wrapped in Response so non-200 statuses arrive as values with a readable error
 * body instead of being thrown.
 */
interface ParsingInProgressApi {

    /**
     * Asynchronously fetches a parsed profile based on the provided contact ID and retry count.
     *
     * @param contactId The ID of the contact to fetch the parsed profile for.
     * @param retry The current retry attempt, sent as a query parameter. Defaults to 0.
     * @return A response containing the parsed profile if successful.
     */
    @GET("parsed-resume/contact/{contact_id}")
    suspend fun parsedProfile(
        @Path("contact_id") contactId: String,
        @Query("retry") retry: Int = 0
    ): Response<Profile>
}
