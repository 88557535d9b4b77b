/*
 * Describes one preference row, picking its shown text and color by whether a description exists.
 */
package com.valsatix.android.features.onboarding.jobcallibration

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.pojos.onboarding.Screen

data class OnboardingPreference(
    val screen: Screen,
    @StringRes val titleResId: Int,
    val description: StringWrapper?,
    @StringRes val hintResId: Int
) {
    /**
     * Both values are set once at construction: a null description shows the hint resource in
     * secondary color, otherwise the description shows in primary color.
     */
    val descriptionColor: Color = if (description == null) Colors.textSecondary else Colors.textPrimary
    val shownDescription: StringWrapper = description ?: StringWrapper.Resource(hintResId)
}
