/*
 * Describes an in-memory queue of triggers: they are added as they happen, can be observed through
 * a StateFlow, and are drained all at once by whoever asks for a check-in.
 */
package com.valsatix.android.features.checkin.repository

import com.valsatix.android.pojos.checkin.Trigger
import kotlinx.coroutines.flow.StateFlow

/**
 * Check-in triggers that happened in the app, kept until a check-in asks for them.
 */
interface LocalTriggersRepository {
    val triggersFlow: StateFlow<List<Trigger>>

    fun addTrigger(trigger: Trigger)

    /** Takes the triggers kept so far, leaving none. */
    fun consumeTriggers(): List<Trigger>
}
