/*
 * Derives display flags once, when the state is built; with a null job, showError is true and
 * showAboutUs is false.
 */
package com.valsatix.android.features.jobdetails.companyinfo

import com.valsatix.android.pojos.Job

data class CompanyInfoState(val job: Job? = null) {

    val showError: Boolean = job?.hiringCompany == null

    /**
     * A null job or company yields a null description, which isNullOrBlank treats as blank, so the
     * section stays hidden.
     */
    val showAboutUs: Boolean = !job?.hiringCompany?.description.isNullOrBlank()
}
