/*
 * Keeps a list of pending one-off effects in a StateFlow, next to the inherited message queue.
 * Producers append with push. The collecting screen handles the list and removes what it handled
 * through the consumed calls, and update reruns its transform under contention, so concurrent
 * pushes are not lost.
 */
package com.valsatix.android.core

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Read side of the effects queue, usually implemented by a view model by delegation:
 * `UiEffectsListener<MyEffect> by controller.castOrThrow()`.
 */
interface UiEffectsListener<T> : UserMessagesListener {
    val uiEffectsFlow: StateFlow<List<T>>

    suspend fun onUiEffectConsumed(effect: T)

    suspend fun onUiEffectsConsumed(effects: List<T>)
}

/**
 * A queue of effects and user messages, one per view model (unscoped). Effects stay in the queue
 * until consumed, so an effect pushed while no screen listens is handled on the next collection.
 */
class UiEffectsController<T> @Inject constructor() : UserMessagesController(), UiEffectsListener<T> {

    private val effects = MutableStateFlow<List<T>>(emptyList())

    override val uiEffectsFlow: StateFlow<List<T>>
        get() = effects

    fun push(effect: T) {
        effects.update { it + effect }
    }

    override suspend fun onUiEffectConsumed(effect: T) {
        // Removes only the first equal entry, so an equal effect pushed twice remains once.
        effects.update { it - effect }
    }

    override suspend fun onUiEffectsConsumed(effects: List<T>) {
        // Removes every occurrence of each listed effect, duplicates included.
        this.effects.update { current -> current - effects.toSet() }
    }
}
