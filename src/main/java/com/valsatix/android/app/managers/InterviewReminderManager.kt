/*
 * Schedules and cancels an interview reminder keyed by response id.
 */
package com.valsatix.android.app.managers

import com.valsatix.android.pojos.Job

interface InterviewReminderManager {
  fun schedule(responseId: String, job: Job)

  fun cancel(responseId: String)
}
