/*
 * Multipart upload endpoint for the contact photo; the caller builds the whole part, its form name
 * and file name included.
 */
package com.valsatix.android.repository.api

import com.valsatix.android.repository.response.PhotoResponse
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface PhotoApi {

    /** Stores the contact's photo (multipart part "photo"). */
    @Multipart
    @POST("contact/photo")
    suspend fun uploadPhoto(@Part photo: MultipartBody.Part): PhotoResponse
}
