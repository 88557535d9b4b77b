/*
 * A NavigationEvent holding a job plus its origin and method strings.
 */
package com.valsatix.android.features.common

import com.valsatix.android.pojos.Job

data class ApplyToJobWithInterview(
    val job: Job,
    val origin: String,
    val method: String
) : NavigationEvent()
