/*
 * Routes one primary action to the matching UiJobPrimaryActionHandler callback, so every screen
 * maps actions to callbacks in the same way.
 */
package com.valsatix.android.features.jobui

import com.valsatix.android.pojos.JobPrimaryAction
import com.valsatix.android.pojos.UiJob

/**
 * Runs the handler's action for primaryAction.
 */
fun UiJobPrimaryActionHandler.handlePrimaryActionClick(
    primaryAction: JobPrimaryAction?,
    uiJob: UiJob,
    methodOverride: String? = null,
) {
    // Only the two apply actions receive methodOverride. JobDetailsViewModel passes job_details
    // here, and its overrides also fall back to job_details when the value is null.
    when (primaryAction) {
        JobPrimaryAction.FINISH_APPLICATION -> onFinishApplicationActionClick(uiJob)
        JobPrimaryAction.ONE_TAP_APPLY -> onOneTapActionClick(uiJob, methodOverride)
        JobPrimaryAction.COLLECT_INFO_TO_APPLY -> onCollectInfoToApplyActionClick(uiJob, methodOverride)
        JobPrimaryAction.VIEW_DETAILS -> onViewDetailsActionClick(uiJob)
        // Applied jobs only show their state; the profile and resume actions belong to the
        // qualification grade sheet, which handles them itself.
        JobPrimaryAction.APPLIED,
        JobPrimaryAction.UPDATE_PROFILE,
        JobPrimaryAction.REPLACE_RESUME,
        null -> Unit
    }
}
