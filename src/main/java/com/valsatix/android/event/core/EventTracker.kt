package com.valsatix.android.event.core

import com.valsatix.android.event.core.queue.Event
import io.reactivex.Single

interface EventTracker {

    /**
     * @return All queued events.
     */
    fun events(): List<Event>

    /**
     * Sends queued events in batches.
     *
     * @param batchSize The number of events sent per batch. Defaults to 100.
     */
    fun flush(batchSize: Int = 100)

    /**
     * Sends an event, queueing it when sending fails with a recoverable error.
     */
    fun trackOrQueue(eventName: String, properties: Map<String, String> = mapOf()): Single<TrackResult>

    companion object {

        /**
         * No-op [EventTracker] modeling the null object pattern.
         */
        val NO_OP = object : EventTracker {
            // Always empty and always succeeds, so callers need no null checks when tracking is
            // disabled.
            override fun events() = listOf<Event>()
            override fun flush(batchSize: Int) {}
            override fun trackOrQueue(
                eventName: String,
                properties: Map<String, String>
            ) = Single.just(TrackResult(true, ""))
        }
    }
}
