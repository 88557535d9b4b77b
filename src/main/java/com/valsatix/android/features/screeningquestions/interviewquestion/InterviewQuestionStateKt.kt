/*
 * Decides whether a question item counts as answered, which InterviewQuestionState uses to enable
 * its continue button.
 */
package com.valsatix.android.features.screeningquestions.interviewquestion

import com.valsatix.android.design.ui.textfield.PlainTextFieldState

internal val QuestionItem.isAnswered: Boolean
    get() {
        // An Error item, or any other item that is not a Success, never counts as answered.
        if (this !is QuestionItem.Success) return false

        val skippable = question.optional

        // An optional question passes even when empty, except a Number field whose non-blank text
        // is not Valid. That case blocks even when the question is optional.
        return when (this) {
            is QuestionItem.SimpleText -> text.text.isNotBlank() || skippable
            is QuestionItem.Number -> if (text.text.isBlank()) skippable else text is PlainTextFieldState.Valid
            is QuestionItem.Date -> text.text.isNotBlank() || skippable
            is QuestionItem.MultipleChoice -> selectedChoice != null || skippable
            is QuestionItem.MultipleAnswer -> selectedAnswers.isNotEmpty() || skippable
            is QuestionItem.Upload -> fileData != null || skippable
        }
    }
