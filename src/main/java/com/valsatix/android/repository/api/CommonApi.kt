/*
 * Retrofit endpoints not tied to a signed-in user, mixing an Rx Single for device registration
 * with suspend calls for config and A/B tracking.
 */
package com.valsatix.android.repository.api

import com.valsatix.android.repository.request.AbTestBody
import com.valsatix.android.repository.response.ConfigResponse
import com.valsatix.android.repository.response.DeviceResponse
import com.valsatix.android.repository.response.Response
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Endpoints of the app as a whole rather than of a user: device registration, the remote config
 * and A/B test enrolment.
 */
interface CommonApi {

    /**
     * Registers this installation; the backend answers with the tracking id (ptid) it keeps for the
     * device and the location it infers for it.
     */
    @FormUrlEncoded
    @POST("device")
    fun registerDevice(
        @Field("device_id") deviceId: String,
        @Field("ptid") ptid: String?,
        @Field("platform") platform: String,
        @Field("os_version") osVersion: String,
        @Field("app_version") appVersion: String,
        @Field("manufacturer") manufacturer: String,
        @Field("model") model: String,
    ): Single<DeviceResponse>

    /**
     * As a suspend function it throws on a network error or a non-2xx status rather than returning
     * it.
     */
    @GET("config")
    suspend fun config(): ConfigResponse

    /**
     * The body object is serialized by the configured converter as the whole request body, not as
     * form fields.
     */
    @POST("abtest")
    suspend fun trackAbTest(@Body body: AbTestBody): Response
}
