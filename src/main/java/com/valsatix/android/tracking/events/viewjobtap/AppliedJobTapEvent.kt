/*
 * Reports a job tap with list_type set to applied_jobs.
 */
package com.valsatix.android.tracking.events.viewjobtap

import com.valsatix.android.pojos.Job

class AppliedJobTapEvent(job: Job) : JobTapEvent(job, "applied_jobs")
