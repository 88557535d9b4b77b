package com.valsatix.android.features.parseprofile

/**
 * The parsed work experiences and educations (by their index in the parsed profile) that the user
 * chose to skip in the parse-to-profile flow; skipped entries are left out of the saved profile.
 */
data class ParseToProfileSkippedInfo(
    val skippedExperiences: Set<Int> = emptySet(),
    val skippedEducations: Set<Int> = emptySet(),
)
