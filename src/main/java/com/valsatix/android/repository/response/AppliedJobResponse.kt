package com.valsatix.android.repository.response

import com.google.gson.annotations.SerializedName
import com.valsatix.android.pojos.Job

/**
 * The answer to an application: the job applied to (with its application), the id of the
 * application (response) and how many jobs the contact has applied to so far.
 */
class AppliedJobResponse(
    @SerializedName("job")
    val job: Job,
    @SerializedName("response_id")
    val responseId: String? = null,
    @SerializedName("applied_jobs_count")
    val appliedJobsCount: Int = 0,
) : BaseResponse()
