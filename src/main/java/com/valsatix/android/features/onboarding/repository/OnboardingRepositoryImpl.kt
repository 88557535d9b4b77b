/*
 * Holds the onboarding session in observable flows and mirrors the state and the location into
 * private SharedPreferences so they survive a restart. Starting or resolving a step calls the API
 * on the injected dispatcher, then copies the response's screen, state, progress, token and
 * signature into the flows. Each resolve request sends back the token and signature from the
 * previous response. A stored state expires thirty days after it was written, and the restore at
 * construction clears all preferences once that time has passed. runIfResolverAvailable lets one
 * block run at a time and drops other callers instead of queueing them.
 */
package com.valsatix.android.features.onboarding.repository

import android.app.Application
import android.content.Context
import androidx.core.content.edit
import com.valsatix.android.features.onboarding.SalaryInterval
import com.valsatix.android.pojos.LocationAutoComplete
import com.valsatix.android.pojos.onboarding.Capabilities
import com.valsatix.android.pojos.onboarding.Resolution
import com.valsatix.android.pojos.onboarding.Screen
import com.valsatix.android.pojos.onboarding.State
import com.valsatix.android.pojos.onboarding.Trigger
import com.valsatix.android.pojos.onboarding.request.OnboardingRequestBody
import com.valsatix.android.pojos.onboarding.request.ResolveRequestBody
import com.valsatix.android.pojos.onboarding.response.OnboardingResponse
import com.valsatix.android.pojos.onboarding.response.ResolveResponse
import com.valsatix.android.repository.error.ApiExceptionHandler
import com.valsatix.android.runtime.modules.IoDispatcher
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

