/*
 * Reports a job tap with list_type set to suggested_jobs.
 */
package com.valsatix.android.tracking.events.viewjobtap

import com.valsatix.android.pojos.Job

class SuggestedJobTapEvent(job: Job) : JobTapEvent(job, "suggested_jobs")
