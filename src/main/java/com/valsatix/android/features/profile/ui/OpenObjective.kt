/*
 * Pushes a one-off UI effect that opens the objective screen.
 */
package com.valsatix.android.features.profile.ui

internal suspend fun openObjective(model: ProfileFragmentViewModel) {
    model.effectsController.push(ProfileUiEffect.OpenObjective)
}
