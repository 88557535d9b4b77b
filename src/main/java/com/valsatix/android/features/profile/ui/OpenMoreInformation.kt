/*
 * Pushes a one-off UI effect that opens the more-information screen.
 */
package com.valsatix.android.features.profile.ui

internal suspend fun openMoreInformation(model: ProfileFragmentViewModel) {
    model.effectsController.push(ProfileUiEffect.OpenMoreInformation)
}
