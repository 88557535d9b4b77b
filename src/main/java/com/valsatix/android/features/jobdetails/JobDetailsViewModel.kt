/*
 * Holds the job shown on the details page and runs every action taken on it, answering the screen
 * only through one-time events. The job comes from the repository's jobDetailsFlow. When the
 * arguments name an id the repository does not hold, init fetches that job and stores it there,
 * and jobFlow then emits it. Taps arrive directly or through handlePrimaryActionClick, which calls
 * back into this class's UiJobPrimaryActionHandler methods. Each of those launches a use case in
 * viewModelScope and forwards its events to eventChannel.
 */
package com.valsatix.android.features.jobdetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.app.core.RequestCodes
import com.valsatix.android.features.common.OneTimeEvent
import com.valsatix.android.features.common.OpenExternalJob
import com.valsatix.android.features.common.ShareChooser
import com.valsatix.android.features.dismissjob.DismissJobUseCase
import com.valsatix.android.features.jobdetails.usecases.TrackNotificationUseCase
import com.valsatix.android.features.jobui.UiJobPrimaryActionHandler
import com.valsatix.android.features.jobui.handlePrimaryActionClick
import com.valsatix.android.features.jobusecases.CollectInfoToApplyUseCase
import com.valsatix.android.features.jobusecases.FinishApplicationUseCase
import com.valsatix.android.features.jobusecases.OneTapApplyUseCase
import com.valsatix.android.features.jobusecases.SaveJobUseCase
import com.valsatix.android.features.jobusecases.SaveJobUseCaseImpl
import com.valsatix.android.features.login.LoginResult
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.UiJob
import com.valsatix.android.pojos.UiJobDetails
import com.valsatix.android.pojos.primaryAction
import com.valsatix.android.repository.JobListingsRepository
import com.valsatix.android.repository.api.JobApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The page of the job set aside in the job listings repository, or of the job loaded by its id
 * when none is (one opened from a notification tracks it): viewing it is tracked once; its
 * primary action applies (or opens the job on its site), and it can be saved, shared or
 * dismissed. autoApply starts the primary action as soon as the page opens.
 */
