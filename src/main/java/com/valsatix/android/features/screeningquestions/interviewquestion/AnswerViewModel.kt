package com.valsatix.android.features.screeningquestions.interviewquestion

import android.net.Uri
import com.valsatix.android.core.ext.RetrieveFileUtil

/**
 * The answer to one interview question: the chosen ids or typed values, or a file (picked as uri,
 * read into fileData for upload); startTime is when the question was shown.
 */
data class AnswerViewModel(
    val answer: List<String>? = null,
    val startTime: String? = null,
    val uri: Uri? = null,
    val fileData: RetrieveFileUtil.RetrieveFileResult.DataResult? = null,
)
