/*
 * Runs one apply attempt per call: it shows progress, records the start with the tracker, calls
 * the repository, and then routes the result to the interview screen, a success toast or a retry
 * dialog. The job, origin and method are read from the intent once and reused by every retry, so
 * each retry sends the same request.
 */
package com.valsatix.android.features.apply.presenter

import android.content.DialogInterface
import android.content.Intent
import com.valsatix.android.R
import com.valsatix.android.features.apply.ui.ApplyToJobWithInterviewUi
import com.valsatix.android.pojos.Job
import com.valsatix.android.repository.JobListingsRepository
import com.valsatix.android.tracking.ApplyTracker
import com.valsatix.android.utility.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

/**
 * Applies to the intent's job at once; a job with an interview goes on to the interview's start
 * screen, a failure offers to retry.
 */
class ApplyToJobWithInterviewPresenterImpl @AssistedInject constructor(
  @Assisted private val ui: ApplyToJobWithInterviewUi,
  @Assisted private val coroutineScope: CoroutineScope,
  private val logger: Logger,
  private val applyTracker: ApplyTracker,
  private val jobListingsRepository: JobListingsRepository,
) : ApplyToJobWithInterviewPresenter {
  private lateinit var job: Job
  private var origin: String? = null
  private var method: String? = null

  override fun onCreate(extras: Intent) {
    // A missing "job" extra throws at once, so the screen must be started with one; origin and
    // method may be absent and then stay null.
    job = extras.getParcelableExtra("job")!!
    origin = extras.getStringExtra("origin")
    method = extras.getStringExtra("method")
    apply()
  }

  private fun apply() {
    ui.showProgress(true, null)
    coroutineScope.launch {
      // The tracker start and the repository call share one try, so a failure in either one
      // becomes a null response and brings up the retry dialog.
      val response = try {
        applyTracker.start(job, true, origin, method).await()
        jobListingsRepository.apply(job, origin, method)
      } catch (e: Exception) {
        logger.e(e, "apply failed")
        null
      }
      // Progress is hidden on every path before any outcome is shown.
      ui.showProgress(false, null)
      when {
        response == null -> ui.showRetryDialog(R.string.job_apply_error_title, R.string.job_apply_error)
        // Both successful branches record the end before leaving; only a job with an interview
        // opens the interview screen, with the new response's id.
        response.job.hasInterview -> {
          applyTracker.end(response, true, origin, method, job.placementId)
          ui.startInterviewActivity(response.job, response.responseId)
          ui.finishActivity()
        }
        else -> {
          applyTracker.end(response, true, origin, method, job.placementId)
          ui.showToast(R.string.job_apply_success)
          ui.finishActivity()
        }
      }
    }
  }

  /**
   * Any positive click retries, whatever the request code, since the retry dialog is the only
   * dialog this presenter shows.
   */
  override fun onPositiveDialogClick(requestCode: Int, dialog: DialogInterface, whichButton: Int) = apply()

  /**
   * Declining the retry closes the screen without applying.
   */
  override fun onNegativeDialogClick(requestCode: Int, dialog: DialogInterface, whichButton: Int) = ui.finishActivity()

  /**
   * Nothing to release: the coroutine scope is supplied by the activity and ends with it.
   */
  override fun onDestroy() {}

  override fun onBackPressed() = ui.finishActivity()
}
