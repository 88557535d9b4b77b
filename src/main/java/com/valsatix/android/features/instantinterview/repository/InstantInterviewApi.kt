/*
 * Retrofit endpoint: a suspending POST that sends a PollRequest and decodes a PollResponse.
 */
package com.valsatix.android.features.instantinterview.repository

import retrofit2.http.Body
import retrofit2.http.POST

interface InstantInterviewApi {

    @POST("instant-interview/poll")
    suspend fun poll(@Body body: PollRequest): PollResponse
}
