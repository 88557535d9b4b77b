package com.valsatix.android.features.interviewquestion.model

/**
 * The older interview screens' name for the screening questions' answer.
 */
typealias AnswerViewModel = com.valsatix.android.features.screeningquestions.interviewquestion.AnswerViewModel
