/*
 * Declares the Retrofit HTTP endpoints for a contact's professional references. They list
 * references filtered by depth and status, read one reference, change its status, page through the
 * list and request new references by email. Every path is keyed by the contact id. The two unpaged
 * reads return RxJava Observables, and the other calls are suspend functions for coroutines.
 */
package com.valsatix.android.repository.api

import com.valsatix.android.repository.response.ReferenceRequestResponse
import com.valsatix.android.repository.response.ReferenceResponse
import com.valsatix.android.repository.response.ReferencesResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ReferenceApi {

    /**
     * Retrofit expands a List query into one repeated status parameter per element, and an empty
     * list adds none.
     */
    @GET("professional-reference/contact/{contact_id}")
    fun getReferences(
        @Path("contact_id") contactId: String,
        @Query("depth") depth: String,
        @Query("status") statuses: List<String>
    ): Observable<ReferencesResponse>

    /**
     * The form encoding is what lets the status be sent as a form field in the PATCH body.
     */
    @FormUrlEncoded
    @PATCH("professional-reference/contact/{contact_id}/reference/{reference_id}")
    suspend fun updateReferenceStatusCoroutine(
        @Path("contact_id") contactId: String,
        @Path("reference_id") referenceId: String,
        @Field("status") status: String
    ) : ReferenceResponse

    @GET("professional-reference/contact/{contact_id}/reference/{reference_id}")
    fun getReference(
        @Path("contact_id") contactId: String,
        @Path("reference_id") referenceId: String
    ): Observable<ReferenceResponse>

    /**
     * Paged variant of getReferences.
     */
    @GET("professional-reference/contact/{contact_id}")
    suspend fun getReferencesCoroutine(
        @Path("contact_id") contactId: String,
        @Query("depth") depth: String,
        @Query("status") statuses: List<String>,
        @Query("page") selectedPageNumber: Int,
        @Query("per_page") pageSize: Int
    ): ReferencesResponse

    /**
     * Asks each address for a professional reference of the contact.
     */
    @FormUrlEncoded
    @POST("professional-reference/contact/{contact_id}")
    suspend fun requestReferences(
        @Path("contact_id") contactId: String,
        @Field("emails[]") emails: List<String>
    ): ReferenceRequestResponse
}
