/*
 * Describes the JSON body that Gson builds from the SerializedName keys to start onboarding: a
 * required trigger plus a screen, urgency and capabilities.
 */
package com.valsatix.android.pojos.onboarding.request

import com.google.gson.annotations.SerializedName
import com.valsatix.android.pojos.onboarding.Capabilities
import com.valsatix.android.pojos.onboarding.Screen
import com.valsatix.android.pojos.onboarding.Trigger
import com.valsatix.android.pojos.onboarding.Urgency

/**
 * Only trigger must be given; urgency and capabilities default to null, which Gson leaves out
 * unless told to serialize nulls, while screen is always written.
 */
data class OnboardingRequestBody(
    @SerializedName("trigger")
    val trigger: Trigger,

    // Defaults to `NONE` rather than null.
    @SerializedName("screen")
    val screen: Screen = Screen.NONE,

    @SerializedName("urgency")
    val urgency: Urgency? = null,

    @SerializedName("capabilities")
    val capabilities: List<Capabilities>? = null,
)
