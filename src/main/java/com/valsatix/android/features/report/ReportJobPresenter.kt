package com.valsatix.android.features.report

import com.valsatix.android.pojos.Job

/** Presentation logic for reporting a job. */
interface ReportJobPresenter {

    /** Called when a job is available to be reported. */
    fun onJobReceived(job: Job)

    /**
     * Called when the user taps on the 'Report' button.
     */
    fun onReportButtonClick()
}
