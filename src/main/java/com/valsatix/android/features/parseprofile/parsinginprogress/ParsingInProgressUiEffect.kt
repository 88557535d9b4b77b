/*
 * Declares the one-shot navigation effects that the parsing-in-progress view model pushes to its
 * screen.
 */
package com.valsatix.android.features.parseprofile.parsinginprogress

import com.valsatix.android.core.UiEffect

sealed class ParsingInProgressUiEffect : UiEffect() {
    data object OpenProfileEditor : ParsingInProgressUiEffect()

    data object OpenParsingFailedScreen : ParsingInProgressUiEffect()

    data object FinishFlow : ParsingInProgressUiEffect()
}
