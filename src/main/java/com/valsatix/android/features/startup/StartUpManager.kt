/*
 * Maps each config value to a readiness state; the result is a cold flow that maps only while it
 * is collected.
 */
package com.valsatix.android.features.startup

import com.valsatix.android.repository.manager.ConfigRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The app's readiness, from the start-up config the splash (or the main screen) fetches.
 */
@Singleton
class StartUpManager @Inject constructor(
    configRepository: ConfigRepository,
) {
    /**
     * A null config is NotReady. A config with isForcingUpdate true maps to ForcingUpdate, and any
     * other config maps to Ready.
     */
    val appReadinessStatusFlow: Flow<AppReadinessStatus> = configRepository.configFlow.map { config ->
        when {
            config == null -> AppReadinessStatus.NotReady
            config.isForcingUpdate -> AppReadinessStatus.ForcingUpdate
            else -> AppReadinessStatus.Ready
        }
    }
}
