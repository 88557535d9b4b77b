/*
 * Declares interview operations keyed by a response id: fetching the interview, uploading answers
 * per question id, and sending one answer with optional Base64 file data. Every result is an
 * RxJava Observable.
 */
package com.valsatix.android.repository.manager

import com.valsatix.android.features.interviewquestion.model.AnswerViewModel
import com.valsatix.android.repository.response.InterviewResponse
import io.reactivex.Observable

interface InterviewResource {

    fun getInterviewResponse(responseId: String): Observable<InterviewResponse>

    fun uploadAnswers(responseId: String, questionAnswers: Map<String, AnswerViewModel>): Observable<Int>

    fun uploadAnswers(responseId: String, questionId: String, answer: AnswerViewModel): Observable<InterviewResponse>

    /**
     * The three upload parameters default to null, so a text-only answer can leave them out.
     */
    fun answerQuestion(
        responseId: String,
        answer: String?,
        questionId: String,
        startTime: String?,
        uploadData: String? = null,
        uploadFileName: String? = null,
        mimeType: String? = null
    ): Observable<InterviewResponse>
}
