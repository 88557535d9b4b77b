/*
 * Holds the state of the interview question screen and derives the title, button label, progress
 * and visibility flags from it.
 */
package com.valsatix.android.features.screeningquestions.interviewquestion

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.pojos.Job

data class InterviewQuestionState(
    val job: Job? = null,
    val item: QuestionItem = QuestionItem.Error,
    val index: Int = 0,
    val numAnswers: Int = 0,
    val showContinueProgress: Boolean = false,
    val showExitModal: Boolean = false,
) {
    /**
     * The title shows a 1-based position: index 2 with 5 answers gives 3 and 5.
     */
    val title: StringWrapper = StringWrapper.Resource(R.string.interview_question_title, index + 1, numAnswers)

    /**
     * The last question shows the finish label. With numAnswers 5 that is index 4; with numAnswers
     * 0, every index qualifies.
     */
    val cta = if (index >= numAnswers - 1) {
        R.string.interview_question_finish_interview
    } else {
        R.string.action_continue
    }

    /**
     * The denominator is numAnswers + 1, so progress stays below 1 on the last question: index 4
     * of 5 gives 5/6.
     */
    val progress = (index.toFloat() + 1) / (numAnswers + 1)

    val showContinue = item != QuestionItem.Error
    val enableContinue = item.isAnswered
    val showOptional = item is QuestionItem.Success && item.question.optional
}
