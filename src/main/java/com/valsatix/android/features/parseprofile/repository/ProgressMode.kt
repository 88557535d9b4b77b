package com.valsatix.android.features.parseprofile.repository

/**
 * Identifies user's current flow
 */
enum class ProgressMode {
    /**
     * Default state, also restored by clear(), before any flow starts.
     */
    UNINITIALIZED,
    PARSE_TO_PROFILE,
    RESUME_BUILDER,
    PROFILE_SUBSCREEN,
}
