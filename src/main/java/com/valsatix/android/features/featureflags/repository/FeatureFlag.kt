/*
 * Lists the app's feature flags, each pairing a string key with a display name given as a string
 * resource wrapper.
 */
package com.valsatix.android.features.featureflags.repository

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.core.wrapper.StringWrapper.Resource

/**
 * Nothing here keeps serializedName values distinct, so each new entry needs its own key.
 */
enum class FeatureFlag(
    val serializedName: String,
    val displayName: StringWrapper,
) {
    USE_COMPOSE_FOR_PROFILE(
        serializedName = "use_compose_for_profile",
        displayName = Resource(R.string.feature_flag_use_compose_for_profile),
    ),
    SHOW_PERSONAL_RECRUITER_ONBOARDING(
        serializedName = "show_personal_recruiter_onboarding",
        displayName = Resource(R.string.feature_flag_show_career_advisor_onboarding),
    ),
    USE_COMPOSE_FOR_SIGN_UP_FLOW(
        serializedName = "use_compose_for_sign_up_flow",
        displayName = Resource(R.string.feature_flag_use_compose_for_sign_up_flow),
    )
}
