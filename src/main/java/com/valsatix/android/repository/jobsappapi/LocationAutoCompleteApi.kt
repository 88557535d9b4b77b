/*
 * Declares a Retrofit endpoint that posts a form-encoded location query to autocomplete/location,
 * offered both as an RxJava Single and as a suspend function taking the same fields and defaults.
 */
package com.valsatix.android.repository.jobsappapi

import com.valsatix.android.repository.response.LocationAutoCompleteResponse
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LocationAutoCompleteApi {
    /**
     * Retrofit leaves null fields out of the form body, so a call without coordinates sends only
     * q, limit and mode.
     */
    @POST("autocomplete/location")
    @FormUrlEncoded
    fun searchLocation(
        @Field("q") q: String,
        @Field("limit") limit: Int = 10,
        @Field("latitude") latitude: Double? = null,
        @Field("longitude") longitude: Double? = null,
        @Field("mode") mode: String = "postal"
    ): Single<LocationAutoCompleteResponse>

    /**
     * The suspend form returns the body directly and throws on failure instead of signalling an
     * error through a Single.
     */
    @POST("autocomplete/location")
    @FormUrlEncoded
    suspend fun searchLocationCoroutine(
        @Field("q") q: String,
        @Field("limit") limit: Int = 10,
        @Field("latitude") latitude: Double? = null,
        @Field("longitude") longitude: Double? = null,
        @Field("mode") mode: String = "postal"
    ): LocationAutoCompleteResponse
}
