/*
 * The contact's resume status.
 */
package com.valsatix.android.repository.response

import com.google.gson.annotations.SerializedName
import com.valsatix.android.pojos.ResumeStatus

/**
 * Null when the backend omits it.
 */
class ResumeStatusResponse : BaseResponse() {

    /** NO_RESUME, PROFILE (a resume built from the profile) or FILE_RESUME (an uploaded file). */
    @SerializedName("resume_status")
    val resumeStatus: ResumeStatus? = null
}
