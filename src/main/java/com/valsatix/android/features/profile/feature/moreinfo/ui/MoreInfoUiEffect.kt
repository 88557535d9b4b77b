package com.valsatix.android.features.profile.feature.moreinfo.ui

import com.valsatix.android.core.UiEffect

/**
 * Side effects that are NOT part of the UI state.
 */
sealed class MoreInfoUiEffect : UiEffect() {
    /**
     * Go back to previous screen.
     */
    object GoBack : MoreInfoUiEffect()
}
