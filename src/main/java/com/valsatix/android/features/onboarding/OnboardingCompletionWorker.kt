/*
 * Saves the answers gathered during onboarding into the user's profile as a background WorkManager
 * job, retrying on failure. doWork runs on the injected IO dispatcher: on the first attempt it
 * refreshes suggested jobs, then reads the onboarding state and chosen location from
 * OnboardingRepository. It loads the profile if none is cached, merges the answers into it and
 * saves it through ProfileRepository. Failures go through updateProfileError, which logs them and
 * picks retry or failure from the attempt count.
 */
package com.valsatix.android.features.onboarding

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.valsatix.android.app.workers.defaultConstraints
import com.valsatix.android.features.onboarding.repository.OnboardingRepository
import com.valsatix.android.features.suggestedjobs.usecases.SuggestedJobsUseCase
import com.valsatix.android.pojos.LocationAutoComplete
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.Skill
import com.valsatix.android.pojos.onboarding.LocationType
import com.valsatix.android.pojos.onboarding.State
import com.valsatix.android.repository.ProfileRepository
import com.valsatix.android.runtime.modules.IoDispatcher
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.TimeUnit

@HiltWorker
class OnboardingCompletionWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted params: WorkerParameters,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val onboardingRepository: OnboardingRepository,
    private val suggestedJobsUseCase: SuggestedJobsUseCase,
    private val profileRepository: ProfileRepository,
) : CoroutineWorker(context, params) {

    companion object {
        /**
         * Builds the one-time request for this worker with the shared default constraints; linear
         * backoff makes each retry wait 10 seconds times the attempt count.
         */
        fun request(): OneTimeWorkRequest {
            return OneTimeWorkRequestBuilder<OnboardingCompletionWorker>()
                .setConstraints(defaultConstraints())
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    10,
                    TimeUnit.SECONDS
                )
                .build()
        }

        private val salaryRanges = listOf(
            0,
            25000,
            30000,
            35000,
            40000,
            45000,
            50000,
            55000,
            60000,
            65000,
            70000,
            75000,
            80000,
            85000,
            90000,
            100000,
            125000,
            150000,
            175000,
            200000
        )
    }

    override suspend fun doWork(): Result {
        return withContext(dispatcher) {
            // Refreshing only on the first run keeps retries, which exist for the profile save,
            // from repeating the suggested-jobs refresh.
            if (runAttemptCount == 0) {
                suggestedJobsUseCase.refreshSuggestedJobs()
            }

            // Both are one-time snapshots and may be null; the merge below uses safe calls, so a
            // null state leaves salary null, remote work false and skills empty.
            val state: State? = onboardingRepository.stateFlow.value
            val location: LocationAutoComplete? = onboardingRepository.locationFlow.value

            // A failed refresh is reported but the profile update is still attempted
            if (profileRepository.profileState.value == null) {
                profileRepository.refreshProfile().exceptionOrNull()?.let {
                    updateProfileError(it)
                }
            }

            runCatching {
                // Location fields are copied only when the state's locationUseCurrent flag is
                // true; otherwise the profile's stored location is kept as is.
                var profile: Profile =
                    if (state?.locationUseCurrent == true) {
                        // If the profile is still missing after the refresh, checkNotNull throws
                        // inside runCatching, so a missing profile ends in retry or failure like a
                        // failed save.
                        checkNotNull(profileRepository.profileState.value)
                            .copy(
                                country = location?.countryCode,
                                zipCode = location?.zipCode,
                                city = location?.name,
                                state = location?.state,
                            )
                    } else {
                        checkNotNull(profileRepository.profileState.value)
                    }

                profile =
                    profile.copy(
                        desiredSalary = state?.payExpectation?.toString(),
                        willWorkRemotely = state?.locationTypes?.any { it == LocationType.REMOTE || it == LocationType.LOCAL_REMOTE || it == LocationType.HYBRID } ?: false,
                        skills = state?.skills?.map { Skill(it) } ?: emptyList(),
                    )
                // getOrThrow turns a failed update into an exception so the fold below sends it to
                // updateProfileError.
                profileRepository.updateProfile(profile).getOrThrow()
                Timber.d("successfully saved profile post-onboarding")
            }.fold(
                onSuccess = { Result.success() },
                onFailure = { updateProfileError(it) }
            )
        }
    }

    private suspend fun updateProfileError(error: Throwable) = withContext(dispatcher) {
        Timber.e(error, "error saving profile post-onboarding")
        // runAttemptCount starts at 0, so counts 0 to 3 return retry and count 4 returns failure,
        // giving at most five runs.
        if (runAttemptCount > 3) Result.failure() else Result.retry()
    }
}
