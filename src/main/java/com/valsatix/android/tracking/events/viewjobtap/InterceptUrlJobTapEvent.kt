/*
 * Reports a job tap with list_type set to url_intercept.
 */
package com.valsatix.android.tracking.events.viewjobtap

import com.valsatix.android.pojos.Job

class InterceptUrlJobTapEvent(job: Job) : JobTapEvent(job, "url_intercept")
