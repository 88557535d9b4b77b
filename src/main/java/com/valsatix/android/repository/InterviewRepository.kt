/*
 * Declares the contract for loading an interview response, holding the selected job and submitting
 * answers, with the latest fetched response and the current job exposed as observable state flows.
 */
package com.valsatix.android.repository

import com.valsatix.android.features.screeningquestions.interviewquestion.AnswerViewModel
import com.valsatix.android.pojos.Job
import com.valsatix.android.repository.response.InterviewResponse
import kotlinx.coroutines.flow.StateFlow

interface InterviewRepository {
    val interviewResponse: StateFlow<InterviewResponse?>
    suspend fun getInterviewResponse(responseId: String) : Result<InterviewResponse>
    val job: StateFlow<Job?>
    fun setJob(job: Job?)
    suspend fun uploadAnswer(
        responseId: String,
        questionId: String,
        answer: AnswerViewModel

    ): Result<InterviewResponse>
}
