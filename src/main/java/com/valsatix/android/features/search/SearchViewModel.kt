package com.valsatix.android.features.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.R
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.core.Lce
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.features.common.OneTimeEvent
import com.valsatix.android.features.common.OpenParseProfileFlow
import com.valsatix.android.features.common.ShowPayTransparencyModal
import com.valsatix.android.features.common.SnackEvent
import com.valsatix.android.features.common.UploadResume
import com.valsatix.android.features.dismissjob.DismissJobUseCase
import com.valsatix.android.features.jobcards.FilterType
import com.valsatix.android.features.jobcards.UiJobCardsListener
import com.valsatix.android.features.jobcards.views.jobactions.JobActionsState
import com.valsatix.android.features.jobcards.views.jobactions.JobActionsUtil
import com.valsatix.android.features.jobcards.views.jobactions.JobSource
import com.valsatix.android.features.joblistingsdata.JobListingsMapper
import com.valsatix.android.features.jobui.UiJobPrimaryActionHandler
import com.valsatix.android.features.jobui.handlePrimaryActionClick
import com.valsatix.android.features.jobusecases.CollectInfoToApplyUseCase
import com.valsatix.android.features.jobusecases.FinishApplicationUseCase
import com.valsatix.android.features.jobusecases.OneTapApplyUseCase
import com.valsatix.android.features.jobusecases.OpenJobDetailsUseCase
import com.valsatix.android.features.jobusecases.PostScreeningDestination
import com.valsatix.android.features.jobusecases.PostScreeningQuestionsUseCase
import com.valsatix.android.features.jobusecases.SaveJobUseCase
import com.valsatix.android.features.login.LoginResult
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.features.search.analytics.DateFilterEvent
import com.valsatix.android.features.search.analytics.DistanceFilterEvent
import com.valsatix.android.features.search.analytics.EmploymentFilterEvent
import com.valsatix.android.features.search.analytics.SalaryFilterEvent
import com.valsatix.android.features.search.analytics.SearchEvent
import com.valsatix.android.features.search.filter.DateSearchFilter
import com.valsatix.android.features.search.filter.DistanceSearchFilter
import com.valsatix.android.features.search.filter.displayName
import com.valsatix.android.features.search.recyclerview.adapter.ItemType
import com.valsatix.android.features.search.recyclerview.adapter.LocationSuggestionItem
import com.valsatix.android.features.search.recyclerview.viewholder.KeywordSuggestion
import com.valsatix.android.features.web.MawiRequest
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.SearchParams
import com.valsatix.android.pojos.UiJob
import com.valsatix.android.pojos.checkin.Resolution
import com.valsatix.android.pojos.primaryAction
import com.valsatix.android.repository.AutoCompleteRepository
import com.valsatix.android.repository.JobListingsRepository
import com.valsatix.android.repository.response.jobsapp.EmploymentType
import com.valsatix.android.repository.response.jobsapp.SalaryValues
import com.valsatix.android.tracking.ZrTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job as CoroutineJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The Search tab: a keyword and a location with their suggestions, the last search to pick
 * again, the results with their filters and paging, and what a result card does.
 */
