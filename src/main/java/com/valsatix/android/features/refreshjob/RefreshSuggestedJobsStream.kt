/*
 * Fans refresh triggers out to every collector. capture emits without suspending, and triggers
 * exposes only a read-only view of the same flow.
 */
package com.valsatix.android.features.refreshjob

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The app-wide stream of reasons to refresh the suggested jobs; the home screen collects it.
 */
@Singleton
class RefreshSuggestedJobsStream @Inject constructor() {

    /**
     * There is no replay, so a collector sees only triggers emitted after it subscribes; the 16
     * extra slots absorb bursts for slow collectors.
     */
    private val events = MutableSharedFlow<TriggerEvent>(extraBufferCapacity = 16)

    val triggers: SharedFlow<TriggerEvent> = events.asSharedFlow()

    fun capture(event: TriggerEvent) {
        // tryEmit never suspends. It returns false when the buffer is full behind a slow
        // collector, and that result is ignored here.
        events.tryEmit(event)
    }
}
