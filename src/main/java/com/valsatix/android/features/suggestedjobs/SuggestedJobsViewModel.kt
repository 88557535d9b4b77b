package com.valsatix.android.features.suggestedjobs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.R
import com.valsatix.android.core.Lce
import com.valsatix.android.core.UserMessage
import com.valsatix.android.core.UserMessagesController
import com.valsatix.android.core.UserMessagesListener
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.features.common.GoToSavedJobs
import com.valsatix.android.features.common.OneTimeEvent
import com.valsatix.android.features.common.OpenParseProfileFlow
import com.valsatix.android.features.common.Search
import com.valsatix.android.features.common.ShowPayTransparencyModal
import com.valsatix.android.features.common.SnackAction
import com.valsatix.android.features.common.SnackEvent
import com.valsatix.android.features.common.UploadResume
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
import com.valsatix.android.features.joblistingsdata.JobListingsMapper
import com.valsatix.android.features.login.LoginResult
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.features.refreshjob.RefreshSuggestedJobsStream
import com.valsatix.android.features.web.MawiRequest
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.UiJob
import com.valsatix.android.pojos.checkin.Resolution
import com.valsatix.android.pojos.primaryAction
import com.valsatix.android.repository.JobListingsRepository
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.freshjob.LoadMoreSuggestedJobsTapEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Home: the signed-in contact's suggested jobs, fetched when the screen first shows and again
 * whenever RefreshSuggestedJobsStream says so.
 */
