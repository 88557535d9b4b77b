/*
 * Builds the sheet data for one job from its saved and applied flags, the reported set and the
 * sign-in state. Every enabled action calls back into the given listener with the job's listing
 * key.
 */
package com.valsatix.android.features.jobcards.views.jobactions

import com.valsatix.android.features.jobui.UiJobListener
import com.valsatix.android.pojos.Job

object JobActionsUtil {
    /**
     * The sheet's actions for job: save or unsave; dismiss, for a signed-in user's job not applied
     * to; and a note that the job was reported, when reportedJobs holds it.
     */
    fun map(
        job: Job,
        reportedJobs: Set<String>,
        source: JobSource,
        userLoggedIn: Boolean,
        listener: UiJobListener,
    ): JobActionBottomSheetData {
        val key = job.listingVersionKey
        val actions = buildList {
            // Save and unsave both call onSaveClick with the key; only the label and icon differ.
            add(
                if (job.saved) JobAction(JobActionType.UNSAVE) { listener.onSaveClick(key) }
                else JobAction(JobActionType.SAVE) { listener.onSaveClick(key) }
            )
            // Dismiss is offered only when the user is signed in and has not applied to the job.
            if (userLoggedIn && !job.applied) add(JobAction(JobActionType.DISMISS) { listener.onDismissClick(key) })
            // Membership is tested by listing version key, and the entry is informational:
            // disabled and without a click action.
            if (key in reportedJobs) add(JobAction(JobActionType.REPORTED, enabled = false))
        }
        return JobActionBottomSheetData(key, source, actions)
    }
}
