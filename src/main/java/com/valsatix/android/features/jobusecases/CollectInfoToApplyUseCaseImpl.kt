/*
 * Decides where an apply tap leads and prepares repositories for that screen. apply tracks the
 * start, picks a destination from login state and the job's quick-apply eligibility, then sets the
 * onboarding trigger and stored job details as that destination needs. A flag blocks overlapping
 * apply calls while one is suspended. isOnlyMissingScreeningQuestions separately combines the
 * job's interview flag with profile and login checks.
 */
package com.valsatix.android.features.jobusecases

import com.valsatix.android.app.core.RequestCodes
import com.valsatix.android.features.common.JobDetails
import com.valsatix.android.features.common.LoginToPerformAction
import com.valsatix.android.features.common.NavigationEvent
import com.valsatix.android.features.common.OpenContactInfo
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.features.onboarding.repository.OnboardingRepository
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.hasLocation
import com.valsatix.android.pojos.onboarding.Trigger
import com.valsatix.android.pojos.quickApplyEligible
import com.valsatix.android.repository.JobListingsRepository
import com.valsatix.android.repository.ProfileRepository
import com.valsatix.android.tracking.ApplyTracker
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class CollectInfoToApplyUseCaseImpl @Inject constructor(
    private val applyTracker: ApplyTracker,
    private val jobListingsRepository: JobListingsRepository,
    private val profileRepository: ProfileRepository,
    private val loginRepository: LoginRepository,
    private val onboardingRepository: OnboardingRepository,
) : CollectInfoToApplyUseCase {

    /**
     * True when no apply call is in progress; apply clears it on entry and restores it in finally.
     */
    private var applyAllowed = true

    /**
     * Picks where to go next: contact info for quick-apply jobs, job details for
     * logged-in users, otherwise login.
     */
    private fun resolveNavigationEvent(job: Job, origin: String, method: String): NavigationEvent {
        val loggedIn = loginRepository.isUserLoggedIn()
        val qaEligible = job.quickApplyEligible()

        // Branch order matters: a quick-apply-eligible job opens contact info even for a logged-in
        // user, a logged-in user otherwise sees job details, and anyone else must log in, with the
        // listing version key passed along.
        return when {
            qaEligible -> OpenContactInfo(job, origin, method)
            loggedIn && !qaEligible -> JobDetails(origin, true)
            else -> LoginToPerformAction(RequestCodes.LOGIN_TO_SEE_JOB_DETAILS, job.listingVersionKey)
        }
    }

    private fun isQuickApplyReady(job: Job): Boolean {
        // With no profile state loaded yet, the job is never treated as quick-apply ready.
        val applyPState = profileRepository.profileState.value ?: return false
        val loggedIn = loginRepository.isUserLoggedIn()
        // Example: a logged-in user with an eligible profile but no location, on a job with
        // requiresProfileLocation true, gives false; the same job with that flag false gives true.
        return loggedIn && applyPState.quickApplyEligible()
                && (applyPState.hasLocation() || !job.requiresProfileLocation)
    }

    override suspend fun apply(job: Job, origin: String, method: String): NavigationEvent? {
        // A second call made while the first is suspended, such as during await, returns null
        // instead of navigating.
        if (!applyAllowed) return null

        applyAllowed = false

        try {
            // The start is awaited before routing; if it fails, the exception leaves apply and the
            // finally block still re-enables applying.
            applyTracker.start(job, false, origin, method).await()

            val navigationEvent = resolveNavigationEvent(job, origin, method)
            // Only the login route counts as anonymous, and those users get the HOMEPAGE
            // onboarding trigger before being sent to login.
            val isAnonymous = navigationEvent is LoginToPerformAction

            if (isAnonymous) {
                onboardingRepository.setTrigger(Trigger.HOMEPAGE)
            }
            // Job details are stored for the details and login routes; the contact-info route
            // carries the job in its event instead.
            if (navigationEvent is JobDetails || isAnonymous) {
                jobListingsRepository.setJobDetails(job)
            }

            return navigationEvent
        } finally {
            // Reset however the call ends, so later applies are not blocked.
            applyAllowed = true
        }
    }

    override fun isOnlyMissingScreeningQuestions(job: Job): Boolean {
        // True only for jobs with an interview whose user also passes the quick-apply checks
        // above.
        return job.hasInterview && isQuickApplyReady(job)
    }
}
