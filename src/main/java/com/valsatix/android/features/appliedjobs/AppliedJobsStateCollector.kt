package com.valsatix.android.features.appliedjobs

import com.valsatix.android.core.Lce
import com.valsatix.android.pojos.jobcards.JobCardsData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the applied jobs state flow. The sole job here is to update the
 * view model state with a new data state.
 */
internal class AppliedJobsStateCollector(private val model: AppliedJobsViewModel) : FlowCollector<Lce<JobCardsData>> {
    override suspend fun emit(value: Lce<JobCardsData>) {
        updateLce(value)
    }

    private fun updateLce(lce: Lce<JobCardsData>) {
        // Replaces only the data field, keeping the rest of the current state.
        model.mutableUiStateFlow.value = model.mutableUiStateFlow.value.copy(data = lce)
    }
}
