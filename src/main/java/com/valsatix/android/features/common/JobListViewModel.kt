/*
 * Shared card behaviour for the job lists. Each click runs a use case in viewModelScope and
 * forwards what it yields through one event channel, which the fragment collects and hands to
 * handleJobListEvent; the actions sheet has its own StateFlow. Subclasses supply the list state
 * that job() searches, the keys passed to use cases, and removeJob. A sign-in that an action asked
 * for comes back through onLoginResult, which replays that action.
 */
package com.valsatix.android.features.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.R
import com.valsatix.android.app.core.RequestCodes
import com.valsatix.android.core.Lce
import com.valsatix.android.features.dismissjob.DismissJobUseCase
import com.valsatix.android.features.jobcards.UiJobCardsListener
import com.valsatix.android.features.jobcards.views.jobactions.JobActionsState
import com.valsatix.android.features.jobcards.views.jobactions.JobActionsUtil
import com.valsatix.android.features.jobcards.views.jobactions.JobSource
import com.valsatix.android.features.jobui.UiJobPrimaryActionHandler
import com.valsatix.android.features.jobui.handlePrimaryActionClick
import com.valsatix.android.features.jobusecases.CollectInfoToApplyUseCase
import com.valsatix.android.features.jobusecases.FinishApplicationUseCase
import com.valsatix.android.features.jobusecases.OneTapApplyUseCase
import com.valsatix.android.features.jobusecases.OpenJobDetailsUseCase
import com.valsatix.android.features.jobusecases.PostScreeningDestination
import com.valsatix.android.features.jobusecases.PostScreeningQuestionsUseCase
import com.valsatix.android.features.jobusecases.SaveJobUseCase
import com.valsatix.android.features.jobusecases.SaveJobUseCaseImpl
import com.valsatix.android.features.login.LoginResult
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.features.web.MawiRequest
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.UiJob
import com.valsatix.android.pojos.checkin.Resolution
import com.valsatix.android.pojos.jobcards.JobCardsState
import com.valsatix.android.pojos.jobcards.UiJobCard
import com.valsatix.android.pojos.primaryAction
import com.valsatix.android.repository.JobListingsRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * What the job cards of a main-screen list (Home, Search) do, the same on each: the job's page,
 * applying, saving, dismissing, the actions sheet; the screen's events go to
 * Fragment.handleJobListEvent.
 */
