/*
 * Gson target for an onboarding response: nullable state and screen, a resolve token with its
 * signature, and a float progress.
 */
package com.valsatix.android.pojos.onboarding.response

import com.google.gson.annotations.SerializedName
import com.valsatix.android.pojos.onboarding.Screen
import com.valsatix.android.pojos.onboarding.State

/**
 * Its token and signature fields are the same ones a ResolveRequestBody sends back.
 */
data class OnboardingResponse(
    @SerializedName("state")
    val state: State?,

    @SerializedName("resolve_token")
    val resolveToken: String,

    @SerializedName("token_signature")
    val tokenSignature: String,

    @SerializedName("screen")
    val screen: Screen?,

    @SerializedName("progress")
    val progress: Float,
)
