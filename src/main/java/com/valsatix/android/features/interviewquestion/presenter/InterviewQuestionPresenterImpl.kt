/*
 * Drives a paged interview. onCreate reads the response id, listing key, per-page answers and
 * launch origin from the intent, then shows page 0. Each continue uploads that page's answer
 * through InterviewResource. On success the presenter either moves to the next page or, on the
 * last page, finishes if the server reports the interview complete or sufficient. Finishing tracks
 * the events, cancels the reminder, marks the application complete and closes the screen, and it
 * returns a result only when the screen was started from a resume upload. Continue is enabled by
 * QuestionAnsweredBroadcast events from the event bus, and onDestroy unregisters from the bus and
 * drops the Rx subscriptions held in trash.
 */
package com.valsatix.android.features.interviewquestion.presenter

import android.app.Activity
import android.content.Intent
import com.valsatix.android.R
import com.valsatix.android.app.eventbus.EventBusProxy
import com.valsatix.android.app.eventbus.QuestionAnsweredBroadcast
import com.valsatix.android.app.managers.InterviewReminderManager
import com.valsatix.android.features.common.Navigator
import com.valsatix.android.features.common.presenter.BasePresenter
import com.valsatix.android.features.interviewquestion.ui.InterviewQuestionUi
import com.valsatix.android.pojos.Answer
import com.valsatix.android.repository.JobListingsRepository
import com.valsatix.android.repository.manager.InterviewResource
import com.valsatix.android.repository.response.InterviewResponse
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.interview.CompleteInterviewEvent
import com.valsatix.android.tracking.events.interview.InterviewEndEvent
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

/**
 * onCreate must run before any other call, because responseId and listingKey are lateinit and
 * every later step reads them.
 */
class InterviewQuestionPresenterImpl @AssistedInject constructor(
  @Assisted private val ui: InterviewQuestionUi,
  @Assisted private val navigator: Navigator,
  @Assisted private val scope: CoroutineScope,
  private val tracker: ZrTracker,
  private val reminderManager: InterviewReminderManager,
  private val interviewResource: InterviewResource,
  private val eventBus: EventBusProxy,
  private val jobListingsRepository: JobListingsRepository,
) : BasePresenter(), InterviewQuestionPresenter {

  /**
   * This extra is required: the !! in onCreate throws if the intent lacks it.
   */
  private lateinit var responseId: String
  private lateinit var listingKey: String
  /**
   * Holds one entry per page, so index i is page i, and that entry's question id tags the uploaded
   * answer.
   */
  private var answers: List<Answer> = emptyList()
  private var fromResumeUpload = false

  override fun onCreate(intent: Intent) {
    // The check keeps a second onCreate on the same instance from registering twice.
    if (!eventBus.isRegistered(this)) eventBus.register(this)
    responseId = intent.getStringExtra("response_id")!!
    listingKey = intent.getStringExtra("listing_key").orEmpty()
    answers = intent.getParcelableArrayListExtra<Answer>("answers").orEmpty()
    fromResumeUpload = intent.getBooleanExtra("from_resume_upload", false)
    ui.setAnswer(answers)
    showPage(0)
  }

  override fun onContinueClick(index: Int) {
    // A page whose holder is gone, or that has no answer yet, has nothing to save.
    val answer = ui.getAnswer(index) ?: return
    ui.hideKeyboardIfExists(index)
    ui.showProgress(true)
    // The question id comes from the intent's answers list and is empty when that answer has no
    // question, while the answer text comes from the UI.
    interviewResource.uploadAnswers(responseId, answers[index].question?.id.orEmpty(), answer)
      .subscribe({ onAnswerSaved(index, it) }, { onAnswerFailed(it) })
      .addTo(trash)
  }

  private fun onAnswerSaved(index: Int, response: InterviewResponse) {
    ui.showProgress(false)
    // showNextQuestion returns false when no page follows, and only then does the server's
    // response decide whether the interview completes.
    if (ui.showNextQuestion()) {
      showPage(index + 1)
    } else if (response.isCompleteOrSufficient()) {
      complete()
    }
  }

  private fun onAnswerFailed(e: Throwable) {
    Timber.e(e)
    ui.showProgress(false)
    ui.showToast(e.message ?: "")
  }

  /** The bar and the button follow the page shown: the last page's button finishes. */
  private fun showPage(index: Int) {
    // Shows the share of pages before this one. With 4 pages, page 2 gives 2*100/4 = 50 and the
    // last page gives 75. coerceAtLeast(1) keeps an empty list from dividing by zero.
    ui.setBarPercent(index * 100 / answers.size.coerceAtLeast(1))
    // Only the last index gets the finish label. With no answers, size - 1 is -1, so page 0 shows
    // continue.
    ui.setContinueButtonText(
      if (index == answers.size - 1) R.string.interview_question_finish_interview else R.string.action_continue
    )
  }

  private fun complete() {
    tracker.track(CompleteInterviewEvent())
    tracker.track(InterviewEndEvent(interviewCompleted = true, leaveInterviewTapped = false))
    reminderManager.cancel(responseId)
    // Runs in a coroutine so the close waits until the suspending repository call has marked the
    // listing complete.
    scope.launch {
      jobListingsRepository.markJobApplicationComplete(listingKey)
      if (fromResumeUpload) navigator.setActivityResult(Activity.RESULT_OK, Intent().putExtra("from_resume_upload", true))
      navigator.close()
    }
  }

  override fun onUploadFileClick() {
    ui.startDocumentPickerActivity(REQUEST_FILE)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    val uri = data?.data
    // Only a successful pick for REQUEST_FILE that carries a uri reaches the UI; cancellations and
    // other request codes are ignored.
    if (requestCode == REQUEST_FILE && resultCode == Activity.RESULT_OK && uri != null) ui.setFileInfo(uri)
  }

  /** Back goes to the previous question; from the first, quitting asks first. */
  override fun onBackPressed() {
    if (ui.showPreviousQuestion()) {
      // showPreviousQuestion has already moved the pager back, so the index read here is that of
      // the newly shown page.
      showPage(ui.getCurrentQuestionIndex())
    } else {
      ui.showQuitConfirmDialog {
        tracker.track(InterviewEndEvent(interviewCompleted = false, leaveInterviewTapped = true))
        navigator.close()
      }
    }
  }

  @Subscribe
  override fun onEvent(event: QuestionAnsweredBroadcast) {
    // The broadcast says whether the current page has an answer, and that enables or disables
    // continue.
    ui.setContinueButtonEnabled(event.answered)
  }

  override fun onDestroy() {
    if (eventBus.isRegistered(this)) eventBus.unregister(this)
    unsubscribeAll()
  }

  private companion object {
    /**
     * The request code that onUploadFileClick sends and onActivityResult matches.
     */
    const val REQUEST_FILE = 7
  }
}
