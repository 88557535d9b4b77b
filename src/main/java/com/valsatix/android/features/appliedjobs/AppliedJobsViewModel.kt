/*
 * Connects the applied jobs screen to its use cases: listener callbacks launch coroutines in
 * viewModelScope that call a use case and pass any resulting OneTimeEvent through a channel that
 * the screen reads as events. Screen state is written by AppliedJobsStateCollector, which the init
 * block attaches to appliedJobCardsData, while refresh, onStart and verticalSectionFetchMore only
 * ask the use case to load. Saving a job works the same way, with SaveEventCollector routing each
 * save result back through emitEvent. Listener methods that have no meaning on this screen throw
 * instead of doing work.
 */
package com.valsatix.android.features.appliedjobs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.features.common.OneTimeEvent
import com.valsatix.android.features.common.OpenParseProfileFlow
import com.valsatix.android.features.common.Search
import com.valsatix.android.features.common.ShowPayTransparencyModal
import com.valsatix.android.features.jobcards.UiJobCardsListener
import com.valsatix.android.features.jobui.UiJobPrimaryActionHandler
import com.valsatix.android.features.jobui.handlePrimaryActionClick
import com.valsatix.android.features.jobusecases.FinishApplicationUseCase
import com.valsatix.android.features.jobusecases.OpenJobDetailsUseCase
import com.valsatix.android.features.jobusecases.PostScreeningDestination
import com.valsatix.android.features.jobusecases.PostScreeningQuestionsUseCase
import com.valsatix.android.features.jobusecases.SaveJobUseCase
import com.valsatix.android.features.login.LoginResult
import com.valsatix.android.features.web.MawiRequest
import com.valsatix.android.pojos.UiJob
import com.valsatix.android.pojos.checkin.Resolution
import com.valsatix.android.pojos.primaryAction
import com.valsatix.android.tracking.ZrTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Responsible for managing view state and handling interactions from the applied jobs screen.
 */
