/*
 * Holds an industry name and whether it is selected; defaults are empty and unselected.
 */
package com.valsatix.android.features.onboarding.industry

data class IndustrySelection(
    val industry: String = "",
    val selected: Boolean = false
)
