/*
 * Retrofit declaration of a suspend POST that sends a resume's name and Base64 text as form fields
 * to a contact-specific path.
 */
package com.valsatix.android.features.parseprofile.resumeoptions.api

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface ResumeApi {
    @FormUrlEncoded
    @POST("resume/contact/{contact_id}")
    suspend fun uploadResume(
        @Path("contact_id") contactId: String,
        @Field("name") name: String,
        @Field("data") data: String
    ): ResumeResponse
}
