/*
 * Declares how a job-details screen opens company details, yielding a one-time event.
 */
package com.valsatix.android.features.jobdetails.usecases

import com.valsatix.android.features.common.OneTimeEvent
import com.valsatix.android.pojos.UiJobDetails

interface CompanyDetailsUseCase {
    suspend fun openCompanyDetails(jobDetails: UiJobDetails): OneTimeEvent
}