@HiltViewModel
class JobDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val jobListingsRepository: JobListingsRepository,
    private val loginRepository: LoginRepository,
    private val jobApi: JobApi,
    private val saveJobUseCase: SaveJobUseCase,
    private val dismissJobUseCase: DismissJobUseCase,
    private val collectInfoToApplyUseCase: CollectInfoToApplyUseCase,
    private val oneTapApplyUseCase: OneTapApplyUseCase,
    private val finishApplicationUseCase: FinishApplicationUseCase,
    private val trackNotificationUseCase: TrackNotificationUseCase,
) : ViewModel(), UiJobPrimaryActionHandler {

    /**
     * The arguments are read once, at construction. origin goes to every use case, and
     * defaultMethodOverride is used whenever a caller gives no method.
     */
    private val args = JobDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val origin = args.origin
    private val defaultMethodOverride = "job_details"

    /**
     * Each repository emission is mapped, jobs with another id are dropped, and the sign-in state
     * is captured at that moment. Eagerly starts collecting at once, and the null start value
     * stands for loading.
     */
    val jobFlow: StateFlow<UiJobDetails?> = jobListingsRepository.jobDetailsFlow
        .map { job -> job?.takeIf(::isThisJob)?.let { UiJobDetails(it, loginRepository.isUserLoggedIn()) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * BUFFERED lets send return without waiting for a collector. receiveAsFlow hands each event to
     * a single collector once, so an event is not replayed after rotation.
     */
    private val eventChannel = Channel<OneTimeEvent>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    init {
        // Notification tracking runs in its own coroutine, so it never delays loading the job.
        args.pid?.let { viewModelScope.launch { trackNotificationUseCase.trackNotification(it, args.encryptedId) } }
        viewModelScope.launch {
            // A matching job already in the repository is used as it is. Otherwise, when there is
            // an id, the job is fetched and stored. A failed fetch is logged and leaves job null,
            // so the page stays loading. Example: opened with id abc while the repository holds
            // job xyz, the filter rejects xyz, abc is fetched and set, and jobFlow then shows it.
            val job = jobListingsRepository.jobDetailsFlow.value?.takeIf(::isThisJob)
                ?: args.encryptedId?.let { encryptedId ->
                    runCatching { jobApi.job(encryptedId) }.onFailure { Timber.e(it, "job_error") }.getOrNull()
                        ?.also { jobListingsRepository.setJobDetails(it) }
                }
            // The view call runs as a child coroutine, so autoApply does not wait for it; a
            // failure is only logged.
            job?.encryptedId?.let { encryptedId ->
                launch { runCatching { jobApi.viewJob(encryptedId) }.onFailure { Timber.e(it, "view_job_error") } }
            }
            // autoApply does nothing without a job. The UiJobDetails is built here because jobFlow
            // may not have emitted the job yet.
            if (args.autoApply && job != null) onPrimaryActionClick(UiJobDetails(job, loginRepository.isUserLoggedIn()))
        }
    }

    /** A page opened by id shows that job only, not one set aside for an earlier page. */
    private fun isThisJob(job: Job) = args.encryptedId == null || job.encryptedId == args.encryptedId

    /**
     * handlePrimaryActionClick routes the action back to one of the overrides below and passes
     * job_details as the method.
     */
    fun onPrimaryActionClick(uiJob: UiJob) {
        handlePrimaryActionClick(uiJob.primaryAction, uiJob, defaultMethodOverride)
    }

    /** On the job's own page, the details are the job on its site. */
    override fun onViewDetailsActionClick(uiJob: UiJob) {
        viewModelScope.launch { eventChannel.send(OpenExternalJob(uiJob.job)) }
    }

    override fun onFinishApplicationActionClick(uiJob: UiJob) {
        viewModelScope.launch { eventChannel.send(finishApplicationUseCase.finishApplication(uiJob, origin)) }
    }

    override fun onOneTapActionClick(uiJob: UiJob, methodOverride: String?) {
        viewModelScope.launch {
            oneTapApplyUseCase.apply(uiJob.job, origin, methodOverride ?: defaultMethodOverride)
                .collect { eventChannel.send(it) }
        }
    }

    override fun onCollectInfoToApplyActionClick(uiJob: UiJob, methodOverride: String?) {
        viewModelScope.launch {
            // When screening questions are all that is missing, the one-tap path runs, and it
            // leads to those questions after applying. Otherwise the collect-info use case may
            // return no event, and then nothing is sent.
            if (collectInfoToApplyUseCase.isOnlyMissingScreeningQuestions(uiJob.job)) {
                onOneTapActionClick(uiJob, methodOverride)
            } else {
                collectInfoToApplyUseCase.apply(uiJob.job, origin, methodOverride ?: defaultMethodOverride)
                    ?.let { eventChannel.send(it) }
            }
        }
    }

    fun onSaveClick() {
        // Returns silently while the page is loading; share and dismiss do the same.
        val job = jobFlow.value?.job ?: return
        viewModelScope.launch { saveJobUseCase.onSaveClick(job).collect { eventChannel.send(it) } }
    }

    fun onShareClick() {
        val job = jobFlow.value?.job ?: return
        val url = job.url ?: return
        viewModelScope.launch { eventChannel.send(ShareChooser(job.name.orEmpty(), url)) }
    }

    fun onDismissClick() {
        val job = jobFlow.value?.job ?: return
        viewModelScope.launch {
            dismissJobUseCase.dismissJob(job, origin, closeOnSuccess = true).collect { eventChannel.send(it) }
        }
    }

    /** Signed in at an action's request (LoginToPerformAction), the action goes on. */
    fun onLoginResult(result: LoginResult) {
        // A failed or cancelled sign-in does nothing, and so does any request code not listed
        // below.
        if (!result.loggedIn) return
        when (result.requestCode) {
            RequestCodes.LOGIN_TO_DISMISS -> onDismissClick()
            SaveJobUseCaseImpl.REQUEST_CODE_SAVE -> onSaveClick()
            // jobFlow maps only on repository emissions, so its value still carries the signed-out
            // flag. The copy marks it signed in before the primary action is worked out again.
            RequestCodes.LOGIN_TO_SEE_JOB_DETAILS -> jobFlow.value?.let { onPrimaryActionClick(it.copy(userLoggedIn = true)) }
        }
    }
}
