/*
 * Entry points a screen calls: job arrival, finished application and activity results decide
 * whether the rating card shows.
 */
package com.valsatix.android.features.rateapp

import android.content.Intent
import com.valsatix.android.pojos.Job

interface RateAppPresenter {
    fun onFinishedApplyJob(job: Job)
    fun onJobReceived(job: Job)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
