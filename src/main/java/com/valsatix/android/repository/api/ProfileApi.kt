/*
 * Retrofit endpoints for the session's profile: GET reads it, PUT replaces it with a serialized
 * body and PATCH changes visibility through a form field.
 */
package com.valsatix.android.repository.api

import com.valsatix.android.pojos.Profile
import com.valsatix.android.repository.response.ProfileResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT

/**
 * The profile of the contact of the session (its cookie), as the backend keeps it.
 */
interface ProfileApi {

    @GET("profile")
    suspend fun getProfile(): ProfileResponse

    /** Replaces the whole profile; nulls are sent, so a cleared field is cleared on the backend. */
    @PUT("profile")
    suspend fun updateProfile(@Body profile: Profile): ProfileResponse

    /**
     * PATCH carries just the is_public form field, unlike the full body of PUT.
     */
    @FormUrlEncoded
    @PATCH("profile")
    suspend fun updateVisibility(@Field("is_public") isPublic: String): ProfileResponse
}
