/*
 * Retrofit endpoints for a contact's privacy requests; each kind of request has one path and the
 * HTTP verb chooses the action: POST files it, DELETE withdraws it and GET reads its status.
 */
package com.valsatix.android.repository.api

import com.valsatix.android.repository.response.DataDownloadResponse
import com.valsatix.android.repository.response.PrivacyRequestStatusResponse
import com.valsatix.android.repository.response.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The contact's privacy requests: account deletion and data requests.
 */
interface AccountApi {

    /**
     * contactId fills the {contact_id} segment, which Retrofit percent-encodes.
     */
    @POST("account/contact/{contact_id}/deletion")
    suspend fun requestDeletion(@Path("contact_id") contactId: String): Response

    @DELETE("account/contact/{contact_id}/deletion")
    suspend fun cancelDeletion(@Path("contact_id") contactId: String): Response

    /**
     * Status reads return a PrivacyRequestStatusResponse instead of the plain Response.
     */
    @GET("account/contact/{contact_id}/deletion")
    suspend fun deletionStatus(@Path("contact_id") contactId: String): PrivacyRequestStatusResponse

    @POST("account/contact/{contact_id}/data-request")
    suspend fun requestData(@Path("contact_id") contactId: String): Response

    @DELETE("account/contact/{contact_id}/data-request")
    suspend fun cancelDataRequest(@Path("contact_id") contactId: String): Response

    @GET("account/contact/{contact_id}/data-request")
    suspend fun dataRequestStatus(@Path("contact_id") contactId: String): PrivacyRequestStatusResponse

    @FormUrlEncoded
    @POST("account/contact/{contact_id}/data-request/download")
    suspend fun downloadData(
        @Path("contact_id") contactId: String,
        @Field("access_code") accessCode: String,
    ): DataDownloadResponse
}
