/*
 * Pushes a one-off UI effect that opens the executive summary screen.
 */
package com.valsatix.android.features.profile.ui

internal suspend fun openExecutiveSummary(model: ProfileFragmentViewModel) {
    model.effectsController.push(ProfileUiEffect.OpenExecutiveSummary)
}
