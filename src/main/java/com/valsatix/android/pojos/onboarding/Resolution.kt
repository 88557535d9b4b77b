/*
 * Enumerates resolutions: unspecified, next, skip, back or update.
 */
package com.valsatix.android.pojos.onboarding

enum class Resolution {
    RESOLUTION_UNSPECIFIED,
    NEXT,
    SKIP,
    BACK,
    UPDATE,
}
