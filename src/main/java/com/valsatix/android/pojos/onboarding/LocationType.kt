/*
 * Each workplace kind carries its review text. LOCATION_TYPE_UNSPECIFIED reads as any location,
 * and REMOTE and LOCAL_REMOTE share one string, so the review shows both the same way.
 */
package com.valsatix.android.pojos.onboarding

import androidx.annotation.StringRes
import com.valsatix.android.R

/**
 * Workplace kinds picked on the workplace screen, sent by their exact names; [description] is the
 * kind's name in the review of the answers.
 */
enum class LocationType(@StringRes val description: Int) {
    LOCATION_TYPE_UNSPECIFIED(R.string.onboarding_location_any),
    IN_PERSON(R.string.onboarding_workplace_type_in_person),
    HYBRID(R.string.onboarding_workplace_type_hybrid),
    REMOTE(R.string.onboarding_workplace_type_remote),
    LOCAL_REMOTE(R.string.onboarding_workplace_type_remote),
}
