/*
 * Declares the step that runs when the web screening page reports a result and maps it to a
 * PostScreeningDestination.
 */
package com.valsatix.android.features.jobusecases

import com.valsatix.android.features.web.MawiRequest

interface PostScreeningQuestionsUseCase {
    /**
     * Handles the web screening page's result resultKey for request: a finished questionnaire
     * completes the application. Returns where to go next.
     */
    suspend fun onResult(resultKey: String, request: MawiRequest): PostScreeningDestination
}
