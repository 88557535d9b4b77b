/*
 * Retrofit declarations for two onboarding POST endpoints: one starts the flow and one resolves a
 * step, each sending its request object as the HTTP body.
 */
package com.valsatix.android.features.onboarding.repository

import com.valsatix.android.pojos.onboarding.request.OnboardingRequestBody
import com.valsatix.android.pojos.onboarding.request.ResolveRequestBody
import com.valsatix.android.pojos.onboarding.response.OnboardingResponse
import com.valsatix.android.pojos.onboarding.response.ResolveResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface OnboardingApi {

    @POST("onboarding/get")
    suspend fun startOnboarding(
        @Body
        body: OnboardingRequestBody,
    ): OnboardingResponse

    /**
     * A suspend Retrofit call that returns a body type throws HttpException on non-2xx responses.
     */
    @POST("onboarding/resolve")
    suspend fun resolveOnboardingStep(
        @Body
        body: ResolveRequestBody,
    ): ResolveResponse
}
