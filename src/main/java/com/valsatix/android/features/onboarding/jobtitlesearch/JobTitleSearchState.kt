/*
 * Immutable UI state for the job title search screen. Its icon fields and wrapped results are
 * derived once, at construction, from the constructor values.
 */
package com.valsatix.android.features.onboarding.jobtitlesearch

import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.core.wrapper.stringWrap
import com.valsatix.android.design.NewDefaultIcon
import com.valsatix.android.design.ui.textfield.BaseTextFieldState
import com.valsatix.android.design.ui.textfield.PlainTextFieldState

data class JobTitleSearchState(
    val jobTitle: BaseTextFieldState = PlainTextFieldState.Valid(),
    val results: List<String> = emptyList(),
    val fromPreferences: Boolean = false,
    val showEmptyState: Boolean = false,
) {
    /**
     * Exactly one of startIcon and endIcon is non-null. From preferences the screen gets only an
     * end Close icon, otherwise only a start Back icon.
     */
    val startIcon: NewDefaultIcon? = if (fromPreferences) null else NewDefaultIcon.Back
    val endIcon: NewDefaultIcon? = if (fromPreferences) NewDefaultIcon.Close else null
    val resultStringWrappers: List<StringWrapper> = results.map { it.stringWrap() }
}
