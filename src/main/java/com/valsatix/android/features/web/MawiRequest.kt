package com.valsatix.android.features.web

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a web page of the Mawi client (the in-app web flows) was opened for; it comes back with the
 * page's result so the opener knows what finished.
 */
sealed class MawiRequest : Parcelable {
    /**
     * The screening questions of the application responseId to the job listingKey;
     * followsNewResumeUpload when the user applied with a resume file just uploaded.
     */
    @Parcelize
    data class ScreeningQuestions(
        val listingKey: String,
        val responseId: String,
        val followsNewResumeUpload: Boolean = false,
    ) : MawiRequest()
}
