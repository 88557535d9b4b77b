/*
 * Gson-mapped upload reply extending BaseResponse with a nullable resume; @Keep stops code
 * shrinking from removing or renaming it.
 */
package com.valsatix.android.features.parseprofile.resumeoptions.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valsatix.android.pojos.Resume
import com.valsatix.android.repository.response.BaseResponse

@Keep
data class ResumeResponse(
    @SerializedName("resume")
    val resume: Resume?,
) : BaseResponse()
