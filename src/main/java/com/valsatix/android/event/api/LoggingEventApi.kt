/*
 * Declares the Retrofit endpoints, each returning an RxJava Single, for posting logging events
 * either as a JSON batch or as one form-encoded event.
 */
package com.valsatix.android.event.api

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LoggingEventApi {
    /**
     * Posts a whole LoggingEventsRequest as a JSON body; the response stays untyped as Any.
     */
    @POST("events")
    fun send(@Body body: LoggingEventsRequest): Single<Any>

    /**
     * Retrofit leaves out null fields. Each entry of properties is sent as a repeated property
     * field.
     */
    @FormUrlEncoded
    @POST("event")
    fun send(
        @Field("event_type") eventType: String,
        @Field("contact_id") contactId: String? = null,
        @Field("device_id") deviceId: String? = null,
        @Field("user_id") userId: String? = null,
        @Field("org_id") orgId: String? = null,
        @Field("client_timestamp") clientTimestamp: String? = null,
        @Field("timestamp") timestamp: String? = null,
        @Field("property") properties: List<String>? = null,
    ): Single<Any>
}
