/*
 * Holds the Search tab's screen state in one state flow, which changes only through reducers, and
 * keeps a second flow for the open filter sheet. Typing fills keyword or location suggestions from
 * the autocomplete repository. Every search, whether typed, picked, recalled, retried or filtered,
 * goes through one private path: it records the search, switches the content to results and asks
 * the search repository to run it. The results are not returned by that path; a collector started
 * at construction maps the repository's results, with saved and applied states, into the card
 * data. The happy/sad prompt's visibility is collected the same way, and user actions feed its
 * events.
 */
package com.valsatix.android.features.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.valsatix.android.R
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.core.Lce
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.features.common.JobListViewModel
import com.valsatix.android.features.dismissjob.DismissJobUseCase
import com.valsatix.android.features.happysad.HappySadAction
import com.valsatix.android.features.happysad.HappySadEvent
import com.valsatix.android.features.happysad.HappySadListener
import com.valsatix.android.features.happysad.HappySadScreen
import com.valsatix.android.features.happysad.HappySadStream
import com.valsatix.android.features.jobcards.FilterType
import com.valsatix.android.features.jobcards.views.jobactions.JobSource
import com.valsatix.android.features.joblistingsdata.JobListingsMapper
import com.valsatix.android.features.jobusecases.CollectInfoToApplyUseCase
import com.valsatix.android.features.jobusecases.FinishApplicationUseCase
import com.valsatix.android.features.jobusecases.OneTapApplyUseCase
import com.valsatix.android.features.jobusecases.OpenJobDetailsUseCase
import com.valsatix.android.features.jobusecases.PostScreeningQuestionsUseCase
import com.valsatix.android.features.jobusecases.SaveJobUseCase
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
import com.valsatix.android.pojos.SearchParams
import com.valsatix.android.repository.AutoCompleteRepository
import com.valsatix.android.pojos.jobcards.JobCardsData
import com.valsatix.android.repository.JobListingsRepository
import com.valsatix.android.repository.response.jobsapp.EmploymentType
import com.valsatix.android.repository.response.jobsapp.SalaryValues
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.happysad.FeedbackSeen
import com.valsatix.android.tracking.events.happysad.FeedbackTap
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job as CoroutineJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

/**
 * The Search tab: a keyword and a location with their suggestions, the last search to pick
 * again, the results with their filters and paging, what a result card does, and the happy/sad
 * prompt over the results.
 */
