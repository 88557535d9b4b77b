/*
 * Declares the calls a paged interview question screen makes into its presenter: setup from the
 * launch intent, continue and back taps, file picking and its result, answered-state broadcasts
 * and teardown.
 */
package com.valsatix.android.features.interviewquestion.presenter

import android.content.Intent
import com.valsatix.android.app.eventbus.QuestionAnsweredBroadcast

/**
 * The older interview questions, one page each: each answer is saved before the next page; the
 * last one completes the application.
 */
interface InterviewQuestionPresenter {
  fun onCreate(intent: Intent)
  /**
   * index is the page whose answer is read from the UI and uploaded.
   */
  fun onContinueClick(index: Int)
  fun onUploadFileClick()
  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
  fun onBackPressed()
  fun onEvent(event: QuestionAnsweredBroadcast)
  fun onDestroy()
}