abstract class JobListViewModel(
    private val jobListingsRepository: JobListingsRepository,
    protected val loginRepository: LoginRepository,
    private val collectInfoToApplyUseCase: CollectInfoToApplyUseCase,
    private val dismissJobUseCase: DismissJobUseCase,
    private val finishApplicationUseCase: FinishApplicationUseCase,
    private val oneTapApplyUseCase: OneTapApplyUseCase,
    private val openJobDetailsUseCase: OpenJobDetailsUseCase,
    private val postScreeningQuestionsUseCase: PostScreeningQuestionsUseCase,
    private val saveJobUseCase: SaveJobUseCase,
) : ViewModel(), UiJobCardsListener, UiJobPrimaryActionHandler {

    /**
     * sourceKey is passed to each use case that opens, applies, finishes or dismisses. jobSource
     * is used only to build the actions sheet.
     */
    protected abstract val sourceKey: String
    protected abstract val jobSource: JobSource

    /** The list's state now, to find a card's job in. */
    protected abstract val jobCardsState: JobCardsState

    /** Drops a dismissed job from the list. */
    protected abstract fun removeJob(listingVersionKey: String)

    /**
     * The method used when a click gives none, in both apply paths and in the apply after a
     * profile check-in.
     */
    private val defaultMethodOverride = "card"

    /**
     * Channel() is a rendezvous channel: a send suspends until the screen receives it. An event
     * sent while nothing collects therefore waits rather than being dropped, and receiveAsFlow
     * hands each event to only one collector.
     */
    private val eventChannel = Channel<OneTimeEvent>()
    val events = eventChannel.receiveAsFlow()

    /**
     * Starts hidden with default content. onJobActionsClick fills it and shows it;
     * onJobActionsDismiss only hides it and keeps the last data.
     */
    private val mutableJobActionsState = MutableStateFlow(JobActionsState())
    val jobActionsFlow = mutableJobActionsState.asStateFlow()

    /**
     * Searches the cards of every section of a Content state and returns the first match. It is
     * null while the list is loading or failed, or once the job has left it. Save and dismiss pass
     * that null on; onLoginResult and the check-in completion stop instead.
     */
    protected fun job(listingVersionKey: String): Job? =
        (jobCardsState.data as? Lce.Content)?.value?.sectionModels
            ?.flatMap { it.jobCards }
            ?.firstOrNull { it.job.listingVersionKey == listingVersionKey }
            ?.job

    override fun onViewClick(uiJob: UiJob) {
        // The use case picks the one event to send, and this coroutine then waits until the screen
        // takes it.
        viewModelScope.launch { sendEvent(openJobDetailsUseCase.openJobDetails(uiJob.job, sourceKey)) }
    }

    override fun onViewDetailsActionClick(uiJob: UiJob) = onViewClick(uiJob)

    override fun onPrimaryActionClick(uiJob: UiJob) {
        handlePrimaryActionClick(uiJob.primaryAction, uiJob)
    }

    override fun onFinishApplicationActionClick(uiJob: UiJob) {
        viewModelScope.launch { sendEvent(finishApplicationUseCase.finishApplication(uiJob, sourceKey)) }
    }

    override fun onOneTapActionClick(uiJob: UiJob, methodOverride: String?) {
        viewModelScope.launch {
            // Each event the apply flow emits is sent in order, and the next one is collected only
            // after the screen has taken the previous one.
            oneTapApplyUseCase.apply(uiJob.job, sourceKey, methodOverride ?: defaultMethodOverride)
                .collect { sendEvent(it) }
        }
    }

    override fun onCollectInfoToApplyActionClick(uiJob: UiJob, methodOverride: String?) {
        viewModelScope.launch {
            // When only screening questions are missing, the click takes the one-tap path in a
            // coroutine of its own. Otherwise the use case may return no event, and then nothing
            // is sent.
            if (collectInfoToApplyUseCase.isOnlyMissingScreeningQuestions(uiJob.job)) {
                onOneTapActionClick(uiJob, methodOverride)
            } else {
                collectInfoToApplyUseCase.apply(uiJob.job, sourceKey, methodOverride ?: defaultMethodOverride)
                    ?.let { sendEvent(it) }
            }
        }
    }

    override fun onSaveClick(listingVersionKey: String) {
        // The actions sheet is hidden before the save runs, whether or not it was showing.
        onJobActionsDismiss()
        viewModelScope.launch {
            // When the save needs a sign-in first, onLoginResult calls this again with the same
            // key afterwards.
            saveJobUseCase.onSaveClick(job(listingVersionKey), true).collect(::handleSaveEvent)
        }
    }

    /** What saving tells the user; a list may show it its own way. */
    protected open fun handleSaveEvent(event: OneTimeEvent) {
        // Each event gets its own coroutine, so collecting the save flow does not wait for the
        // screen.
        viewModelScope.launch { sendEvent(event) }
    }

    override fun onDismissClick(listingVersionKey: String) {
        onJobActionsDismiss()
        viewModelScope.launch {
            dismissJobUseCase.dismissJob(job(listingVersionKey), sourceKey).collect { event ->
                if (event is SnackEvent && event.textResId == R.string.job_dismissed) removeJob(listingVersionKey)
                sendEvent(event)
            }
        }
    }

    /** Signed in at an action's request (LoginToPerformAction), the action goes on. */
    override fun onLoginResult(result: LoginResult) {
        // Nothing resumes when loggedIn is false or no key came back: takeIf gives null, and the
        // elvis returns.
        val key = result.listingVersionKey?.takeIf { result.loggedIn } ?: return
        // Request codes other than these three are ignored.
        when (result.requestCode) {
            RequestCodes.LOGIN_TO_DISMISS -> onDismissClick(key)
            SaveJobUseCaseImpl.REQUEST_CODE_SAVE -> onSaveClick(key)
            // The job must still be in the current list. Its card is rebuilt with userLoggedIn =
            // true before the collect-info path runs on it.
            RequestCodes.LOGIN_TO_SEE_JOB_DETAILS -> job(key)?.let { onCollectInfoToApplyActionClick(UiJobCard(it, userLoggedIn = true)) }
        }
    }

    override fun onJobActionsClick(uiJob: UiJob) {
        // The sheet is built from the job, the repository's current set of reported jobs, the job
        // source and the sign-in state, with this view model passed as the listener.
        mutableJobActionsState.value = JobActionsState(
            showBottomSheet = true,
            jobActionBottomSheetData = JobActionsUtil.map(
                uiJob.job,
                jobListingsRepository.reportedJobsFlow.value,
                jobSource,
                uiJob.userLoggedIn,
                this,
            ),
        )
    }

    override fun onJobActionsDismiss() {
        // Copies the state so the sheet data stays and only the flag changes.
        mutableJobActionsState.value = mutableJobActionsState.value.copy(showBottomSheet = false)
    }

    override fun onPayEstimateClick() {
        viewModelScope.launch { sendEvent(ShowPayTransparencyModal) }
    }

    override fun onUploadResumeClick() {
        viewModelScope.launch { sendEvent(UploadResume(loginRepository.isUserLoggedIn())) }
    }

    override fun onMawiResult(result: String, request: MawiRequest) {
        viewModelScope.launch {
            // Only the PARSE_PROFILE destination sends an event; every other outcome of the
            // screening questions sends nothing from here.
            if (postScreeningQuestionsUseCase.onResult(result, request) == PostScreeningDestination.PARSE_PROFILE) {
                sendEvent(OpenParseProfileFlow)
            }
        }
    }

    override fun onProfileInfoCheckinComplete(resolution: Resolution?, listingVersionKey: String?) {
        // Applies again only when the check-in ended COMPLETE for a job still in this list. Any
        // other resolution, a null key or a missing job ends here.
        if (resolution != Resolution.COMPLETE || listingVersionKey == null) return
        val job = job(listingVersionKey) ?: return
        viewModelScope.launch {
            oneTapApplyUseCase.apply(job, sourceKey, defaultMethodOverride).collect { sendEvent(it) }
        }
    }

    protected suspend fun sendEvent(event: OneTimeEvent) {
        // Suspends until the screen receives the event, so the calling coroutine waits with it.
        eventChannel.send(event)
    }
}