@HiltViewModel
class SearchViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val searchRepository: SearchRepository,
    private val autoCompleteRepository: AutoCompleteRepository,
    private val preferencesManager: PreferencesManager,
    jobListingsRepository: JobListingsRepository,
    loginRepository: LoginRepository,
    collectInfoToApplyUseCase: CollectInfoToApplyUseCase,
    dismissJobUseCase: DismissJobUseCase,
    finishApplicationUseCase: FinishApplicationUseCase,
    oneTapApplyUseCase: OneTapApplyUseCase,
    openJobDetailsUseCase: OpenJobDetailsUseCase,
    postScreeningQuestionsUseCase: PostScreeningQuestionsUseCase,
    saveJobUseCase: SaveJobUseCase,
    private val tracker: ZrTracker,
    private val happySadStream: HappySadStream,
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
), HappySadListener {

    override val sourceKey = "search_results"
    override val jobSource = JobSource.SEARCH_RESULTS

    /**
     * Starts on the last search kept in preferences, of which there is at most one, or on an empty
     * start page when there is none. The salary and employment options are fixed here, and are
     * read back by index when a filter is chosen.
     */
    private val mutableUiState = MutableStateFlow(
        SearchUiState(
            recentSearches = listOfNotNull(preferencesManager.getSearchParams()),
            salaryFilterValues = SALARY_FILTER_VALUES.map(::SalaryValues),
            employmentTypes = listOf(EmploymentType.FULL_TIME, EmploymentType.PART_TIME, EmploymentType.OTHER),
        ).let { it.copy(contentType = if (it.recentSearches.isEmpty()) ContentType.NONE else ContentType.RECENT_SEARCHES) }
    )
    val uiStateFlow: StateFlow<SearchUiState> = mutableUiState.asStateFlow()

    /**
     * The base class reads this snapshot rather than the flow, so it sees whatever state the last
     * reducer left.
     */
    override val jobCardsState get() = uiStateFlow.value

    /** The filter whose options are to be shown; null when none is open. */
    private val mutableOpenFilter = MutableStateFlow<FilterType?>(null)
    val openFilterFlow: StateFlow<FilterType?> = mutableOpenFilter.asStateFlow()

    /** What the fields show; a field set by the screen from these reports no change. */
    var keyword: String = ""
        private set
    var location: String = ""
        private set

    /**
     * The one pending autocomplete request, for either field. It is cancelled before a new one
     * starts or a search runs, so a late reply can't replace the results with suggestions.
     */
    private var suggestionsJob: CoroutineJob? = null

    init {
        viewModelScope.launch {
            // Runs for the view model's life. Each search and each page fetch reaches the screen
            // through this collector, not through search().
            searchResultCards(searchRepository, jobListingsRepository, loginRepository)
                .collect { data -> update { copy(data = data) } }
        }
        viewModelScope.launch {
            // The prompt may show on any screen except the suggested job one. Each time it
            // appears, that is tracked with the screen's name in lower case.
            happySadStream.show(exclude = HappySadScreen.SUGGESTED_JOB).asFlow().collect { (visible, screen) ->
                if (visible) tracker.track(FeedbackSeen(screen.name.lowercase()))
                update { copy(happySadVisible = visible) }
            }
        }
        // A screen opened with search params runs that search at once, with the fields set to it.
        savedStateHandle.get<SearchParams>("initialSearchParams")?.let { params ->
            keyword = params.keyword
            location = params.location.orEmpty()
            search(SearchType.Saved(params), params)
        }
    }

    /**
     * Replaces the whole state with the reducer applied to its current value; every change to the
     * screen state goes through here.
     */
    private fun update(reducer: SearchUiState.() -> SearchUiState) {
        mutableUiState.value = mutableUiState.value.reducer()
    }

    /** A blank keyword shows the last search again; any other asks for its suggestions. */
    fun onKeywordChanged(text: String) {
        if (text == keyword) return
        keyword = text
        // The clear button follows the raw text, so a field holding only spaces still shows it
        // while the start page is shown.
        update { copy(keywordClearIsVisible = text.isNotEmpty()) }
        suggestionsJob?.cancel()
        // Blank text fetches nothing and shows the recent search or the empty start page; the
        // cancel above has already dropped any reply still on its way.
        if (text.isBlank()) return showStart()
        suggestionsJob = viewModelScope.launch {
            // A failed request changes nothing, so the previous content stays on screen.
            autoCompleteRepository.getJobTitles(text).onSuccess { titles ->
                val suggestions = titles.map { keywordSuggestion(it, text) }
                update { copy(keywordSuggestions = suggestions, contentType = ContentType.KEYWORD_SUGGESTIONS) }
            }
        }
    }

    fun onLocationChanged(text: String) {
        if (text == location) return
        location = text
        // Editing the location clears any error shown for it.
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

    /**
     * Goes through the change handler, so the clear button hides and the start page shows; when
     * the field is already empty it does nothing.
     */
    fun onKeywordClearClick() = onKeywordChanged("")

    fun onLocationClearClick() = onLocationChanged("")

    /** A picked job title is searched for at once, where the location field says. */
    fun onKeywordSuggestionClick(suggestion: KeywordSuggestion) {
        // Set directly rather than through onKeywordChanged, so no new suggestions are fetched
        // before the search.
        keyword = suggestion.suggestion
        onSearchKey()
    }

    fun onLocationSuggestionClick(item: LocationSuggestionItem) {
        location = item.text
        onSearchKey()
    }

    fun onRecentSearchClick(params: SearchParams) {
        // A recalled search runs with its own saved filters, not the current ones.
        happySadStream.on(HappySadEvent.USER_CLICK_RECENT_SEARCH)
        keyword = params.keyword
        location = params.location.orEmpty()
        search(SearchType.Saved(params), params)
    }

    /** The keyboard's search key: a new search with the fields' text and the filters kept. */
    fun onSearchKey() {
        happySadStream.on(HappySadEvent.USER_RUN_NEW_SEARCH)
        // The filters come from the search on screen, or from defaults before the first search;
        // only keyword and location are replaced. Example: a location of "  Boston " becomes
        // "Boston", and a location of only spaces becomes null, a search without a place.
        val filters = mutableUiState.value.searchParams ?: SearchParams()
        search(SearchType.Normal, filters.copy(keyword = keyword.trim(), location = location.trim().ifBlank { null }))
    }

    /** Back from suggestions goes back to the results shown before them; false when none. */
    fun onBackClick(): Boolean {
        // Only reached when canGoBackToResults holds, which the !! below takes to mean search
        // params are set. The fields are put back to that search's text.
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
        // A search drops any pending suggestions, so they can't switch the content away from the
        // results.
        suggestionsJob?.cancel()
        // Only searches for which isNewSearch holds are tracked and saved to preferences.
        if (type.isNewSearch()) {
            tracker.track(SearchEvent(type, params.keyword))
            preferencesManager.saveSearchParams(params)
        }
        // The clear buttons follow the searched text. A new search becomes the only recent search,
        // matching the single one kept in preferences.
        update {
            copy(
                searchParams = params,
                contentType = ContentType.SEARCH_RESULTS,
                keywordClearIsVisible = params.keyword.isNotEmpty(),
                locationClearIsVisible = !params.location.isNullOrEmpty(),
                recentSearches = if (type.isNewSearch()) listOf(params) else recentSearches,
            )
        }
        // The state already shows results at this point. The outcome arrives through the results
        // collector in init, as loading, error or content.
        viewModelScope.launch { searchRepository.search(params) }
    }

    override fun onFilterClick(filterType: FilterType) {
        mutableOpenFilter.value = filterType
    }

    /** The names of a filter's options, in the order [onFilterChosen] takes them. */
    fun filterOptions(filterType: FilterType): List<StringWrapper> = when (filterType) {
        // The first salary and employment options mean any, so option i of those lists is value
        // i-1. The date and distance enums hold their own any-value first, so their index is the
        // ordinal.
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
        // The sheet closes and the event is sent even when there is no search to refine; in that
        // case nothing else happens.
        mutableOpenFilter.value = null
        happySadStream.on(HappySadEvent.USER_CHANGE_SEARCH_FILTER)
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
            // Example: index 0 gives getOrNull(-1), which is null and clears the minimum; index 2
            // gives 40000. The tracked value is that number as text, or null.
            FilterType.SALARY -> state.salaryFilterValues.getOrNull(index - 1)?.minSalary.let {
                tracker.track(SalaryFilterEvent(it?.toString()))
                params.copy(minSalary = it)
            }
            // Index 0 likewise gives null, which clears the employment type.
            FilterType.EMPLOYMENT_TYPE -> state.employmentTypes.getOrNull(index - 1).let {
                tracker.track(EmploymentFilterEvent(it?.name?.lowercase()))
                params.copy(employmentType = it)
            }
        }
        // Reruns the search with the changed filter, through the same path as any other search.
        search(SearchType.FilterUpdate, updated)
    }

    override fun removeJob(listingVersionKey: String) = searchRepository.removeJob(listingVersionKey)

    /** The empty results' call to search: back to the fields. */
    override fun onSearchClick() = showStart()

    override fun onRetryClick() {
        mutableUiState.value.searchParams?.let { search(SearchType.Retry, it) }
    }

    override fun verticalSectionFetchMore(requestToken: String) {
        // Paging needs the current search; the token comes from the results section that asked for
        // more.
        val params = mutableUiState.value.searchParams ?: return
        viewModelScope.launch { searchRepository.fetchMore(params, requestToken) }
    }

    /** The results list was scrolled: the prompt may show once it settles. */
    fun onResultsScroll() = happySadStream.on(HappySadEvent.USER_SCROLL_ON_SEARCH)

    /**
     * Each answer is tracked on the search screen with its action in lower case (close, positive
     * or negative), then passed to the stream as an event.
     */
    override fun onHappySadCloseClick() = onHappySad(HappySadAction.CLOSE, HappySadEvent.USER_CLOSE)

    override fun onHappySadSatisfiedClick() = onHappySad(HappySadAction.POSITIVE, HappySadEvent.USER_GIVE_FEEDBACK)

    override fun onHappySadUnsatisfiedClick() = onHappySad(HappySadAction.NEGATIVE, HappySadEvent.USER_GIVE_FEEDBACK)

    private fun onHappySad(action: HappySadAction, event: HappySadEvent) {
        tracker.track(FeedbackTap(HappySadScreen.SEARCH.name.lowercase(), action.name.lowercase()))
        happySadStream.on(event)
    }

    companion object {
        /** The salary filter's minimum yearly salaries. */
        private val SALARY_FILTER_VALUES = listOf(20000, 40000, 60000, 80000)
    }
}

