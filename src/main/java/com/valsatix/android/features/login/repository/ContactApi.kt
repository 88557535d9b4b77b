package com.valsatix.android.features.login.repository

import com.valsatix.android.repository.request.PreferenceBody
import com.valsatix.android.repository.response.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The contact endpoints of the sign-in flows, as suspend calls.
 */
interface ContactApi {
    @FormUrlEncoded
    @POST("contact")
    suspend fun createContact(
        @Field("email") email: String,
        @Field("first_name") firstName: String? = null,
        @Field("last_name") lastName: String? = null,
        @Field("password") password: String? = null,
    ): ContactResponse

    @FormUrlEncoded
    @PATCH("contact")
    suspend fun updateContact(
        @Field("first_name") firstName: String,
        @Field("last_name") lastName: String,
        @Field("password") password: String,
    ): ContactResponse

    @FormUrlEncoded
    @POST("contact/signin")
    suspend fun signIn(
        @Field("email") email: String,
        @Field("password") password: String,
    ): ContactResponse

    @FormUrlEncoded
    @POST("contact/signin/magiclink")
    suspend fun signInWithMagicLink(@Field("token") authToken: String): ContactResponse

    @FormUrlEncoded
    @POST("contact/google")
    suspend fun createContactWithGoogle(
        @Field("id_token") idToken: String,
        @Field("email") email: String,
    ): ContactResponse

    @FormUrlEncoded
    @POST("contact/magiclink")
    suspend fun sendMagicLink(@Field("email") email: String): Response

    @FormUrlEncoded
    @POST("contact/password/reset")
    suspend fun sendResetPasswordLink(@Field("email") email: String): Response

    @GET("contact/preference/{key}")
    suspend fun readPreference(@Path("key") preferenceName: String): PreferenceResponse

    @DELETE("contact/preference/{key}")
    suspend fun deletePreference(@Path("key") preferenceName: String): Response

    @POST("contact/preference/{key}")
    suspend fun storePreference(
        @Path("key") preferenceName: String,
        @Body request: PreferenceBody,
    ): Response
}
