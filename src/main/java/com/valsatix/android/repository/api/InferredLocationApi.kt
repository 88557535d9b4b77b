/*
 * Fetches the location the backend infers for this device; the Rx Single sends the request only
 * when subscribed.
 */
package com.valsatix.android.repository.api

import com.valsatix.android.pojos.InferredLocation
import io.reactivex.Single
import retrofit2.http.GET

interface InferredLocationApi {

    /**
     * The location the backend infers from the request (its IP address), used to pick the
     * domestic or the international app.
     */
    @GET("location/inferred")
    fun inferredLocation(): Single<InferredLocation>
}