class OnboardingRepositoryImpl @Inject constructor(
    @IoDispatcher val dispatcher: CoroutineDispatcher,
    private val onboardingApi: OnboardingApi,
    private val apiExceptionHandler: ApiExceptionHandler,
    private val json: Json,
    application: Application,
) : OnboardingRepository {

    override val locationFlow = MutableStateFlow<LocationAutoComplete?>(null)
    override val encodedStateFlow = MutableStateFlow<String?>(null)
    override val screenFlow = MutableStateFlow(Screen.SCREEN_UNSPECIFIED)
    override val remoteNationwideFlow = MutableStateFlow(false)
    override val salaryIntervalFlow = MutableStateFlow(SalaryInterval.YEARLY)
    override val stateFlow = MutableStateFlow<State?>(null)
    override val progressFlow = MutableStateFlow(0F)
    override val triggerFlow = MutableStateFlow(Trigger.TRIGGER_UNSPECIFIED)

    /**
     * True while no block is running in runIfResolverAvailable, which sets it to false for the
     * length of one block.
     */
    private val resolverAvailable: AtomicBoolean = AtomicBoolean(true)

    /**
     * Both are set from every start or resolve response and sent with the next resolve request,
     * where null becomes an empty string.
     */
    internal val resolveToken = MutableStateFlow<String?>(null)
    internal val tokenSignature = MutableStateFlow<String?>(null)

    //we use SharedPreferences to store a local version of the state and location
    private val preferences =
        application.getSharedPreferences(
            OnboardingRepositoryImpl::class.simpleName,
            Context.MODE_PRIVATE
        )

    companion object {
        private const val LOCATION_KEY = "LOCATION_KEY"
        private const val STATE_KEY = "STATE_KEY"
        private const val TIME_KEY = "TIME_KEY"
        // Thirty days in milliseconds is 2,592,000,000, which is above Int's maximum, so the
        // leading Long factor keeps the product from overflowing.
        private const val THIRTY_DAYS = 1000L * 60 * 60 * 24 * 30
    }

    /**
     * Restore runs first because an expired state clears every preference, including the stored
     * location, so the load that follows then returns null. If no state is stored, restore returns
     * early and the location is kept.
     */
    init {
        restoreStoredState()
        locationFlow.value = loadStoredLocation()
    }

    private fun loadStoredLocation(): LocationAutoComplete? {
        // Returns null when nothing is stored, and also when decoding fails, after logging the
        // error.
        val json = preferences.getString(LOCATION_KEY, null) ?: return null
        return try {
            this.json.decodeFromString<LocationAutoComplete?>(json)
        } catch (e: SerializationException) {
            Timber.e(e, "error decoding stored location json")
            null
        }
    }

    /**
     * The flow is updated at once, and the location is then written as JSON, where null is stored
     * as a JSON null.
     */
    override suspend fun setLocation(location: LocationAutoComplete?) {
        locationFlow.value = location
        storeLocation(location)
    }

    override fun setTrigger(trigger: Trigger) {
        triggerFlow.value = trigger
    }

    override suspend fun startOnboarding(): Result<OnboardingResponse> {
        return withContext(dispatcher) {
            runCatching {
                with(onboardingApi.startOnboarding(
                    OnboardingRequestBody(
                        trigger = triggerFlow.value,
                        capabilities = listOf(Capabilities.CAPABILITIES_UNSPECIFIED),
                    )
                )) {
                    // A missing screen falls back to SCREEN_UNSPECIFIED and a missing state to a
                    // default State(). Nothing is stored in that case, so an earlier state on disk
                    // is left in place.
                    screenFlow.value = screen ?: Screen.SCREEN_UNSPECIFIED
                    state?.let { storeState(it) }
                    this@OnboardingRepositoryImpl.stateFlow.value = state ?: State()
                    // The response gives progress as a percentage, so 40 becomes 0.4F.
                    progressFlow.value = (progress / 100F)
                    this@OnboardingRepositoryImpl.resolveToken.value = resolveToken
                    this@OnboardingRepositoryImpl.tokenSignature.value = tokenSignature
                    this
                }
            }.onFailure {
                Timber.e(it, "start onboarding error")
            }
        }
    }

    override fun setRemoteNationwide(remoteNationwide: Boolean) {
        remoteNationwideFlow.value = remoteNationwide
    }

    override fun setSalaryInterval(salaryInterval: SalaryInterval) {
        salaryIntervalFlow.value = salaryInterval
    }

    /**
     * Clears the stored state, location and expiry. Of the flows, only the salary interval is
     * reset, and the others keep their current values.
     */
    override fun onLogout() {
        preferences.edit { clear() }
        salaryIntervalFlow.value = SalaryInterval.YEARLY
    }

    private fun restoreStoredState() {
        val localState = preferences.getString(STATE_KEY, null) ?: return
        // A state stored without an expiry reads as Long.MIN_VALUE, so it always counts as expired
        // and everything is cleared.
        val expiresAt = preferences.getLong(TIME_KEY, Long.MIN_VALUE)
        val timeNow = System.currentTimeMillis()
        if (timeNow > expiresAt) {
            preferences.edit { clear() }
            return
        }
        try {
            // This is set before decoding, so it keeps the raw string even when decoding throws
            // and stateFlow stays null.
            encodedStateFlow.value = localState
            stateFlow.value = json.decodeFromString<State?>(localState)
        } catch (e: SerializationException) {
            Timber.e(e, "error decoding stored state json")
        }
    }

    /**
     * Unlike startOnboarding, a null state or screen in the response is assigned to the flows as
     * it is. A failure is logged, then replaced by the exception from parseException, which
     * becomes the failed Result.
     */
    override suspend fun resolveOnboardingStep(state: State?, resolution: Resolution): Result<ResolveResponse> {
        return withContext(dispatcher) {
            runCatching {
                ResolveRequestBody(
                    state = state,
                    resolveToken = resolveToken.value ?: "",
                    tokenSignature = tokenSignature.value ?: "",
                    resolution = resolution
                ).let { requestBody ->
                    with(onboardingApi.resolveOnboardingStep(requestBody)) {
                        with(this) {
                            this.state?.let { storeState(it) }
                            stateFlow.value = this.state
                            screenFlow.value = screen
                            progressFlow.value = (progress / 100F)
                            // Inside with, the unqualified name resolves to the response's field,
                            // so the label is needed to reach the repository's flow.
                            this@OnboardingRepositoryImpl.resolveToken.value = resolveToken
                            this@OnboardingRepositoryImpl.tokenSignature.value = tokenSignature
                            this
                        }
                    }
                }
            }.onFailure {
                Timber.e(it, "resolve onboarding error")
            }.recoverCatching {
                throw apiExceptionHandler.parseException(it)
            }
        }
    }

    override suspend fun runIfResolverAvailable(block: suspend () -> Unit) {
        // getAndSet claims the resolver in a single atomic step. A concurrent caller reads false
        // and returns without running its block.
        val available = resolverAvailable.getAndSet(false)
        if (available) {
            try {
                block()
            } finally {
                // This line is reached whether block returns, throws or is cancelled.
                resolverAvailable.set(true)
            }
        }
    }


    private suspend fun storeLocation(location: LocationAutoComplete?) {
        withContext(dispatcher) {
            val locationJson = json.encodeToString<LocationAutoComplete?>(location)
            // With commit = false the edit is applied, so the disk write happens asynchronously.
            preferences.edit(commit = false) {
                putString(LOCATION_KEY, locationJson)
            }
        }
    }

    private suspend fun storeState(state: State) {
        withContext(dispatcher) {
            val stateJson = json.encodeToString(state)
            encodedStateFlow.value = stateJson
            preferences.edit(commit = false) {
                putString(STATE_KEY, stateJson)
                // Each store pushes the expiry forward: state written at time t expires at t plus
                // thirty days.
                putLong(TIME_KEY, System.currentTimeMillis() + THIRTY_DAYS)
            }
        }
    }
}
