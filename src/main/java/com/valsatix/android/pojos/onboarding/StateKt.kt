/*
 * Converts an onboarding State into Preferences, and the JvmName lets Java callers reach it as
 * StateKt.toPreferences.
 */
@file:JvmName("StateKt")

package com.valsatix.android.pojos.onboarding

/**
 * Arguments are positional, so their order must match the Preferences constructor; the last
 * becomes true only when calibrationJobs has entries.
 */
fun State.toPreferences(): Preferences = Preferences(
    jobTitle,
    location,
    locationTypes,
    payExpectation,
    skills,
    industries,
    employmentTypes,
    otherEmploymentType,
    salaryData,
    calibrationJobs.isNotEmpty(),
)
