/*
 * Each calibration job maps to exactly one of these three outcomes.
 */
package com.valsatix.android.pojos.onboarding

/**
 * A calibration job the user picked, one shown but passed over, or one never shown.
 */
enum class CalibrationResult {
    CALIBRATION_RESULT_UNSPECIFIED,
    SELECTED,
    IGNORED,
}
