/*
 * Implements InterviewResource over InterviewApi as a singleton. Each answer's string list is
 * first reduced to one value. If the answer carries a uri, getFileData reads the file, checks its
 * MIME type and size, and Base64-encodes it. flatMap then passes the data, file name and MIME type
 * to answerQuestion. Requests run on the io scheduler and results arrive on the Android main
 * thread.
 */
package com.valsatix.android.repository.manager

import android.content.Context
import android.net.Uri
import android.util.Base64
import com.jakewharton.byteunits.DecimalByteUnit
import com.valsatix.android.R
import com.valsatix.android.app.constants.Constants
import com.valsatix.android.features.interviewquestion.model.AnswerViewModel
import com.valsatix.android.repository.api.InterviewApi
import com.valsatix.android.repository.response.InterviewResponse
import com.valsatix.android.utils.extension.UriInfo
import com.valsatix.android.utils.extension.getUriInfo
import com.valsatix.android.utils.io.Io
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.FileInputStream
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class InterviewResourceManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val api: InterviewApi
) : InterviewResource {

    /**
     * This uses decimal units, so the limit is 10 × 1,000,000 = 10,000,000 bytes, not 10 ×
     * 1,048,576.
     */
    private val maxFileSize = DecimalByteUnit.MEGABYTES.toBytes(10)
    /**
     * The allowed types are copied into a set so getFileData can test membership.
     */
    private val validMimeTypes = setOf<String>(*Constants.QUESTION_MIME_TYPES)

    override fun getInterviewResponse(responseId: String): Observable<InterviewResponse> =
        api.getInterview(responseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun uploadAnswers(
        responseId: String,
        questionAnswers: Map<String, AnswerViewModel>
    ): Observable<Int> {
        val observables = ArrayList<Observable<InterviewResponse>>()
        for ((questionId, questionAnswer) in questionAnswers) {
            // The list is reduced to one value: null or empty gives null, ["a"] gives "a", and
            // ["a","b"] gives "a,b".
            val answer = when {
                questionAnswer.answer.isNullOrEmpty() -> null
                questionAnswer.answer.size == 1 -> questionAnswer.answer[0]
                else -> questionAnswer.answer.joinToString(",")
            }

            val observable = if (questionAnswer.uri != null)
                getFileData(questionAnswer.uri!!).flatMap { (uriInfo, data) ->
                    answerQuestion(
                        responseId,
                        answer,
                        questionId,
                        questionAnswer.startTime,
                        data,
                        uriInfo.fileName,
                        uriInfo.mimeType
                    )
                } else answerQuestion(responseId, answer, questionId, questionAnswer.startTime)

            // Each upload is subscribed on its own io thread, so zip runs the uploads in parallel
            // rather than one after another.
            observables += observable.subscribeOn(Schedulers.io())
        }

        // Each answerQuestion emits one response, so zip emits the number of answers once. Any
        // failed upload fails the whole result, and an empty map completes without emitting.
        return Observable.zip(observables) { it.size }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Uses the same reduction and file path as the map variant but returns the server's response
     * for one question.
     */
    override fun uploadAnswers(responseId: String, questionId: String, answer: AnswerViewModel): Observable<InterviewResponse> {
        val answerText = when {
            answer.answer.isNullOrEmpty() -> null
            answer.answer.size == 1 -> answer.answer[0]
            else -> answer.answer.joinToString(",")
        }

        val observable = if (answer.uri != null)
            getFileData(answer.uri!!).flatMap { (uriInfo, data) ->
                answerQuestion(
                    responseId,
                    answerText,
                    questionId,
                    answer.startTime,
                    data,
                    uriInfo.fileName,
                    uriInfo.mimeType
                )
            } else answerQuestion(responseId, answerText, questionId, answer.startTime)

        return observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun answerQuestion(
        responseId: String,
        answer: String?,
        questionId: String,
        startTime: String?,
        uploadData: String?,
        uploadFileName: String?,
        mimeType: String?
    ): Observable<InterviewResponse> =
        api.answerQuestion(
            responseId, questionId, answer, startTime,
            uploadData, uploadFileName, mimeType
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * fromCallable delays the read until subscription and turns thrown exceptions into onError.
     */
    internal fun getFileData(uri: Uri): Observable<Pair<UriInfo, String>> = Observable.fromCallable {
        val resources = context.resources
        val uriInfo = context.getUriInfo(uri)
        // The type check runs before the file is opened, so a file of the wrong type is never
        // read.
        if ((uriInfo.mimeType ?: "") in validMimeTypes) {
            try {
                // A file-scheme uri is read from its path directly, and any other scheme goes
                // through the ContentResolver.
                val stream = if (uri.scheme == "file") FileInputStream(uri.path) else context.contentResolver.openInputStream(uri)
                val data = Io.toByteArray(stream)
                // The size is checked after the whole file is in memory: 12,000,000 bytes exceeds
                // 10,000,000 and is rejected.
                if (data.size > maxFileSize) throw Exception(resources.getString(R.string.upload_resume_file_too_large))
                uriInfo to Base64.encodeToString(data, Base64.DEFAULT)
            } catch (e :OutOfMemoryError) {
                Timber.e(e, "Received OutOfMemoryError filename=%s, mimeType=%s", uriInfo.fileName, uriInfo.mimeType)
                throw Exception(resources.getString(R.string.upload_resume_file_too_large))
            }
        } else throw Exception(resources.getString(R.string.upload_resume_invalid_file_type))
    }.subscribeOn(Schedulers.io())
}
