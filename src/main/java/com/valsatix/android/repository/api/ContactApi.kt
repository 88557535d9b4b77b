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
 * Retrofit interface for contact endpoints; RxJava methods and suspend methods share it, so
 * callers pick by return type.
 */
@Deprecated("Instead of this must use com.valsatix.android.features.login.repository.ContactApi")
interface ContactApi {
    @GET("contact/signout")
    fun signOut(): Observable<BaseResponse>

    /**
     * Both preference calls address the same key in the path; the POST sends the value in the
     * body.
     */
    @DELETE("contact/preference/{key}")
    suspend fun deletePreference(@Path("key") key: String): Response

    @POST("contact/preference/{key}")
    suspend fun storePreference(
        @Path("key") key: String,
        @Body body: PreferenceBody
    ): Response

    /**
     * Same PATCH as emailAlertOptIn, but returns a Single; the flag goes as a form field string,
     * not a boolean.
     */
    @FormUrlEncoded
    @PATCH("contact")
    fun subscribeEmailAlert(@Field("get_job_alerts") getJobAlerts: String): Single<ContactResponse>


    @FormUrlEncoded
    @PATCH("contact")
    suspend fun emailAlertOptIn(@Field("get_job_alerts") getJobAlerts: String): ContactResponse

    /**
     * Sends no body; the request itself is the acceptance.
     */
    @POST("terms/accept")
    suspend fun acceptTerms(): BaseResponse
}
