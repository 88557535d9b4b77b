/*
 * Lists the closed set of one-time effects the contact info feature can emit, each naming a screen
 * to open or a flow step; objects carry no data, while data classes carry the job, origin, URL or
 * check-in result.
 */
package com.valsatix.android.features.profile.feature.contactinfo

import androidx.annotation.StringRes
import com.valsatix.android.R
import com.valsatix.android.core.UiEffect
import com.valsatix.android.features.web.MawiRequest
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.checkin.Resolution

sealed class ContactInfoUiEffect : UiEffect() {
    object OpenAppliedJobs : ContactInfoUiEffect()

    object OpenLocationSearch : ContactInfoUiEffect()
    /**
     * Only url and request lack defaults; the top bar shows the interview label unless overridden.
     */
    data class OpenWebScreeningQuestions(
        val url: String,
        val showTopBar: Boolean = true,
        @StringRes val topBarTitle: Int = R.string.start_interview_activity_label,
        val request: MawiRequest.ScreeningQuestions
    ) : ContactInfoUiEffect()

    /**
     * Both fields default to null, so this can be sent without a job or origin.
     */
    data class OpenResumeOptions(val job: Job? = null, val origin: String? = null) : ContactInfoUiEffect()

    data class OpenParseToProfileFlow(val job: Job?) : ContactInfoUiEffect()
    data class StartInterview(val fromResumeUpload: Boolean = false, val origin: String) : ContactInfoUiEffect()

    data class FinishCheckin(val resolution: Resolution, val listingVersionKey: String) : ContactInfoUiEffect()

    object CompleteFlow : ContactInfoUiEffect()
}
