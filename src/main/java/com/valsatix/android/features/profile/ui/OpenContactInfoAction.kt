/*
 * Asks the profile screen to open contact info by pushing an effect.
 */
package com.valsatix.android.features.profile.ui

private class OpenContactInfoAction(private val viewModel: ProfileFragmentViewModel) {
    suspend fun run() = viewModel.effectsController.push(ProfileUiEffect.OpenContactInfo)
}
