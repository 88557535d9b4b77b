/*
 * One-shot UI effects for this screen; Finish pops it off the back stack.
 */
package com.valsatix.android.features.profile.feature.executivesummary

import com.valsatix.android.core.UiEffect

sealed class ExecutiveSummaryUiEffect : UiEffect() {
    object Finish : ExecutiveSummaryUiEffect()
}
