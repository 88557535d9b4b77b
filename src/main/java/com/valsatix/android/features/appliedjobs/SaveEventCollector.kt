package com.valsatix.android.features.appliedjobs

import com.valsatix.android.features.common.OneTimeEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects save event results. The sole job of this is to
 * facilitate the communication between the save use case and the view model.
 */
internal class SaveEventCollector(
    private val model: AppliedJobsViewModel,
) : FlowCollector<OneTimeEvent> {
    override suspend fun emit(value: OneTimeEvent) {
        forwardEvent(value)
    }

    /**
     * Uses the view model's emitEvent, so each save event suspends until the screen receives it.
     */
    private suspend fun forwardEvent(event: OneTimeEvent) = model.emitEvent(event)
}
