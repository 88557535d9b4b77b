/*
 * Holds one prebuilt composable lambda that draws the calendar icon with a localized content
 * description, so callers can reuse the same lambda instead of building a new one.
 */
package com.valsatix.android.features.screeningquestions.interviewquestion

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.valsatix.android.R

internal object ComposableSingletonsInterviewQuestionFragmentKt1 {
    val instance: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ico_calendar),
            contentDescription = stringResource(R.string.interview_question_calendar_content_description)
        )
    }
}
