/*
 * Holds onboarding job calibration screen state as one immutable value of jobs, selections,
 * preferences, progress and flags.
 */
package com.valsatix.android.features.onboarding.jobcallibration

import com.valsatix.android.pojos.onboarding.CalibrationJob

/**
 * Every field has a default, so JobCalibrationState() has empty lists, a zero count and progress,
 * and false flags.
 */
data class JobCalibrationState(
    val calibrationJobs: List<CalibrationJob> = emptyList(),
    val selections: List<Boolean> = emptyList(),
    val shownJobCount: Int = 0,
    val showMore: Boolean = false,
    val preferences: List<OnboardingPreference> = emptyList(),
    val showPreferences: Boolean = false,
    val progress: Float = 0f,
    val inProgress: Boolean = false,
    val showNextButtonProgress: Boolean = false,
    val showLoading: Boolean = false
)
