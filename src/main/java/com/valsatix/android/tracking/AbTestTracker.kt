package com.valsatix.android.tracking

import androidx.work.WorkManager
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.app.workers.tracking.TrackAbTestWorker
import com.valsatix.android.runtime.abtest.AbTest
import com.valsatix.android.tracking.events.abtest.AbTestEvent
import javax.inject.Inject
import timber.log.Timber

/**
 * enqueue a work request to report a/b test enrollment to the server and track local event
 */
class AbTestTracker @Inject constructor(
    private val preferences: PreferencesManager,
    private val tracker: ZrTracker,
    private val workManager: WorkManager
) {
    fun reportVariant(abTest: AbTest) {
        val ptid = preferences.ptid
        // Logs the failure and drops the report: neither the server request nor the local event is
        // sent.
        if (ptid == null) {
            Timber.e(IllegalStateException("reporting ab-test variant with null ptid"))
            return
        }
        val testName = abTest.name
        val variantName = abTest.variantName

        // submit to server
        workManager.enqueue(TrackAbTestWorker.request(ptid, testName, variantName))

        // track locally
        tracker.track(AbTestEvent(testName, variantName))
    }
}
