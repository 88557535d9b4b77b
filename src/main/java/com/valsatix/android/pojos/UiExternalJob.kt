/*
 * Pairs a Job with a nullable renderUrl string for UI use.
 */
package com.valsatix.android.pojos

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class UiExternalJob(
    val job: Job,
    val renderUrl: String?
)
