/*
 * Reports the start and end of a job application to the analytics tracker. start first calls the
 * job's click-tracking URI when one exists, picking the one-tap or intent-to-apply URI. It then
 * records an APPLY_START event once that call succeeds. With no URI, it records the event directly
 * and emits true. end records the apply event, then a first-applicant event when the response
 * reports exactly one applied job, then an APPLY_END event, and finally raises the stored applied
 * count. Both payloads carry job type, apply type, origin, method and placement fields.
 */
package com.valsatix.android.tracking

import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.pojos.Job
import com.valsatix.android.repository.response.AppliedJobResponse
import com.valsatix.android.tracking.events.application.FirstApplicantEvent
import com.valsatix.android.tracking.events.application.JobApplyEvent
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import io.reactivex.Single
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject

class ApplyTracker @Inject constructor(
    private val zrTracker: ZrTracker,
    private val clickTracker: ClickTracker,
    private val preferencesManager: PreferencesManager
) {
    fun start(job: Job, oneTap: Boolean, origin: String?, method: String?): Single<Boolean> {
        // The apply blocks only log which URI was picked; they return the URI itself, which may be
        // null.
        val uri = if (oneTap) job.oneTapApplyTrackingUri.apply { Timber.d("click_track(oneTapApplyTrackingUri) $this") }
        else job.intentToApplyTrackingUri.apply { Timber.d("click_track(intentToApplyTrackingUri) $this") }

        // The start event fires from doAfterSuccess, so a failed click-track call skips it. In the
        // no-URI branch, fromCallable defers the event until subscription, so nothing is recorded
        // unless the caller subscribes.
        return uri?.let {
            clickTracker.track(it).doAfterSuccess {
                trackApplyStart(job, oneTap, origin, method)
            }
        } ?: Single.fromCallable { trackApplyStart(job, oneTap, origin, method) }.map { true }
    }

    private fun trackApplyStart(job: Job, isOneTap: Boolean, origin: String?, method: String?) {
        zrTracker.track(object : TrackingEvent() {
            override fun event() = Analytics.Event.APPLY_START

            override fun properties(): JSONObject {
                return JSONObject().apply {
                    putProperty("job_type", if (job.isZrJob) "ZR" else "external")
                    putProperty("apply_type", if (isOneTap) "one-click" else "first-time")
                    putProperty("origin", origin)
                    putProperty("method", method)
                    putProperty("placement_id", job.placementId)
                }
            }
        })

    }

    /**
     * Unlike the start event, this payload takes its placement ID from the caller, not from the
     * job.
     */
    fun end(
        response: AppliedJobResponse,
        isOneTap: Boolean,
        origin: String?,
        method: String?,
        placementId: String?
    ) {
        val job = response.job
        val responseId = response.responseId

        zrTracker.track(JobApplyEvent(responseId))

        // Only a count of exactly 1 counts as a first application; any other value, including 0,
        // skips the first-applicant event.
        if (response.appliedJobsCount == 1)
            zrTracker.track(FirstApplicantEvent(response.responseId))
        trackApplyEnd(job, isOneTap, origin, method, placementId)
        preferencesManager.plusAppliedCount(1)
    }

    private fun trackApplyEnd(
        job: Job,
        isOneTap: Boolean,
        origin: String?,
        method: String?,
        placementId: String?
    ) {
        zrTracker.track(object : TrackingEvent() {
            override fun event() = Analytics.Event.APPLY_END

            override fun properties(): JSONObject {
                return JSONObject().apply {
                    putProperty("job_type", if (job.isZrJob) "ZR" else "external")
                    putProperty("apply_type", if (isOneTap) "one-click" else "first-time")
                    putProperty("origin", origin)
                    putProperty("method", method)
                    putProperty("placement_id", placementId)
                }
            }
        })
    }
}
