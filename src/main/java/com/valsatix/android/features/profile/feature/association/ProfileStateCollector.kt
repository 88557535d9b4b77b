/*
 * Turns every emitted profile into screen state and sets it on the view model, so the newest
 * profile overwrites the current state.
 */
package com.valsatix.android.features.profile.feature.association

import com.valsatix.android.pojos.Profile
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileStateCollector(private val viewModel: AssociationViewModel) : FlowCollector<Profile> {
    override suspend fun emit(value: Profile) = collect(value)

    private suspend fun collect(enrichedProfile: Profile) {
        val state = viewModel.buildUiState(enrichedProfile)
        viewModel.setUiState(state)
    }
}