/**
 * The search's results as job card sections, with the jobs saved or unsaved, and those applied
 * to, since they were fetched.
 */
internal fun searchResultCards(
    searchRepository: SearchRepository,
    jobListingsRepository: JobListingsRepository,
    loginRepository: LoginRepository,
): Flow<Lce<JobCardsData>> =
    combine(
        searchRepository.resultsFlow.filterNotNull(),
        jobListingsRepository.savedStateFlow,
        jobListingsRepository.appliedStateFlow,
    ) { results, savedState, appliedState ->
        when (results) {
            // Nothing is emitted until the repository has results (nulls are dropped) and both job
            // state flows have a value. Loading and error pass through as they are. Content is
            // mapped again each time the saved or applied state changes, so cards are marked
            // without a new fetch, and sign-in is read on every emission.
            Lce.Loading -> Lce.Loading
            is Lce.Error -> Lce.Error(results.error)
            is Lce.Content -> Lce.Content(
                JobListingsMapper.mapSections(results.value, loginRepository.isUserLoggedIn(), savedState, appliedState)
            )
        }
    }

/** A suggested job title with the typed text marked in it (nothing marked when it doesn't hold it). */
internal fun keywordSuggestion(title: String, text: String): KeywordSuggestion {
    // Example: for title "Senior Nurse" and text "nurse", the text is found at 7 and the mark runs
    // from 7 to 12. A title without the text gets 0 to 0, an empty mark.
    val start = title.indexOf(text, ignoreCase = true)
    return if (start < 0) KeywordSuggestion(title, 0, 0) else KeywordSuggestion(title, start, start + text.length)
}
