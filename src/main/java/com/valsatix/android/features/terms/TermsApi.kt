/*
 * A Retrofit suspend call with no request body. TermsModule builds it from the app Retrofit
 * instance.
 */
package com.valsatix.android.features.terms

import com.valsatix.android.repository.response.BaseResponse
import retrofit2.http.POST

/**
 * Accepting the terms of use: the request itself is the acceptance; the answer may carry the
 * updated contact.
 */
interface TermsApi {

    @POST("terms/accept")
    suspend fun acceptTerms(): BaseResponse
}
