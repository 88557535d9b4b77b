/*
 * Declares the Retrofit endpoints for the contact: sign-in by password, mailed link or Google
 * token, contact creation, password reset, sign-out, stored preferences, job-alert opt-in and
 * terms acceptance. Older callers get RxJava Observable or Single results, while newer ones use
 * suspend functions. Form-encoded calls send their arguments as form fields.
 */
package com.valsatix.android.repository.api

import com.valsatix.android.repository.request.PreferenceBody
import com.valsatix.android.repository.response.BaseResponse
import com.valsatix.android.repository.response.ContactResponse
import com.valsatix.android.repository.response.Response

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The deprecation makes the compiler warn at each use and names the login feature's ContactApi as
 * the replacement.
 */
@Deprecated("Instead of this must use com.valsatix.android.features.login.repository.ContactApi")
interface ContactApi {
    @GET("contact/signout")
    fun signOut(): Observable<BaseResponse>

    /**
     * The same key path serves both delete and store, and delete sends no body.
     */
    @DELETE("contact/preference/{key}")
    suspend fun deletePreference(@Path("key") key: String): Response

    @POST("contact/preference/{key}")
    suspend fun storePreference(
        @Path("key") key: String,
        @Body body: PreferenceBody
    ): Response

    /**
     * This sends the same PATCH and field as emailAlertOptIn below, but returns a Single for
     * RxJava callers; the flag is a string the caller formats.
     */
    @FormUrlEncoded
    @PATCH("contact")
    fun subscribeEmailAlert(@Field("get_job_alerts") getJobAlerts: String): Single<ContactResponse>


    @FormUrlEncoded
    @PATCH("contact")
    suspend fun emailAlertOptIn(@Field("get_job_alerts") getJobAlerts: String): ContactResponse

    @POST("terms/accept")
    suspend fun acceptTerms(): BaseResponse

    /**
     * The older screens' sign-in calls (TypePassword, ConfirmMagicLink, ForgotPassword and
     * Onboarding presenters); a successful answer carries the signed-in contact.
     */
    @FormUrlEncoded
    @POST("contact/signin")
    fun signIn(@Field("email") email: String, @Field("password") password: String): Observable<ContactResponse>

    @FormUrlEncoded
    @POST("contact/create")
    fun createContact(@Field("email") email: String): Observable<ContactResponse>

    @FormUrlEncoded
    @POST("contact/signin/magic-link")
    fun signInWithMagicLink(@Field("token") authToken: String): Observable<ContactResponse>

    /**
     * The job-alert choice goes in the same form as the Google ID token, so the contact's opt-in
     * is set in one request.
     */
    @FormUrlEncoded
    @POST("contact/google")
    fun createContactWithGoogle(
        @Field("id_token") idToken: String,
        @Field("email") email: String,
        @Field("get_job_alerts") getJobAlerts: String,
    ): Observable<ContactResponse>

    @FormUrlEncoded
    @POST("contact/magic-link")
    fun sendMagicLink(@Field("email") email: String): Observable<Response>

    @FormUrlEncoded
    @POST("contact/password/reset")
    fun forgotPassword(@Field("email") email: String): Observable<BaseResponse>
}
