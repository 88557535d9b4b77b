/*
 * Declares the two form-encoded POST calls of a check-in for Retrofit; both are answered with a
 * CheckInResponse, whose resolve token the second call later sends back.
 */
package com.valsatix.android.features.checkin.repository

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CheckInApi {
    /**
     * Asks whether the trigger (on the job listingKey, when it concerns one) needs one of
     * requiredActions from the user (comma-separated).
     */
    @FormUrlEncoded
    @POST("check-in")
    suspend fun askForCheckIn(
        @Field("trigger") trigger: String,
        @Field("listing_key") listingKey: String?,
        @Field("required_actions") requiredActions: String,
    ): CheckInResponse

    /**
     * The token comes from an earlier CheckInResponse. Retrofit leaves a null field out of the
     * form, both here and for the listing key above.
     */
    @FormUrlEncoded
    @POST("check-in/resolve")
    suspend fun resolveCheckIn(
        @Field("resolve_token") resolveToken: String?,
        @Field("resolution") resolution: String,
    ): CheckInResponse
}
