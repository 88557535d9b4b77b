/*
 * Keeps the triggers in one MutableStateFlow that the singleton scope shares across the app. Both
 * writes are atomic updates, so concurrent adds and a consume lose no trigger.
 */
package com.valsatix.android.features.checkin.repository

import com.valsatix.android.pojos.checkin.Trigger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update

@Singleton
class LocalTriggersRepositoryImpl @Inject constructor() : LocalTriggersRepository {
    private val triggers = MutableStateFlow<List<Trigger>>(emptyList())
    override val triggersFlow: StateFlow<List<Trigger>> = triggers.asStateFlow()

    override fun addTrigger(trigger: Trigger) {
        // A trigger added twice is kept twice, in order of arrival. The list is replaced rather
        // than mutated, so collectors see a new value.
        triggers.update { it + trigger }
    }

    /**
     * Returns the list as it was and leaves an empty one in the same atomic step. A trigger added
     * meanwhile lands either in the returned list or in the next one.
     */
    override fun consumeTriggers(): List<Trigger> = triggers.getAndUpdate { emptyList() }
}
