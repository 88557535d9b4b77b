/*
 * Models each screening question as UI state: Error for a question that could not be shown, or a
 * Success subtype that carries the Question plus the input state its widget needs. Field subtypes
 * hold text-entry state and a keyboard type, Selector subtypes hold a choice list, and Upload
 * holds an optional picked file. The data classes let state be replaced through copy as the user
 * answers, and derived values such as limitDescription and pathEffect are computed at construction
 * from those fields.
 */
package com.valsatix.android.features.screeningquestions.interviewquestion

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.text.input.KeyboardType
import com.valsatix.android.R
import com.valsatix.android.core.ext.RetrieveFileUtil
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.ui.ChoiceComponentText
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.pojos.Question

sealed class QuestionItem {
    object Error : QuestionItem()

    sealed class Success(open val question: Question) : QuestionItem()

    sealed class Field(
        override val question: Question,
        open val text: PlainTextFieldState = PlainTextFieldState.Valid(),
        open val keyboardType: KeyboardType = KeyboardType.Text
    ) : Success(question)

    sealed class Selector(
        override val question: Question,
        open val choices: List<ChoiceComponentText>
    ) : Success(question)

    data class SimpleText(
        override val question: Question,
        override val text: PlainTextFieldState = PlainTextFieldState.Valid(),
        override val keyboardType: KeyboardType = KeyboardType.Text
    ) : Field(question, text, keyboardType)

    data class Number(
        override val question: Question,
        override val text: PlainTextFieldState = PlainTextFieldState.Valid(),
        override val keyboardType: KeyboardType = KeyboardType.Number
    ) : Field(question, text, keyboardType) {
        /**
         * Picks a hint from the question's bounds: minimum 1 and maximum 10 gives the "both"
         * string with 1 and 10, a minimum alone gives the min string, and no bounds gives null. As
         * a body property it is left out of equals and copy's parameters, but it is rebuilt from
         * question on every copy.
         */
        val limitDescription: StringWrapper? = when {
            question.answerMinimum != null && question.answerMaximum != null -> {
                StringWrapper.Resource(
                    R.string.interview_question_range_both,
                    question.answerMinimum,
                    question.answerMaximum
                )
            }
            question.answerMinimum != null -> {
                StringWrapper.Resource(
                    R.string.interview_question_range_min,
                    question.answerMinimum
                )
            }
            question.answerMaximum != null -> {
                StringWrapper.Resource(
                    R.string.interview_question_range_max,
                    question.answerMaximum
                )
            }
            else -> null
        }
    }

    /**
     * Date passes no keyboard type, so it gets Field's default of KeyboardType.Text.
     */
    data class Date(
        override val question: Question,
        override val text: PlainTextFieldState = PlainTextFieldState.Valid()
    ) : Field(question, text)

    data class MultipleChoice(
        override val question: Question,
        override val choices: List<ChoiceComponentText> = listOf(),
        val selectedChoice: Int? = null
    ) : Selector(question, choices)

    /**
     * Answers are kept as a Set, so adding the same Int twice still leaves one entry.
     */
    data class MultipleAnswer(
        override val question: Question,
        override val choices: List<ChoiceComponentText> = listOf(),
        val selectedAnswers: Set<Int> = setOf(),
    ) : Selector(question, choices)

    data class Upload(
        override val question: Question,
        val fileData: RetrieveFileUtil.RetrieveFileResult.DataResult? = null,
    ) : Success(question) {
        /**
         * Stays true until fileData is set, so the upload prompt shows only while no file is
         * picked.
         */
        val showUploadFile: Boolean = fileData == null

        // Dashed outline shown while no file has been picked
        val pathEffect: PathEffect? = if (fileData == null) {
            // Draws dashes 10 units long with 10-unit gaps, starting at phase 0.
            PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
        } else null
    }
}
