/*
 * Implements the interview repository by calling the interview API on the injected I/O dispatcher,
 * catching exceptions and returning them as failed Results. A successful fetch also stores its
 * response in a state flow for observers. The selected job sits in a second flow that callers set
 * directly. Answer uploads flatten the answer list into one string and send file data when it is
 * present, all through one private submit method.
 */
package com.valsatix.android.repository

import com.valsatix.android.core.RepositoryMainCoroutineScope
import com.valsatix.android.features.screeningquestions.interviewquestion.AnswerViewModel
import com.valsatix.android.pojos.Job
import com.valsatix.android.repository.api.InterviewApi
import com.valsatix.android.repository.response.InterviewResponse
import com.valsatix.android.runtime.modules.IoDispatcher
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import timber.log.Timber

@Singleton
class InterviewRepositoryImpl @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    @RepositoryMainCoroutineScope private val scope: CoroutineScope,
    private val interviewApi: InterviewApi
) : InterviewRepository {

    /**
     * Starts null, and only getInterviewResponse writes it, so a failed fetch keeps the previous
     * value.
     */
    private val _interviewResponse: MutableStateFlow<InterviewResponse?> = MutableStateFlow(null)
    override val interviewResponse: StateFlow<InterviewResponse?> =
        _interviewResponse.asStateFlow()

    /**
     * Starts null and changes only through setJob.
     */
    private val _job: MutableStateFlow<Job?> = MutableStateFlow(null)
    override val job: StateFlow<Job?> = _job.asStateFlow()

    /**
     * The file arguments default to null, so text-only answers leave them out; the returned
     * response goes back to the caller without being stored in interviewResponse.
     */
    private suspend fun answerQuestion(
        responseId: String,
        questionId: String,
        answer: String?,
        startTime: String?,
        base64Data: String? = null,
        mImageName: String? = null,
        mimeType: String? = null
    ): Result<InterviewResponse> = withContext(dispatcher) {
        return@withContext try {
            val interviewQuestions = interviewApi.answerInterviewQuestion(
                responseId,
                questionId,
                uploadData = base64Data,
                answer = answer,
                startTime = startTime,
                fileName = mImageName,
                mimeType = mimeType
            )
            Result.success(interviewQuestions)
        } catch (e: Exception) {
            // Logs under a fixed tag, so callers check the Result instead of catching.
            Timber.e(e, "answer_question_error")
            Result.failure(e)
        }
    }

    override suspend fun getInterviewResponse(responseId: String): Result<InterviewResponse> {
        return withContext(dispatcher) {
            return@withContext try {
                val interviewQuestions = interviewApi.fetchInterview(responseId)
                // Set only after the fetch returns without throwing.
                _interviewResponse.value = interviewQuestions
                Result.success(interviewQuestions)
            } catch (e: Exception) {
                Timber.e(e, "fetch_interview_error")
                Result.failure(e)
            }
        }
    }

    override fun setJob(job: Job?) {
        // Replaces the held job; passing null clears it.
        _job.value = job
    }

    override suspend fun uploadAnswer(
        responseId: String,
        questionId: String,
        answer: AnswerViewModel
    ): Result<InterviewResponse> {

        // A null or empty list gives null, a single entry is sent as it is, and several are joined
        // with commas, so ["a", "b"] becomes "a,b".
        val answerToSubmit =
            if (answer.answer.isNullOrEmpty()) null else if (answer.answer.size == 1) answer.answer.first() else answer.answer.joinToString(
                ","
            )

        // Without file data only the answer text and start time are sent; otherwise the file's
        // upload data, name and MIME type go along too.
        return if (answer.fileData == null) answerQuestion(
            responseId,
            questionId,
            answerToSubmit,
            answer.startTime
        )
        else if (answer.fileData == null) Result.failure(IllegalStateException("unable to retrieve file data"))
        else answerQuestion(
            responseId,
            questionId,
            answerToSubmit,
            answer.startTime,
            answer.fileData.uploadData,
            answer.fileData.fileName,
            answer.fileData.mimeType
        )
    }
}
