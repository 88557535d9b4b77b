/*
 * onCreate builds the UI on the activity_start_interview layout and creates the presenter from the
 * factory with that UI and the navigator. It gives the UI its presenter and then passes the
 * starting intent to it. The presenter is destroyed before the activity.
 */
package com.valsatix.android.features.interviewquestion.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valsatix.android.R
import com.valsatix.android.features.common.navigator
import com.valsatix.android.features.interviewquestion.presenter.StartInterviewPresenter
import com.valsatix.android.features.interviewquestion.presenter.StartInterviewPresenterFactory
import com.valsatix.android.features.interviewquestion.ui.StartInterviewUiImpl
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.ReminderJob
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The older interview start screen: how many questions the employer asks, get started or be
 * reminded later.
 */
@AndroidEntryPoint
class StartInterviewActivity : Hilt_StartInterviewActivity() {
  @Inject
  lateinit var presenterFactory: StartInterviewPresenterFactory

  /**
   * Assigned in onCreate and read again in onDestroy.
   */
  lateinit var presenter: StartInterviewPresenter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_start_interview)

    val ui = StartInterviewUiImpl(this)
    presenter = presenterFactory.create(ui, navigator)
    ui.forward(presenter)
    // Runs last, once the UI can reach the presenter.
    presenter.onCreate(intent)
  }

  override fun onDestroy() {
    presenter.onDestroy()
    super.onDestroy()
  }

  /**
   * fromResumeUpload defaults to false; the job travels as a ReminderJob holding its name, the
   * hiring company's name (null when there is no company) and its listing key.
   */
  companion object {
    /** The interview of the job's application [responseId]; the presenter reads these extras. */
    fun newIntent(context: Context, job: Job, responseId: String, fromResumeUpload: Boolean = false): Intent =
      Intent(context, StartInterviewActivity::class.java)
        .putExtra("response_id", responseId)
        .putExtra("reminder_job", ReminderJob(job.name, job.hiringCompany?.name, job.listingKey))
        .putExtra("from_resume_upload", fromResumeUpload)
  }
}
