package com.valsatix.android.pojos.checkin

import com.valsatix.android.pojos.Job

/**
 * The moment that asks the server for a recruiter check-in.
 */
sealed class Trigger {
    /**
     * The user is about to apply to job.
     */
    data class IntentToApply(val job: Job) : Trigger()

    /**
     * A parsed resume has just been saved into the profile.
     */
    object ParseProfileComplete : Trigger()
}
