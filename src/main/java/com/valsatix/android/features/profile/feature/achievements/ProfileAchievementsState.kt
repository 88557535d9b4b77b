/*
 * Holds an immutable snapshot of screen flags and a description field state; all flags start false
 * and the description starts as PlainTextFieldState.Valid(), so updates go through copy.
 */
package com.valsatix.android.features.profile.feature.achievements

import androidx.compose.runtime.internal.StabilityInferred
import com.valsatix.android.design.ui.textfield.PlainTextFieldState

@StabilityInferred(parameters = 0)
data class ProfileAchievementsState(

    val achievementDescription: PlainTextFieldState = PlainTextFieldState.Valid(),
    val showError: Boolean = false,
    val showSavingProgressIndicator: Boolean = false,
    val showRemovingProgressIndicator: Boolean = false,
    val showRemoveButton: Boolean = false,
    val showDiscardModal: Boolean = false,
    val showRemoveModal: Boolean = false,
)
