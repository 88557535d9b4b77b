/*
 * Contract for onboarding data exposed to callers as StateFlows, with setters that take their
 * inputs and suspend calls that reach the onboarding backend. startOnboarding and
 * resolveOnboardingStep report their outcome wrapped in a Result. The type also inherits
 * CleanableRepository's contract.
 */
package com.valsatix.android.features.onboarding.repository

import com.valsatix.android.features.onboarding.SalaryInterval
import com.valsatix.android.pojos.LocationAutoComplete
import com.valsatix.android.pojos.onboarding.Resolution
import com.valsatix.android.pojos.onboarding.Screen
import com.valsatix.android.pojos.onboarding.State
import com.valsatix.android.pojos.onboarding.Trigger
import com.valsatix.android.pojos.onboarding.response.OnboardingResponse
import com.valsatix.android.pojos.onboarding.response.ResolveResponse
import com.valsatix.android.repository.CleanableRepository

import kotlinx.coroutines.flow.StateFlow

interface OnboardingRepository : CleanableRepository {

    val remoteNationwideFlow: StateFlow<Boolean>
    val salaryIntervalFlow: StateFlow<SalaryInterval>
    /**
     * State, trigger, location and encoded state are nullable, while screen, progress, salary
     * interval and the remote flag always hold a value.
     */
    val stateFlow: StateFlow<State?>
    val screenFlow: StateFlow<Screen>
    val progressFlow: StateFlow<Float>
    val triggerFlow: StateFlow<Trigger?>
    val locationFlow: StateFlow<LocationAutoComplete?>
    val encodedStateFlow: StateFlow<String?>

    fun setSalaryInterval(salaryInterval: SalaryInterval)

    fun setTrigger(trigger: Trigger)

    fun setRemoteNationwide(remoteNationwide: Boolean)

    suspend fun setLocation(location: LocationAutoComplete?)

    /**
     * Takes a suspending block, and the implementation decides whether it runs.
     */
    suspend fun runIfResolverAvailable(block: suspend () -> Unit)

    suspend fun startOnboarding(): Result<OnboardingResponse>

    /**
     * Takes a nullable State, the same type stateFlow exposes, so its current value can be passed
     * directly.
     */
    suspend fun resolveOnboardingStep(
        state: State?,
        resolution: Resolution,
    ): Result<ResolveResponse>
}
