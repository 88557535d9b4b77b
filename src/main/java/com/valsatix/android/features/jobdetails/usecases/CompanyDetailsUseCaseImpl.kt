/*
 * Tracks a company-details event, then hands back a CompanyDetails event wrapping the job for the
 * caller to act on.
 */
package com.valsatix.android.features.jobdetails.usecases

import com.valsatix.android.features.common.CompanyDetails
import com.valsatix.android.features.common.OneTimeEvent
import com.valsatix.android.pojos.UiJobDetails
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.misc.CompanyDetailsEvent
import javax.inject.Inject

class CompanyDetailsUseCaseImpl @Inject constructor(
    private val tracker: ZrTracker,
) : CompanyDetailsUseCase {
    override suspend fun openCompanyDetails(jobDetails: UiJobDetails): OneTimeEvent {
        // Tracking runs before the event is built, and the event records whether the job isZrJob.
        tracker.track(CompanyDetailsEvent(jobDetails.job.isZrJob))
        return CompanyDetails(jobDetails.job)
    }
}
