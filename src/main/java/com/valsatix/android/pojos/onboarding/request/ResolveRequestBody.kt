/*
 * Describes the body that resolves an onboarding step, carrying the resolve_token and
 * token_signature keys that the response classes also return.
 */
package com.valsatix.android.pojos.onboarding.request

import com.google.gson.annotations.SerializedName
import com.valsatix.android.pojos.onboarding.Resolution
import com.valsatix.android.pojos.onboarding.State

/**
 * State may be null, but the token, signature and resolution must always be supplied.
 */
data class ResolveRequestBody(
    @SerializedName("state")
    val state: State?,

    @SerializedName("resolve_token")
    val resolveToken: String,

    @SerializedName("token_signature")
    val tokenSignature: String,

    @SerializedName("resolution")
    val resolution: Resolution,
)
