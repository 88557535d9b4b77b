/*
 * Sealed UiEffect hierarchy of the actions the interview-question code can request: close,
 * advance, go back, or open a date or file picker.
 */
package com.valsatix.android.features.screeningquestions.interviewquestion

import com.valsatix.android.core.UiEffect
import com.valsatix.android.pojos.Question

sealed class InterviewQuestionUiEffect : UiEffect() {
    data class Close(val fromResumeUpload: Boolean) : InterviewQuestionUiEffect()
    /**
     * Both indices travel with the resume-upload flag, so the receiver gets them in one value.
     */
    data class Next(val startIndex: Int, val currentIndex: Int, val fromResumeUpload: Boolean) : InterviewQuestionUiEffect()
    data class OpenDatePicker(val question: Question) : InterviewQuestionUiEffect()
    object Back : InterviewQuestionUiEffect()
    object OpenFilePicker : InterviewQuestionUiEffect()
}
