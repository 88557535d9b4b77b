/*
 * Gson target for the answer to a resolve request, with the next state, screen, token pair and
 * progress.
 */
package com.valsatix.android.pojos.onboarding.response

import com.google.gson.annotations.SerializedName
import com.valsatix.android.pojos.onboarding.Screen
import com.valsatix.android.pojos.onboarding.State

/**
 * Unlike OnboardingResponse, screen here is non-null, and the class adds an optional path,
 * completion and exit flags, and error texts read from the error_str and validation_error keys.
 */
data class ResolveResponse(
    @SerializedName("state")
    val state: State?,

    @SerializedName("screen")
    val screen: Screen,

    @SerializedName("resolve_token")
    val resolveToken: String,

    @SerializedName("token_signature")
    val tokenSignature: String,

    @SerializedName("path")
    val path: String?,

    @SerializedName("progress")
    val progress: Float,

    @SerializedName("onboarding_completed")
    val onboardingCompleted: Boolean? = null,

    @SerializedName("onboarding_exited")
    val onboardingExited: Boolean? = null,

    @SerializedName("error_str")
    val error: String?,

    @SerializedName("validation_error")
    val validationError: String?,
)
