/*
 * Sealed effect type with a single case, Close, which carries a ChecklistAction.
 */
package com.valsatix.android.features.profile.ui

import com.valsatix.android.core.UiEffect

sealed class ProfileChecklistUiEffect : UiEffect() {
    data class Close(val action: ChecklistAction) : ProfileChecklistUiEffect()
}
