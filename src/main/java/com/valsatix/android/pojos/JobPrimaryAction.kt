/*
 * Each constant ties an action to its button text. UiJobKt picks among them, and UPDATE_PROFILE
 * and REPLACE_RESUME come only from the qualification sheet, never from primaryAction.
 */
package com.valsatix.android.pojos

import androidx.annotation.StringRes
import com.valsatix.android.R

/**
 * The main action of a job card or job page, with the text of its button.
 */
enum class JobPrimaryAction(@StringRes val displayText: Int) {
    APPLIED(R.string.job_primary_action_applied),
    FINISH_APPLICATION(R.string.job_primary_action_finish_application),
    ONE_TAP_APPLY(R.string.job_primary_action_one_tap_apply),
    COLLECT_INFO_TO_APPLY(R.string.job_primary_action_collect_info_to_apply),
    VIEW_DETAILS(R.string.job_primary_action_view_details),
    UPDATE_PROFILE(R.string.job_primary_action_update_profile),
    REPLACE_RESUME(R.string.job_primary_action_replace_resume),
}
