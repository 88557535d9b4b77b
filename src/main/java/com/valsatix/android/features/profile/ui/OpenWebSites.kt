/*
 * Pushes a one-off UI effect that opens the websites screen.
 */
package com.valsatix.android.features.profile.ui

internal suspend fun openWebSites(model: ProfileFragmentViewModel) {
    model.effectsController.push(ProfileUiEffect.OpenWebSites)
}