@HiltViewModel
class AppliedJobsViewModel @Inject constructor(
    private val appliedJobsUseCase: AppliedJobsUseCase,
    private val finishApplicationUseCase: FinishApplicationUseCase,
    private val openJobDetailsUseCase: OpenJobDetailsUseCase,
    private val postScreeningQuestionsUseCase: PostScreeningQuestionsUseCase,
    private val saveJobUseCase: SaveJobUseCase,
    private val tracker: ZrTracker,
) : ViewModel(), UiJobCardsListener, UiJobPrimaryActionHandler {

    /**
     * Passed with every job details and finish application request so those use cases know the
     * action came from this screen.
     */
    private val sourceName = "applied_jobs"

    /**
     * Created with no capacity argument, so the channel is a rendezvous channel: each send waits
     * until a collector takes the event, and receiveAsFlow hands each event to a single collector
     * only.
     */
    private val eventChannel = Channel<OneTimeEvent>()
    val events = eventChannel.receiveAsFlow()

    // region Events

    override fun onSearchClick() {
        viewModelScope.launch {
            emitEvent(Search)
        }
    }

    // region Search Feed Interactions

    override fun onSaveClick(listingVersionKey: String) {
        viewModelScope.launch {
            // The card only supplies its listing version key, so the full job is looked up from
            // the use case before saving.
            val job = appliedJobsUseCase.job(listingVersionKey)
            saveJobUseCase.onSaveClick(job)
                .collect(SaveEventCollector(this@AppliedJobsViewModel))
        }
    }

    override fun onViewClick(uiJob: UiJob) {
        viewModelScope.launch {
            val viewJobEvent = openJobDetailsUseCase.openJobDetails(
                uiJob.job,
                sourceName,
            )
            emitEvent(viewJobEvent)
        }
    }

    /**
     * Reuses onViewClick, so this action opens details with the same event and source name as
     * tapping the card.
     */
    override fun onViewDetailsActionClick(uiJob: UiJob) {
        onViewClick(uiJob)
    }

    override fun onFinishApplicationActionClick(uiJob: UiJob) {
        viewModelScope.launch {
            val finishApplicationEvent = finishApplicationUseCase.finishApplication(
                uiJob,
                sourceName,
            )
            emitEvent(finishApplicationEvent)
        }
    }

    override fun onPrimaryActionClick(uiJob: UiJob) {
        handlePrimaryActionClick(uiJob.primaryAction, uiJob)
    }

    override fun onRetryClick() {
        refresh()
    }

    override fun onMawiResult(result: String, request: MawiRequest) {
        viewModelScope.launch {
            // Only the PARSE_PROFILE destination leads to an event; every other destination
            // finishes without telling the screen anything.
            when (postScreeningQuestionsUseCase.onResult(result, request)) {
                PostScreeningDestination.PARSE_PROFILE -> emitEvent(OpenParseProfileFlow)
                else -> {}
            }
        }
    }

    // endregion

    // region Unsupported Interactions

    override fun onUploadResumeClick() {
        // Each listener method in this region throws straight away without launching work, so the
        // exception reaches whoever called the listener.
        throw UnsupportedOperationException("does not apply to applied jobs")
    }

    override fun onLoginResult(result: LoginResult) {
        throw UnsupportedOperationException("does not apply to applied jobs")
    }

    override fun onCollectInfoToApplyActionClick(uiJob: UiJob, methodOverride: String?) {
        throw UnsupportedOperationException("does not apply to applied jobs")
    }

    override fun onOneTapActionClick(uiJob: UiJob, methodOverride: String?) {
        throw UnsupportedOperationException("does not apply to applied jobs")
    }

    override fun onDismissClick(listingVersionKey: String) {
        throw UnsupportedOperationException("does not apply to applied jobs")
    }

    override fun onJobActionsClick(uiJob: UiJob) {
        throw UnsupportedOperationException("part of homepage redesign, does not apply to applied jobs")
    }

    override fun onJobActionsDismiss() {
        throw UnsupportedOperationException("part of homepage redesign, does not apply to applied jobs")
    }

    override fun onProfileInfoCheckinComplete(resolution: Resolution?, listingVersionKey: String?) {
        throw UnsupportedOperationException("does not apply to applied jobs")
    }

    // endregion

    override fun onPayEstimateClick() {
        viewModelScope.launch {
            emitEvent(ShowPayTransparencyModal)
        }
    }

    /**
     * The fetch result is not used here; in this code the screen state changes only when
     * appliedJobCardsData emits to the collector started in init.
     */
    override fun verticalSectionFetchMore(requestToken: String) {
        viewModelScope.launch {
            appliedJobsUseCase.fetch(requestToken)
        }
    }

    // endregion

    internal suspend fun emitEvent(event: OneTimeEvent) {
        // Suspends the calling coroutine until the screen collects the event, so a launched emit
        // waits while nothing is collecting and is dropped if viewModelScope is cancelled first.
        eventChannel.send(event)
    }

    fun refresh() {
        viewModelScope.launch { appliedJobsUseCase.fetch() }
    }

    fun onStart() {
        viewModelScope.launch { appliedJobsUseCase.onScreenAppears() }
    }

    /**
     * Must stay declared above the init block, since properties and init blocks run in source
     * order and the collector started there writes to this flow.
     */
    internal val mutableUiStateFlow = MutableStateFlow(AppliedJobsState())

    /**
     * Read-only view for the screen; writes go through mutableUiStateFlow inside the module.
     */
    val uiStateFlow: StateFlow<AppliedJobsState> = mutableUiStateFlow.asStateFlow()

    /**
     * Collection lasts as long as viewModelScope, and each Lce emitted replaces only the data
     * field of the current state through copy, leaving the other fields as they were.
     */
    init {
        viewModelScope.launch {
            appliedJobsUseCase.appliedJobCardsData
                .collect(AppliedJobsStateCollector(this@AppliedJobsViewModel))
        }
    }
}
