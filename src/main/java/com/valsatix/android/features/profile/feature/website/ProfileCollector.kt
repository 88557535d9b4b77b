/*
 * Adapts the view model to FlowCollector by replacing the screen's whole state with one rebuilt
 * from each emitted profile.
 */
package com.valsatix.android.features.profile.feature.website

import com.valsatix.android.pojos.Profile
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileCollector(private val model: WebsiteViewModel) : FlowCollector<Profile> {
    override suspend fun emit(value: Profile) = handleProfile(value)

    private suspend fun handleProfile(profile: Profile) = model.setUiState(model.profileToState(profile))
}
