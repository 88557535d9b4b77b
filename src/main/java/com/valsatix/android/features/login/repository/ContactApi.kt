package com.valsatix.android.features.login.repository

import com.valsatix.android.repository.response.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Signing in: the session cookie of a successful answer signs the app in.
 */
interface ContactApi {

    @FormUrlEncoded
    @POST("contact/signin")
    suspend fun signIn(
        @Field("email") email: String,
        @Field("password") password: String,
    ): ContactResponse

    @FormUrlEncoded
    @POST("contact/create")
    suspend fun createContact(@Field("email") email: String): ContactResponse

    @FormUrlEncoded
    @POST("contact/magic-link")
    suspend fun sendMagicLink(@Field("email") email: String): Response
}