@HiltViewModel
class SearchViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val searchRepository: SearchRepository,
    private val autoCompleteRepository: AutoCompleteRepository,
    private val preferencesManager: PreferencesManager,
    private val jobListingsRepository: JobListingsRepository,
    private val loginRepository: LoginRepository,
    private val collectInfoToApplyUseCase: CollectInfoToApplyUseCase,
    private val dismissJobUseCase: DismissJobUseCase,
    private val finishApplicationUseCase: FinishApplicationUseCase,
    private val oneTapApplyUseCase: OneTapApplyUseCase,
    private val openJobDetailsUseCase: OpenJobDetailsUseCase,
    private val postScreeningQuestionsUseCase: PostScreeningQuestionsUseCase,
    private val saveJobUseCase: SaveJobUseCase,
    private val tracker: ZrTracker,
) : ViewModel(), UiJobCardsListener, UiJobPrimaryActionHandler {

    private val sourceKey = "search_results"
    private val defaultMethodOverride = "card"

    private val eventChannel = Channel<OneTimeEvent>()
    val events = eventChannel.receiveAsFlow()

    private val mutableUiState = MutableStateFlow(
        SearchUiState(
            recentSearches = listOfNotNull(preferencesManager.getSearchParams()),
            salaryFilterValues = SALARY_FILTER_VALUES.map(::SalaryValues),
            employmentTypes = listOf(EmploymentType.FULL_TIME, EmploymentType.PART_TIME, EmploymentType.OTHER),
        ).let { it.copy(contentType = if (it.recentSearches.isEmpty()) ContentType.NONE else ContentType.RECENT_SEARCHES) }
    )
    val uiStateFlow: StateFlow<SearchUiState> = mutableUiState.asStateFlow()

    private val mutableJobActionsState = MutableStateFlow(JobActionsState())
    val jobActionsFlow = mutableJobActionsState.asStateFlow()

    /** The filter whose options are to be shown; null when none is open. */
    private val mutableOpenFilter = MutableStateFlow<FilterType?>(null)
    val openFilterFlow: StateFlow<FilterType?> = mutableOpenFilter.asStateFlow()

    /** What the fields show; a field set by the screen from these reports no change. */
    var keyword: String = ""
        private set
    var location: String = ""
        private set

    private var suggestionsJob: CoroutineJob? = null

    init {
        viewModelScope.launch {
            combine(searchRepository.resultsFlow.filterNotNull(), jobListingsRepository.savedStateFlow) { results, savedState ->
                when (results) {
                    Lce.Loading -> Lce.Loading
                    is Lce.Error -> Lce.Error(results.error)
                    is Lce.Content -> Lce.Content(
                        JobListingsMapper.mapSections(results.value, loginRepository.isUserLoggedIn(), savedState)
                    )
                }
            }.collect { data -> update { copy(data = data) } }
        }
        savedStateHandle.get<SearchParams>("initialSearchParams")?.let { params ->
            keyword = params.keyword
            location = params.location.orEmpty()
            search(SearchType.Saved(params), params)
        }
    }

    private fun update(reducer: SearchUiState.() -> SearchUiState) {
        mutableUiState.value = mutableUiState.value.reducer()
    }

    /** A blank keyword shows the last search again; any other asks for its suggestions. */
    fun onKeywordChanged(text: String) {
        if (text == keyword) return
        keyword = text
        update { copy(keywordClearIsVisible = text.isNotEmpty()) }
        suggestionsJob?.cancel()
        if (text.isBlank()) return showStart()
        suggestionsJob = viewModelScope.launch {
            autoCompleteRepository.getJobTitles(text).onSuccess { titles ->
                val suggestions = titles.map { title ->
                    val start = title.indexOf(text, ignoreCase = true)
                    if (start < 0) KeywordSuggestion(title, 0, 0) else KeywordSuggestion(title, start, start + text.length)
                }
                update { copy(keywordSuggestions = suggestions, contentType = ContentType.KEYWORD_SUGGESTIONS) }
            }
        }
    }

    fun onLocationChanged(text: String) {
        if (text == location) return
        location = text
        update { copy(locationClearIsVisible = text.isNotEmpty(), locationError = null) }
        suggestionsJob?.cancel()
        if (text.isBlank()) return showStart()
        suggestionsJob = viewModelScope.launch {
            autoCompleteRepository.getLocations(text).onSuccess { places ->
                val items = places.map { LocationSuggestionItem(ItemType.SUGGESTION, it.autoCompleteText) }
                update { copy(locationSuggestionItems = items, contentType = ContentType.LOCATION_SUGGESTIONS) }
            }
        }
    }

    fun onKeywordClearClick() = onKeywordChanged("")

    fun onLocationClearClick() = onLocationChanged("")

    /** A picked job title is searched for at once, where the location field says. */
    fun onKeywordSuggestionClick(suggestion: KeywordSuggestion) {
        keyword = suggestion.suggestion
        onSearchKey()
    }

    fun onLocationSuggestionClick(item: LocationSuggestionItem) {
        location = item.text
        onSearchKey()
    }

    fun onRecentSearchClick(params: SearchParams) {
        keyword = params.keyword
        location = params.location.orEmpty()
        search(SearchType.Saved(params), params)
    }

    /** The keyboard's search key: a new search with the fields' text and the filters kept. */
    fun onSearchKey() {
        val filters = mutableUiState.value.searchParams ?: SearchParams()
        search(SearchType.Normal, filters.copy(keyword = keyword.trim(), location = location.trim().ifBlank { null }))
    }

    /** Back from suggestions goes back to the results shown before them; false when none. */
    fun onBackClick(): Boolean {
        if (!mutableUiState.value.canGoBackToResults) return false
        val params = mutableUiState.value.searchParams!!
        keyword = params.keyword
        location = params.location.orEmpty()
        update { copy(contentType = ContentType.SEARCH_RESULTS) }
        return true
    }

    private fun showStart() = update {
        copy(contentType = if (recentSearches.isEmpty()) ContentType.NONE else ContentType.RECENT_SEARCHES)
    }

    private fun search(type: SearchType, params: SearchParams) {
        suggestionsJob?.cancel()
        if (type.isNewSearch()) {
            tracker.track(SearchEvent(type, params.keyword))
            preferencesManager.saveSearchParams(params)
        }
        update {
            copy(
                searchParams = params,
                contentType = ContentType.SEARCH_RESULTS,
                keywordClearIsVisible = params.keyword.isNotEmpty(),
                locationClearIsVisible = !params.location.isNullOrEmpty(),
                recentSearches = if (type.isNewSearch()) listOf(params) else recentSearches,
            )
        }
        viewModelScope.launch { searchRepository.search(params) }
    }

    override fun onFilterClick(filterType: FilterType) {
        mutableOpenFilter.value = filterType
    }

    /** The names of a filter's options, in the order [onFilterChosen] takes them. */
    fun filterOptions(filterType: FilterType): List<StringWrapper> = when (filterType) {
        FilterType.DATE -> DateSearchFilter.values().map { StringWrapper.Resource(it.description) }
        FilterType.DISTANCE -> DistanceSearchFilter.values().map { StringWrapper.Resource(it.description) }
        FilterType.SALARY -> listOf(StringWrapper.Resource(R.string.search_filter_salary_any)) +
            mutableUiState.value.salaryFilterValues.map { StringWrapper.Resource(R.string.search_filter_salary_option, it.minSalary) }
        FilterType.EMPLOYMENT_TYPE -> listOf(StringWrapper.Resource(R.string.search_filter_employment_any)) +
            mutableUiState.value.employmentTypes.map { StringWrapper.Plain(it.displayName.orEmpty()) }
    }

    fun onFilterDismiss() {
        mutableOpenFilter.value = null
    }

    /** Runs the current search again with the option at [index] of the filter; the first clears it. */
    fun onFilterChosen(filterType: FilterType, index: Int) {
        mutableOpenFilter.value = null
        val state = mutableUiState.value
        val params = state.searchParams ?: return
        val updated = when (filterType) {
            FilterType.DATE -> DateSearchFilter.values()[index].let {
                tracker.track(DateFilterEvent(it.name.lowercase()))
                params.copy(dateSearchFilter = it)
            }
            FilterType.DISTANCE -> DistanceSearchFilter.values()[index].let {
                tracker.track(DistanceFilterEvent(it.name.lowercase()))
                params.copy(distanceSearchFilter = it)
            }
            FilterType.SALARY -> state.salaryFilterValues.getOrNull(index - 1)?.minSalary.let {
                tracker.track(SalaryFilterEvent(it?.toString()))
                params.copy(minSalary = it)
            }
            FilterType.EMPLOYMENT_TYPE -> state.employmentTypes.getOrNull(index - 1).let {
                tracker.track(EmploymentFilterEvent(it?.name?.lowercase()))
                params.copy(employmentType = it)
            }
        }
        search(SearchType.FilterUpdate, updated)
    }

    private fun job(listingVersionKey: String): Job? =
        (uiStateFlow.value.data as? Lce.Content)?.value?.sectionModels
            ?.flatMap { it.jobCards }
            ?.firstOrNull { it.job.listingVersionKey == listingVersionKey }
            ?.job

    override fun onViewClick(uiJob: UiJob) {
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
            saveJobUseCase.onSaveClick(job(listingVersionKey), true).collect { sendEvent(it) }
        }
    }

    override fun onDismissClick(listingVersionKey: String) {
        onJobActionsDismiss()
        viewModelScope.launch {
            dismissJobUseCase.dismissJob(job(listingVersionKey), sourceKey).collect { event ->
                if (event is SnackEvent && event.textResId == R.string.job_dismissed) {
                    searchRepository.removeJob(listingVersionKey)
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
                JobSource.SEARCH_RESULTS,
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

    /** The empty results' call to search: back to the fields. */
    override fun onSearchClick() = showStart()

    override fun onRetryClick() {
        mutableUiState.value.searchParams?.let { search(SearchType.Retry, it) }
    }

    override fun onUploadResumeClick() {
        viewModelScope.launch { sendEvent(UploadResume(loginRepository.isUserLoggedIn())) }
    }

    override fun onLoginResult(result: LoginResult) {
        if (result.loggedIn) onRetryClick()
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
        val params = mutableUiState.value.searchParams ?: return
        viewModelScope.launch { searchRepository.fetchMore(params, requestToken) }
    }

    private suspend fun sendEvent(event: OneTimeEvent) {
        eventChannel.send(event)
    }

    companion object {
        /** The salary filter's minimum yearly salaries. */
        private val SALARY_FILTER_VALUES = listOf(20000, 40000, 60000, 80000)
    }
}
