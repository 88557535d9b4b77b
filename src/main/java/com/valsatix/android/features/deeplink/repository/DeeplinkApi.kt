/*
 * Retrofit turns this into a GET on the deeplink path with url and referrer as query parameters,
 * leaving out referrer when it is null.
 */
package com.valsatix.android.features.deeplink.repository

import retrofit2.http.GET
import retrofit2.http.Query

interface DeeplinkApi {

    /** What the app should do with [url], opened from [referrer] when known. */
    @GET("deeplink")
    suspend fun getDeeplinkInfo(
        @Query("url") url: String,
        @Query("referrer") referrer: String?,
    ): DeeplinkResponse
}
