/*
 * Navigation event for a web page with a screening-questions request. The top bar is shown by
 * default with a preset title.
 */
package com.valsatix.android.features.common

import androidx.annotation.StringRes
import com.valsatix.android.R
import com.valsatix.android.features.web.MawiRequest

data class WebScreeningQuestions(
    val url: String,
    val showTopBar: Boolean = true,
    @StringRes
    val topBarTitle: Int = R.string.start_interview_activity_label,
    val request: MawiRequest.ScreeningQuestions,
) : NavigationEvent()
