/*
 * Declares the Retrofit calls that sign in, create or complete a contact, send magic and reset
 * links, and read, store or delete one named preference. Calls that can sign in answer with
 * ContactResponse, which LoginRepository turns into the stored contact. Link mails and preference
 * writes answer with a plain Response.
 */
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
 * Signing in: the session cookie of a successful answer signs the app in.
 */
interface ContactApi {

    /**
     * Email and password go as form fields, not as a JSON body.
     */
    @FormUrlEncoded
    @POST("contact/signin")
    suspend fun signIn(
        @Field("email") email: String,
        @Field("password") password: String,
    ): ContactResponse

    @FormUrlEncoded
    @POST("contact/create")
    suspend fun createContact(@Field("email") email: String): ContactResponse

    /**
     * Answers with a plain Response that carries no contact, so this call cannot sign in by
     * itself.
     */
    @FormUrlEncoded
    @POST("contact/magic-link")
    suspend fun sendMagicLink(@Field("email") email: String): Response

    @FormUrlEncoded
    @POST("contact/signin/magic-link")
    suspend fun signInWithMagicLink(@Field("token") authToken: String): ContactResponse

    @FormUrlEncoded
    @POST("contact/google")
    suspend fun createContactWithGoogle(
        @Field("id_token") idToken: String,
        @Field("email") email: String,
    ): ContactResponse

    /**
     * A PATCH with form fields; all three values are always sent together.
     */
    @FormUrlEncoded
    @PATCH("contact")
    suspend fun updateContact(
        @Field("first_name") firstName: String,
        @Field("last_name") lastName: String,
        @Field("password") password: String,
    ): ContactResponse

    @FormUrlEncoded
    @POST("contact/password/reset")
    suspend fun sendResetPasswordLink(@Field("email") email: String): Response

    @GET("contact/preference/{key}")
    suspend fun readPreference(@Path("key") preferenceName: String): PreferenceResponse

    @DELETE("contact/preference/{key}")
    suspend fun deletePreference(@Path("key") preferenceName: String): Response

    /**
     * Unlike the other calls, the value goes as a request body while the key fills the path.
     */
    @POST("contact/preference/{key}")
    suspend fun storePreference(
        @Path("key") preferenceName: String,
        @Body request: PreferenceBody,
    ): Response
}
