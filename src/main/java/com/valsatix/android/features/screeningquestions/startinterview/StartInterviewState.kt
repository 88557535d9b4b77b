/*
 * Holds what the start-interview screen renders: the job, its description (starting as
 * Lce.Loading), progress, the remind-me modal flag and whether an interview is being resumed.
 */
package com.valsatix.android.features.screeningquestions.startinterview

import com.valsatix.android.R
import com.valsatix.android.core.Lce
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.pojos.Job

data class StartInterviewState(
    val job: Job? = null,
    val description: Lce<StringWrapper> = Lce.Loading,
    val progress: Float? = null,
    val showRemindMeModal: Boolean = false,
    val resuming: Boolean = false
) {
  /**
   * Evaluated at construction, so copy(resuming = true) picks the finish label.
   */
  val ctaRes = if (resuming) R.string.finish_interview_action else R.string.start_interview_action
}