@HiltViewModel
class SuggestedJobsViewModel @Inject constructor(
    private val suggestedJobsRepository: SuggestedJobsRepository,
    private val jobListingsRepository: JobListingsRepository,
    private val loginRepository: LoginRepository,
    private val collectInfoToApplyUseCase: CollectInfoToApplyUseCase,
    private val dismissJobUseCase: DismissJobUseCase,
    private val finishApplicationUseCase: FinishApplicationUseCase,
    private val oneTapApplyUseCase: OneTapApplyUseCase,
    private val openJobDetailsUseCase: OpenJobDetailsUseCase,
    private val postScreeningQuestionsUseCase: PostScreeningQuestionsUseCase,
    private val saveJobUseCase: SaveJobUseCase,
    private val userMessagesController: UserMessagesController,
    private val tracker: ZrTracker,
    refreshSuggestedJobsStream: RefreshSuggestedJobsStream,
) : ViewModel(), UiJobCardsListener, UiJobPrimaryActionHandler, UserMessagesListener {

    private val sourceKey = "suggested_jobs"
    private val defaultMethodOverride = "card"

    private val eventChannel = Channel<OneTimeEvent>()
    val events = eventChannel.receiveAsFlow()

    private val mutableUiState = MutableStateFlow(SuggestedJobsState())
    val uiStateFlow: StateFlow<SuggestedJobsState> = mutableUiState.asStateFlow()

    private val mutableJobActionsState = MutableStateFlow(JobActionsState())
    val jobActionsFlow = mutableJobActionsState.asStateFlow()

    init {
        viewModelScope.launch {
            combine(
                suggestedJobsRepository.sectionsFlow.filterNotNull(),
                jobListingsRepository.savedStateFlow,
            ) { sections, savedState ->
                when (sections) {
                    Lce.Loading -> Lce.Loading
                    is Lce.Error -> Lce.Error(sections.error)
                    is Lce.Content -> Lce.Content(
                        JobListingsMapper.mapSections(sections.value, loginRepository.isUserLoggedIn(), savedState)
                    )
                }
            }.collect { data -> mutableUiState.value = mutableUiState.value.copy(data = data) }
        }
        viewModelScope.launch {
            refreshSuggestedJobsStream.triggers.collect { refresh() }
        }
    }

    /** The first show fetches; later shows keep what is loaded. */
    fun onStart() {
        if (suggestedJobsRepository.sectionsFlow.value == null) refresh()
    }

    fun refresh() {
        viewModelScope.launch { suggestedJobsRepository.fetch(mutableUiState.value.recentJobListingKey) }
    }

    private fun job(listingVersionKey: String): Job? =
        (uiStateFlow.value.data as? Lce.Content)?.value?.sectionModels
            ?.flatMap { it.jobCards }
            ?.firstOrNull { it.job.listingVersionKey == listingVersionKey }
            ?.job

    override fun onViewClick(uiJob: UiJob) {
        mutableUiState.value = mutableUiState.value.copy(recentJobListingKey = uiJob.job.listingKey)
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
            oneTapApplyUseCase.apply(uiJob.job, sourceKey, methodOverride ?: defaultMethodOverride)
                .collect { sendEvent(it) }
        }
    }

    override fun onCollectInfoToApplyActionClick(uiJob: UiJob, methodOverride: String?) {
        viewModelScope.launch {
            if (collectInfoToApplyUseCase.isOnlyMissingScreeningQuestions(uiJob.job)) {
                onOneTapActionClick(uiJob, methodOverride)
            } else {
                collectInfoToApplyUseCase.apply(uiJob.job, sourceKey, methodOverride ?: defaultMethodOverride)
                    ?.let { sendEvent(it) }
            }
        }
    }

    override fun onSaveClick(listingVersionKey: String) {
        onJobActionsDismiss()
        viewModelScope.launch {
            saveJobUseCase.onSaveClick(job(listingVersionKey), true).collect(::handleSaveEvent)
        }
    }

    override fun onDismissClick(listingVersionKey: String) {
        onJobActionsDismiss()
        viewModelScope.launch {
            dismissJobUseCase.dismissJob(job(listingVersionKey), sourceKey).collect { event ->
                if (event is SnackEvent && event.textResId == R.string.job_dismissed) {
                    suggestedJobsRepository.removeJob(listingVersionKey)
                }
                sendEvent(event)
            }
        }
    }

    override fun onJobActionsClick(uiJob: UiJob) {
        mutableJobActionsState.value = JobActionsState(
            showBottomSheet = true,
            jobActionBottomSheetData = JobActionsUtil.map(
                uiJob.job,
                jobListingsRepository.reportedJobsFlow.value,
                JobSource.SUGGESTED_JOBS,
                uiJob.userLoggedIn,
                this,
            ),
        )
    }

    override fun onJobActionsDismiss() {
        mutableJobActionsState.value = mutableJobActionsState.value.copy(showBottomSheet = false)
    }

    override fun onPayEstimateClick() {
        viewModelScope.launch { sendEvent(ShowPayTransparencyModal) }
    }

    override fun onSearchClick() {
        viewModelScope.launch { sendEvent(Search) }
    }

    override fun onRetryClick() = refresh()

    override fun onUploadResumeClick() {
        viewModelScope.launch { sendEvent(UploadResume(loginRepository.isUserLoggedIn())) }
    }

    /** A sign-in asked for by an action refreshes the list, now the user's own. */
    override fun onLoginResult(result: LoginResult) {
        if (result.loggedIn) refresh()
    }

    override fun onMawiResult(result: String, request: MawiRequest) {
        viewModelScope.launch {
            if (postScreeningQuestionsUseCase.onResult(result, request) == PostScreeningDestination.PARSE_PROFILE) {
                sendEvent(OpenParseProfileFlow)
            }
        }
    }

    override fun onProfileInfoCheckinComplete(resolution: Resolution?, listingVersionKey: String?) {
        if (resolution != Resolution.COMPLETE || listingVersionKey == null) return
        val job = job(listingVersionKey) ?: return
        viewModelScope.launch {
            oneTapApplyUseCase.apply(job, sourceKey, defaultMethodOverride).collect { sendEvent(it) }
        }
    }

    override fun verticalSectionFetchMore(requestToken: String) {
        tracker.track(LoadMoreSuggestedJobsTapEvent())
        viewModelScope.launch { suggestedJobsRepository.fetchMore(requestToken) }
    }

    override fun horizontalSectionFetchMore(requestToken: String) {
        viewModelScope.launch { suggestedJobsRepository.fetchMore(requestToken) }
    }

    private fun handleSaveEvent(event: OneTimeEvent) {
        viewModelScope.launch {
            val snackAction = (event as? SnackEvent)?.action
            if (event is SnackEvent && snackAction != null) {
                val action: SnackAction = snackAction
                userMessagesController.push(
                    UserMessage.Action(
                        message = StringWrapper.Resource(event.textResId),
                        actionLabel = StringWrapper.Resource(action.actionLabelId),
                        action = {
                            when (action) {
                                is SnackAction.SaveJob -> onSaveClick(action.job.listingVersionKey)
                                SnackAction.ViewSavedJobs -> viewModelScope.launch {
                                    sendEvent(GoToSavedJobs)
                                }
                            }
                        },
                    )
                )
            } else if (event is SnackEvent && event.useCompose) {
                userMessagesController.push(UserMessage.Success(StringWrapper.Resource(event.textResId)))
            } else {
                sendEvent(event)
            }
        }
    }

    override val userMessagesFlow: StateFlow<List<UserMessage>>
        get() = userMessagesController.userMessagesFlow

    override suspend fun userMessageShown(message: UserMessage) {
        userMessagesController.userMessageShown(message)
    }

    private suspend fun sendEvent(event: OneTimeEvent) {
        eventChannel.send(event)
    }
}
