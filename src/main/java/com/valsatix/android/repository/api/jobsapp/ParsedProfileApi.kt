/*
 * Polls the profile parsed from a contact's resume, with retry sent as a query value; wrapping in
 * retrofit2.Response lets the caller read status code and headers itself.
 */
package com.valsatix.android.repository.api.jobsapp

import com.valsatix.android.pojos.Profile
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ParsedProfileApi {

    /**
     * The profile parsed from the contact's uploaded resume. The whole response is returned so
     * that a non-200 answer (parsing not done yet, with retry_after) reaches the caller as data,
     * not as an error.
     */
    @GET("parsed-profile/contact/{contact_id}")
    fun parsedProfile(
        @Path("contact_id") contactId: String,
        @Query("retry") retry: Int,
    ): Single<Response<Profile>>
}
