/*
 * Uses a single StateFlow slot that is null when no effect waits; a newer push replaces one not
 * yet consumed.
 */
package com.valsatix.android.features.deeplink.ui

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Holds the one deeplink effect waiting for the screen. Pushes are serialized, and consuming an
 * effect clears it only if it is still the current one, so a newer effect is never lost.
 */
@Singleton
class SafeDeeplinkUiEffectsController @Inject constructor() {

    private val mutex = Mutex()
    private val effects = MutableStateFlow<DeeplinkUiEffect?>(null)

    val effectsFlow: StateFlow<DeeplinkUiEffect?> = effects.asStateFlow()

    suspend fun push(effect: DeeplinkUiEffect) = mutex.withLock {
        // A StateFlow skips a value equal to its current one, so pushing an effect equal to the
        // one waiting emits nothing new.
        effects.value = effect
    }

    fun onEffectConsumed(effect: DeeplinkUiEffect) {
        // compareAndSet matches by equals, so an equal effect pushed later is cleared as well.
        effects.compareAndSet(effect, null)
    }
}
