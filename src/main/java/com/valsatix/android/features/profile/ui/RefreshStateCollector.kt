package com.valsatix.android.features.profile.ui

import com.valsatix.android.features.profile.ui.ProfileFragmentViewModel.RefreshStatus
import com.valsatix.android.pojos.Profile
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reacts to (refresh status, flag, profile) updates: refetches when at rest with the flag set
 * and no profile loaded, otherwise publishes the item list and the top bar state.
 */
internal class RefreshStateCollector(
    private val viewModel: ProfileFragmentViewModel
) : FlowCollector<Triple<RefreshStatus, Boolean, Profile?>> {

    override suspend fun emit(value: Triple<RefreshStatus, Boolean, Profile?>) = updateState(value)

    suspend fun updateState(triple: Triple<RefreshStatus, Boolean, Profile?>) {
        val status = triple.first
        val maintenanceMode = triple.second
        val profile = triple.third
        when {
            // Only a resting status with the flag set and no profile triggers a refetch; that
            // branch leaves items and the top bar untouched until the next emission.
            status == RefreshStatus.AT_REST && maintenanceMode && profile == null -> viewModel.fetchData()
            else -> {
                viewModel.mutableItems.value = when {
                    // Status is checked before the flag, so loading and error lists win even when
                    // a profile is present.
                    status == RefreshStatus.IN_FLIGHT -> viewModel.loadingItems()
                    status == RefreshStatus.FAILED -> viewModel.errorItems()
                    // With the flag off the profile is never passed, even if one is loaded.
                    !maintenanceMode -> viewModel.buildItems(null, false)
                    else -> viewModel.buildItems(profile, true)
                }
                // Runs for every non-refetch emission, including loading and error, so the top bar
                // always reflects the latest profile and flag.
                viewModel.updateTopBarState(viewModel.buildTopBarState(profile, maintenanceMode))
            }
        }
    }
}
