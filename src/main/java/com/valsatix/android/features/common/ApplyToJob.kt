/*
 * Navigation event carrying a job plus origin and method strings, the same three values
 * ContactInfoActivity.newIntent takes.
 */
package com.valsatix.android.features.common

import com.valsatix.android.pojos.Job

data class ApplyToJob(
    val job: Job,
    val origin: String,
    val method: String
) : NavigationEvent()
