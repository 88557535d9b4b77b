/*
 * Drives the start-interview screen from the launching intent's response id, reminder job and
 * resume-upload flag. onCreate stores these and starts loading the interview response. A
 * successful load caches its answers and shows the question count, and a failed load switches the
 * button to a retry label. The action button then opens the question flow with the cached answers,
 * or reloads while none are cached. "Remind me later" tracks start and end events around a dialog,
 * schedules a reminder and closes the screen. Subscriptions are added to trash, and onDestroy
 * calls unsubscribeAll.
 */
package com.valsatix.android.features.interviewquestion.presenter

import android.app.Activity
import android.content.Intent

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred

import com.valsatix.android.R
import com.valsatix.android.app.managers.InterviewReminderManager
import com.valsatix.android.features.common.Navigator
import com.valsatix.android.features.common.presenter.BasePresenter
import com.valsatix.android.features.interviewquestion.ui.StartInterviewUi
import com.valsatix.android.pojos.Answer
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.ReminderJob
import com.valsatix.android.repository.manager.InterviewResource
import com.valsatix.android.repository.response.InterviewResponse
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.interview.InterviewReminderEnd
import com.valsatix.android.tracking.events.interview.InterviewReminderStart
import com.valsatix.android.utils.Logging
import com.valsatix.model.Company

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import io.reactivex.rxkotlin.addTo

import timber.log.Timber

@StabilityInferred(parameters = 0)
class StartInterviewPresenterImpl @AssistedInject constructor(
  @Assisted private val ui: StartInterviewUi,
  @Assisted private val navigator: Navigator,
  private val tracker: ZrTracker,
  private val interviewResource: InterviewResource,
  private val reminderManager: InterviewReminderManager
) : BasePresenter(), StartInterviewPresenter, Logging {

  /**
   * Stays null until a load succeeds, and onGetStartedClick treats null as the signal to load
   * again.
   */
  private var answers: List<Answer>? = null
  private lateinit var responseId: String
  private lateinit var reminderJob: ReminderJob
  private var fromResumeUpload = false

  override fun onCreate(intent: Intent) {
    // onCreate has to run before the other methods, because the lateinit fields are set only here;
    // a missing extra throws at the non-null assertion.
    responseId = intent.getStringExtra("response_id")!!
    reminderJob = intent.getParcelableExtra("reminder_job")!!
    fromResumeUpload = intent.getBooleanExtra("from_resume_upload", false)
    loadAnswers()
  }

  override fun onGetStartedClick() {
    // Inside apply, this is the cached answers list, so a null here means no successful load yet.
    answers.apply {
      if (this != null)
        navigator.goToInterviewQuestion(responseId, reminderJob.jobListingKey, this, fromResumeUpload)
      else
        loadAnswers()
    }
  }

  override fun onRemindMeLaterClick() {
    tracker.track(InterviewReminderStart())
    ui.showReminderDialog {
      tracker.track(InterviewReminderEnd())
      // Schedules a job built from the name, company and listing key of the held ReminderJob.
      reminderManager.schedule(responseId, Job(listingKey = reminderJob.jobListingKey.orEmpty(), name = reminderJob.name, hiringCompany = Company(name = reminderJob.company.orEmpty())))
      // An OK result carrying the resume-upload flag is set only when the screen was opened from
      // resume upload; otherwise it closes with no result set.
      if (fromResumeUpload) navigator.apply {
        setActivityResult(Activity.RESULT_OK, Intent().apply {
          putExtra("from_resume_upload", true)
        })
      }

      navigator.close()
    }
  }

  override fun onDestroy() {
    unsubscribeAll()
  }

  @VisibleForTesting
  internal fun loadAnswers() {
    // The outcome arrives through either onInterviewLoaded or onInterviewLoadFailed.
    interviewResource.getInterviewResponse(responseId)
      .subscribe(
        { onInterviewLoaded(it) },
        { onInterviewLoadFailed(it) }
      )
      .addTo(trash)
  }

  private fun onInterviewLoaded(response: InterviewResponse) {
    // The questions are used only for their count, which equals the number of answers.
    val questions = response.answers.map { it.question }
    answers = response.answers

    ui.apply {
      showNumberQuestionText(questions.size)
      setActionButton(R.string.start_interview_action)
    }
  }

  private fun onInterviewLoadFailed(e: Throwable) {
    e.message?.let { ui.showToast(it) }
    // After a failure the answers stay null, so the next tap on this button calls loadAnswers
    // again.
    ui.setActionButton(R.string.start_interview_retry_action)
    Timber.e(e)
  }
}
