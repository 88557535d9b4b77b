/*
 * Turns the repository's sections, together with the saved and applied job states, into
 * SuggestedJobsState for the screen. It sends list actions back to the repository or to
 * JobListViewModel. combine maps again whenever any of the three flows changes, so saved and
 * applied marks update without a refetch. The listing key of the last job viewed is sent with
 * every later refresh. Save events that carry a snack become user messages in
 * UserMessagesController.
 */
package com.valsatix.android.features.suggestedjobs

import androidx.lifecycle.viewModelScope
import com.valsatix.android.core.Lce
import com.valsatix.android.core.UserMessage
import com.valsatix.android.core.UserMessagesController
import com.valsatix.android.core.UserMessagesListener
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.features.common.GoToSavedJobs
import com.valsatix.android.features.common.JobListViewModel
import com.valsatix.android.features.common.OneTimeEvent
import com.valsatix.android.features.common.Search
import com.valsatix.android.features.common.SnackAction
import com.valsatix.android.features.common.SnackEvent
import com.valsatix.android.features.dismissjob.DismissJobUseCase
import com.valsatix.android.features.jobcards.views.jobactions.JobSource
import com.valsatix.android.features.jobusecases.CollectInfoToApplyUseCase
import com.valsatix.android.features.jobusecases.FinishApplicationUseCase
import com.valsatix.android.features.jobusecases.OneTapApplyUseCase
import com.valsatix.android.features.jobusecases.OpenJobDetailsUseCase
import com.valsatix.android.features.jobusecases.PostScreeningQuestionsUseCase
import com.valsatix.android.features.jobusecases.SaveJobUseCase
import com.valsatix.android.features.joblistingsdata.JobListingsMapper
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.features.refreshjob.RefreshSuggestedJobsStream
import com.valsatix.android.pojos.UiJob
import com.valsatix.android.repository.JobListingsRepository
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.freshjob.LoadMoreSuggestedJobsTapEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Home: the signed-in contact's suggested jobs, fetched when the screen first shows and again
 * whenever RefreshSuggestedJobsStream says so.
 */
@HiltViewModel
class SuggestedJobsViewModel @Inject constructor(
    private val suggestedJobsRepository: SuggestedJobsRepository,
    jobListingsRepository: JobListingsRepository,
    loginRepository: LoginRepository,
    collectInfoToApplyUseCase: CollectInfoToApplyUseCase,
    dismissJobUseCase: DismissJobUseCase,
    finishApplicationUseCase: FinishApplicationUseCase,
    oneTapApplyUseCase: OneTapApplyUseCase,
    openJobDetailsUseCase: OpenJobDetailsUseCase,
    postScreeningQuestionsUseCase: PostScreeningQuestionsUseCase,
    saveJobUseCase: SaveJobUseCase,
    private val userMessagesController: UserMessagesController,
    private val tracker: ZrTracker,
    refreshSuggestedJobsStream: RefreshSuggestedJobsStream,
) : JobListViewModel(
    jobListingsRepository,
    loginRepository,
    collectInfoToApplyUseCase,
    dismissJobUseCase,
    finishApplicationUseCase,
    oneTapApplyUseCase,
    openJobDetailsUseCase,
    postScreeningQuestionsUseCase,
    saveJobUseCase,
), UserMessagesListener {

    override val sourceKey = "suggested_jobs"
    override val jobSource = JobSource.SUGGESTED_JOBS

    private val mutableUiState = MutableStateFlow(SuggestedJobsState())
    val uiStateFlow: StateFlow<SuggestedJobsState> = mutableUiState.asStateFlow()

    /**
     * Read from the current UI state on every access, so JobListViewModel gets the latest data
     * rather than a snapshot.
     */
    override val jobCardsState get() = uiStateFlow.value

    init {
        viewModelScope.launch {
            // combine emits only after all three flows have emitted. filterNotNull drops the null
            // state, so before the first fetch, and after a logout reset, data keeps whatever
            // value it already had.
            combine(
                suggestedJobsRepository.sectionsFlow.filterNotNull(),
                jobListingsRepository.savedStateFlow,
                jobListingsRepository.appliedStateFlow,
            ) { sections, savedState, appliedState ->
                when (sections) {
                    // Loading passes through unchanged. Error is rebuilt around the same cause so
                    // its type fits the mapped result. Content is mapped using the signed-in state
                    // read at that moment.
                    Lce.Loading -> Lce.Loading
                    is Lce.Error -> Lce.Error(sections.error)
                    is Lce.Content -> Lce.Content(
                        JobListingsMapper.mapSections(sections.value, loginRepository.isUserLoggedIn(), savedState, appliedState)
                    )
                }
            }.collect { data -> mutableUiState.value = mutableUiState.value.copy(data = data) }
        }
        viewModelScope.launch {
            // Every trigger refetches, for as long as viewModelScope lives.
            refreshSuggestedJobsStream.triggers.collect { refresh() }
        }
    }

    /** The first show fetches; later shows keep what is loaded. */
    fun onStart() {
        // Null means never fetched, or reset on logout. After a failed first fetch the state is
        // Error, so coming back to the screen does not retry; only onRetryClick does.
        if (suggestedJobsRepository.sectionsFlow.value == null) refresh()
    }

    fun refresh() {
        // Sends the key of the last job viewed, which is null until the user opens one.
        viewModelScope.launch { suggestedJobsRepository.fetch(mutableUiState.value.recentJobListingKey) }
    }

    /**
     * Dismissal only filters the loaded sections locally, with no refetch.
     */
    override fun removeJob(listingVersionKey: String) = suggestedJobsRepository.removeJob(listingVersionKey)

    override fun onViewClick(uiJob: UiJob) {
        // Stored for the next refresh only; viewing a job does not refetch.
        mutableUiState.value = mutableUiState.value.copy(recentJobListingKey = uiJob.job.listingKey)
        super.onViewClick(uiJob)
    }

    override fun onSearchClick() {
        viewModelScope.launch { sendEvent(Search) }
    }

    override fun onRetryClick() = refresh()

    override fun verticalSectionFetchMore(requestToken: String) {
        // Only the vertical load-more is tracked; both paths call the same fetchMore.
        tracker.track(LoadMoreSuggestedJobsTapEvent())
        viewModelScope.launch { suggestedJobsRepository.fetchMore(requestToken) }
    }

    override fun horizontalSectionFetchMore(requestToken: String) {
        viewModelScope.launch { suggestedJobsRepository.fetchMore(requestToken) }
    }

    override fun handleSaveEvent(event: OneTimeEvent) {
        viewModelScope.launch {
            // There are three outcomes. A SnackEvent with an action becomes an action message. One
            // without an action but with useCompose becomes a success message. Every other event
            // goes on to sendEvent.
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
                                // The action lambda runs later, when the user taps it, so sending
                                // GoToSavedJobs gets its own coroutine in viewModelScope.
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

    /**
     * The messages belong to the shared controller, and userMessageShown reports each shown
     * message back to it.
     */
    override val userMessagesFlow: StateFlow<List<UserMessage>>
        get() = userMessagesController.userMessagesFlow

    override suspend fun userMessageShown(message: UserMessage) {
        userMessagesController.userMessageShown(message)
    }
}
