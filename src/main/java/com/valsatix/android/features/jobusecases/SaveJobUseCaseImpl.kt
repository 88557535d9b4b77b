/*
 * Toggles a job's saved state and reports the outcome as events on a cold flow, so nothing runs
 * until the caller collects it. A null job or a signed-out user ends with a single event.
 * Otherwise the repository's boolean result picks the error, saved or unsaved message, and
 * ZrTracker records only saves, never unsaves.
 */
package com.valsatix.android.features.jobusecases

import com.valsatix.android.R
import com.valsatix.android.features.common.LoginToPerformAction
import com.valsatix.android.features.common.OneTimeEvent
import com.valsatix.android.features.common.SnackAction
import com.valsatix.android.features.common.SnackEvent
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.pojos.Job
import com.valsatix.android.repository.JobListingsRepository
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.savejob.SaveJobEndEvent
import com.valsatix.android.tracking.events.savejob.SaveJobStartEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SaveJobUseCaseImpl @Inject constructor(
    private val jobListingsRepository: JobListingsRepository,
    private val loginRepository: LoginRepository,
    private val tracker: ZrTracker,
) : SaveJobUseCase {

    override suspend fun onSaveClick(job: Job?, useCompose: Boolean): Flow<OneTimeEvent> = flow {
        if (job == null) {
            emit(SnackEvent(R.string.job_save_error, useCompose = useCompose))
            return@flow
        }
        if (!loginRepository.isUserLoggedIn()) {
            // No save is attempted; the request code and listing key let the sign-in answer name
            // the action and job it was for.
            emit(LoginToPerformAction(REQUEST_CODE_SAVE, job.listingVersionKey))
            return@flow
        }
        val save = !job.saved
        if (save) tracker.track(SaveJobStartEvent(job.isZrJob))
        val saved = jobListingsRepository.saveJob(job, save)
        // Failure is tested first, so a failed unsave also shows the save error. The undo action
        // carries the job marked unsaved, so pressing it runs onSaveClick again with save = true.
        when {
            !saved -> emit(SnackEvent(R.string.job_save_error, useCompose = useCompose))
            save -> {
                tracker.track(SaveJobEndEvent())
                emit(SnackEvent(R.string.job_saved, SnackAction.ViewSavedJobs, useCompose))
            }
            else -> emit(SnackEvent(R.string.job_unsaved, SnackAction.SaveJob(job.copy(saved = false)), useCompose))
        }
    }

    companion object {
        /** The sign-in asked for before saving (201 dismisses, 203 applies). */
        const val REQUEST_CODE_SAVE = 202
    }
}
