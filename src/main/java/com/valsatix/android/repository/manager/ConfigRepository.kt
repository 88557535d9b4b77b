/*
 * Keeps the last fetched config in a StateFlow for observers. Each fetchConfig call runs on the IO
 * dispatcher and replaces the value only on success, so observers see null until the first
 * success.
 */
package com.valsatix.android.repository.manager

import com.valsatix.android.repository.api.CommonApi
import com.valsatix.android.repository.response.ConfigResponse
import com.valsatix.android.runtime.modules.IoDispatcher
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Holds the remote config, fetched once at start-up (splash screen); null until then.
 */
@Singleton
class ConfigRepository @Inject constructor(
    private val api: CommonApi,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Written only by fetchConfig.
     */
    private val _configFlow = MutableStateFlow<ConfigResponse?>(null)
    /**
     * Read-only view; new collectors get the current value at once.
     */
    val configFlow: StateFlow<ConfigResponse?> = _configFlow.asStateFlow()

    /**
     * Fetches the config; a failure keeps the config held before, and is returned, not thrown.
     */
    suspend fun fetchConfig(): Result<Unit> = withContext(dispatcher) {
        // Any exception becomes a failed Result, and map drops the config so callers only learn
        // success or failure.
        runCatching { api.config() }
            .onSuccess { _configFlow.value = it }
            .onFailure { Timber.w(it, "CONFIG_FETCH_FAILED") }
            .map { }
    }
}
