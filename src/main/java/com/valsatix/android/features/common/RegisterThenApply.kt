/*
 * Navigation event with the same job, origin and method fields as ApplyToJob.
 */
package com.valsatix.android.features.common

import com.valsatix.android.pojos.Job

data class RegisterThenApply(
    val job: Job,
    val origin: String,
    val method: String
) : NavigationEvent()
