/*
 * Defines a closed set of effects extending UiEffect; three are data-free singletons and two carry
 * values.
 */
package com.valsatix.android.features.contactinfo

import com.valsatix.android.core.UiEffect
import com.valsatix.android.pojos.Job

sealed class ContactInfoUiEffect : UiEffect() {
    object CompleteFlow : ContactInfoUiEffect()

    object OpenParseToProfileFlow : ContactInfoUiEffect()

    object OpenAppliedJobs : ContactInfoUiEffect()

    data class StartInterview(
        val job: Job,
        val responseId: String,
        val fromResumeUpload: Boolean = false
    ) : ContactInfoUiEffect()

    /**
     * Both values are nullable and default to null, so OpenResumeOptions() needs no arguments.
     */
    data class OpenResumeOptions(
        val job: Job? = null,
        val origin: String? = null
    ) : ContactInfoUiEffect()
}
