/*
 * Immutable snapshot of the job details screen; every field has a default, so State() means not
 * loading, not applying, no job data and no error, with salary parts kept as separate optional
 * strings.
 */
package com.valsatix.android.international.features.jobdetails

import com.valsatix.android.international.model.IntlError

data class State(
    val loading: Boolean = false,
    val applying: Boolean = false,
    val jobTitle: String? = null,
    val company: String? = null,
    val location: String? = null,
    val compensationInfo: String? = null,
    val salaryMin: String? = null,
    val salaryMax: String? = null,
    val salaryCurrency: String? = null,
    val salaryTimeframe: String? = null,
    val jobType: String? = null,
    val descriptionHtml: String? = null,
    val error: IntlError? = null,
)
