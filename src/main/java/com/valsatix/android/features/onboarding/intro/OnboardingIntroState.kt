/*
 * Immutable UI state: name for the title, and a flag for the continue-button spinner.
 */
package com.valsatix.android.features.onboarding.intro

data class OnboardingIntroState(val name: String = "", val showContinueProgress: Boolean = false)
