/*
 * Reports a job tap with list_type set to saved_job.
 */
package com.valsatix.android.tracking.events.viewjobtap

import com.valsatix.android.pojos.Job

class SavedJobTapEvent(job: Job) : JobTapEvent(job, "saved_job")
