/*
 * One-off effects that end the screen, either without a result or returning the chosen job title.
 */
package com.valsatix.android.features.onboarding.jobtitlesearch

import com.valsatix.android.core.UiEffect

sealed class JobTitleSearchUiEffect : UiEffect() {
    object Finish : JobTitleSearchUiEffect()
    data class FinishWithResult(val jobTitle: String) : JobTitleSearchUiEffect()
}
