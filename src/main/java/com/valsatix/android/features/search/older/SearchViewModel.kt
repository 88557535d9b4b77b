/*
 * Keeps the screen state in a behavior subject that the bound view renders. The view's event
 * streams are turned into the same steps the Search tab takes: suggestions while typing, and one
 * private search path. That path records a search, writes its text back into the fields and asks
 * the search repository for it. Results and the happy/sad prompt reach the state from coroutines
 * started at construction. Until bindView runs, the view is null and writes to the fields are
 * skipped; onCleared drops the subscriptions and the view.
 */
package com.valsatix.android.features.search.older

import android.app.Activity
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.valsatix.android.R
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.features.common.JobListViewModel
import com.valsatix.android.features.common.LoginToPerformAction
import com.valsatix.android.features.common.Navigator
import com.valsatix.android.features.common.OneTimeEvent
import com.valsatix.android.features.common.RegisterForResult
import com.valsatix.android.features.common.SnackEvent
import com.valsatix.android.features.dismissjob.DismissJobUseCase
import com.valsatix.android.features.happysad.HappySadAction
import com.valsatix.android.features.happysad.HappySadEvent
import com.valsatix.android.features.happysad.HappySadScreen
import com.valsatix.android.features.happysad.HappySadStream
import com.valsatix.android.features.jobcards.views.jobactions.JobSource
import com.valsatix.android.features.jobusecases.CollectInfoToApplyUseCase
import com.valsatix.android.features.jobusecases.FinishApplicationUseCase
import com.valsatix.android.features.jobusecases.OneTapApplyUseCase
import com.valsatix.android.features.jobusecases.OpenJobDetailsUseCase
import com.valsatix.android.features.jobusecases.PostScreeningQuestionsUseCase
import com.valsatix.android.features.jobusecases.SaveJobUseCase
import com.valsatix.android.features.login.LoginResult
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.features.search.ContentType
import com.valsatix.android.features.search.SearchRepository
import com.valsatix.android.features.search.SearchType
import com.valsatix.android.features.search.SearchUi
import com.valsatix.android.features.search.SearchUiState
import com.valsatix.android.features.search.searchResultCards
import com.valsatix.android.features.search.analytics.SearchEvent
import com.valsatix.android.features.search.isNewSearch
import com.valsatix.android.features.search.keywordSuggestion
import com.valsatix.android.features.search.recyclerview.adapter.ItemType
import com.valsatix.android.features.search.recyclerview.adapter.LocationSuggestionItem
import com.valsatix.android.pojos.SearchParams
import com.valsatix.android.pojos.UiJob
import com.valsatix.android.repository.AutoCompleteRepository
import com.valsatix.android.repository.JobListingsRepository
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.happysad.FeedbackTap
import com.valsatix.android.utils.permission.PermissionManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

/**
 * The older search screen's Rx view model (SearchActivity), over the same search repository as
 * the Search tab; the name SearchViewModel in the screen's own package is the tab's Hilt view
 * model. The job cards do what they do on the lists (JobListViewModel), but a card opens the
 * job's page through the navigator, and a sign-in asked for comes back as an activity result.
 */
class SearchViewModel @AssistedInject constructor(
  @Assisted private val intent: Intent,
  @Assisted private val navigator: Navigator,
  @Assisted permissionManager: PermissionManager,
  @Assisted locationClient: FusedLocationProviderClient,
  @Assisted geocoder: Geocoder,
  private val searchRepository: SearchRepository,
  private val autoCompleteRepository: AutoCompleteRepository,
  private val preferencesManager: PreferencesManager,
  jobListingsRepository: JobListingsRepository,
  loginRepository: LoginRepository,
  collectInfoToApplyUseCase: CollectInfoToApplyUseCase,
  private val dismissJobUseCase: DismissJobUseCase,
  finishApplicationUseCase: FinishApplicationUseCase,
  oneTapApplyUseCase: OneTapApplyUseCase,
  openJobDetailsUseCase: OpenJobDetailsUseCase,
  postScreeningQuestionsUseCase: PostScreeningQuestionsUseCase,
  saveJobUseCase: SaveJobUseCase,
  private val tracker: ZrTracker,
  private val happySadStream: HappySadStream,
) : JobListViewModel(
  jobListingsRepository, loginRepository, collectInfoToApplyUseCase, dismissJobUseCase, finishApplicationUseCase,
  oneTapApplyUseCase, openJobDetailsUseCase, postScreeningQuestionsUseCase, saveJobUseCase,
) {

  override val sourceKey = "search_results"
  override val jobSource = JobSource.SEARCH_RESULTS

  /**
   * Created with a value, so state() always has one, and a view bound later is rendered at once
   * with the current state.
   */
  private val state = BehaviorSubject.createDefault(
    SearchUiState(recentSearches = listOfNotNull(preferencesManager.getSearchParams())).let {
      it.copy(contentType = if (it.recentSearches.isEmpty()) ContentType.NONE else ContentType.RECENT_SEARCHES)
    }
  )
  /**
   * Holds every subscription to the view's streams; it is cleared in onCleared.
   */
  private val disposables = CompositeDisposable()
  /**
   * Set by bindView; while it is null, the field writes in search and backToResults are skipped.
   */
  private var view: SearchUi? = null

  /** What the fields show; a field set from here reports no change. */
  private var keyword = ""
  private var location = ""

  fun state(): SearchUiState = state.value!!

  override val jobCardsState get() = state()

  /**
   * Each change is pushed through the subject, so the view renders every state in order.
   */
  private fun update(reducer: SearchUiState.() -> SearchUiState) = state.onNext(state().reducer())

  init {
    // Search results and page fetches reach the state only through this collector.
    viewModelScope.launch {
      searchResultCards(searchRepository, jobListingsRepository, loginRepository).collect { data -> update { copy(data = data) } }
    }
    viewModelScope.launch {
      // Only visibility reaches the state here; appearances of the prompt aren't tracked.
      happySadStream.show(exclude = HappySadScreen.SUGGESTED_JOB).asFlow().collect { (visible, _) ->
        update { copy(happySadVisible = visible) }
      }
    }
  }

  fun bindView(view: SearchUi) {
    this.view = view
    // Subscribed first, so the view renders the current state before any of its events are
    // handled.
    disposables += state.observeOn(AndroidSchedulers.mainThread()).subscribe(view::render)
    // Text changes are moved to the main thread before they touch keyword and the state.
    disposables += view.keywordChanges.observeOn(AndroidSchedulers.mainThread()).subscribe(::onKeywordChanged)
    disposables += view.locationChanges.observeOn(AndroidSchedulers.mainThread()).subscribe(::onLocationChanged)
    // Clearing only empties the field; the text change that follows goes through onKeywordChanged
    // to the start page.
    disposables += view.keywordClearClicks.subscribe { view.setKeyword("") }
    disposables += view.locationClearClicks.subscribe { view.setLocation("") }
    // A picked suggestion sets the text without fetching suggestions, then searches at once with
    // the other field as it is.
    disposables += view.keywordSuggestionClicks.subscribe { keyword = it.suggestion; searchFields() }
    disposables += view.locationSuggestionClicks.subscribe { location = it.text; searchFields() }
    disposables += view.searchClicks.subscribe { searchFields() }
    // A recent search runs with its own filters.
    disposables += view.recentSearchItemClicks.subscribe { search(SearchType.Saved(it), it) }
    // Tapping the collapsed search bar shows the start page and puts focus in the keyword field.
    disposables += view.collapsedTextClicks.subscribe { onSearchClick(); view.focusKeyword() }
    // Up and back return to the results when the state allows it; otherwise the activity finishes.
    disposables += Observable.merge(view.upClicks, view.backClicks).subscribe { if (!backToResults()) view.finishActivity() }
    disposables += view.searchResultscrollStateChanges.subscribe { happySadStream.on(HappySadEvent.USER_SCROLL_ON_SEARCH) }
    disposables += view.happySadCloseClicks.subscribe { onHappySad(HappySadAction.CLOSE, HappySadEvent.USER_CLOSE) }
    disposables += view.happySadPositiveClicks.subscribe { onHappySad(HappySadAction.POSITIVE, HappySadEvent.USER_GIVE_FEEDBACK) }
    disposables += view.happySadNegativeClicks.subscribe { onHappySad(HappySadAction.NEGATIVE, HappySadEvent.USER_GIVE_FEEDBACK) }
    // Only the search params survive a saved instance state. Restoring them reruns that search as
    // a retry.
    disposables += view.saveStateEvents.subscribe { it.putParcelable(PARAMS, state().searchParams) }
    disposables += view.restoreStateEvents.subscribe { bundle -> paramsOf(bundle)?.let { search(SearchType.Retry, it) } }
    // The search the screen was opened with.
    intent.extras?.let(::paramsOf)?.let { search(SearchType.Saved(it), it) }
  }

  /**
   * Bundle.getParcelable(String) is deprecated on newer Android releases. The same key serves both
   * the intent extras and the saved state.
   */
  @Suppress("DEPRECATION")
  private fun paramsOf(bundle: Bundle): SearchParams? = bundle.getParcelable(PARAMS)

  /** A blank keyword shows the last search again; any other asks for its suggestions. */
  private fun onKeywordChanged(text: String) {
    if (text == keyword) return
    keyword = text
    update { copy(keywordClearIsVisible = text.isNotEmpty()) }
    // Blank text shows the start page and fetches nothing.
    if (text.isBlank()) return onSearchClick()
    // Requests are never cancelled; instead, a reply for text the field no longer holds is
    // dropped. Example: if the user types "nu" and then "nur", a late reply for "nu" is ignored.
    viewModelScope.launch {
      autoCompleteRepository.getJobTitles(text).onSuccess { titles ->
        if (text != keyword) return@onSuccess
        val suggestions = titles.map { keywordSuggestion(it, text) }
        update { copy(keywordSuggestions = suggestions, contentType = ContentType.KEYWORD_SUGGESTIONS) }
      }
    }
  }

  private fun onLocationChanged(text: String) {
    if (text == location) return
    location = text
    update { copy(locationClearIsVisible = text.isNotEmpty(), locationError = null) }
    // As for the keyword, blank text shows the start page, and any location error goes as soon as
    // the field changes.
    if (text.isBlank()) return onSearchClick()
    // A reply is dropped if the location has changed since it was asked for.
    viewModelScope.launch {
      autoCompleteRepository.getLocations(text).onSuccess { places ->
        if (text != location) return@onSuccess
        val items = places.map { LocationSuggestionItem(ItemType.SUGGESTION, it.autoCompleteText) }
        update { copy(locationSuggestionItems = items, contentType = ContentType.LOCATION_SUGGESTIONS) }
      }
    }
  }

  /** A new search with the fields' text, the filters kept. */
  private fun searchFields() {
    happySadStream.on(HappySadEvent.USER_RUN_NEW_SEARCH)
    // The filters of the search on screen are kept, and a location of only spaces becomes null.
    val filters = state().searchParams ?: SearchParams()
    search(SearchType.Normal, filters.copy(keyword = keyword.trim(), location = location.trim().ifBlank { null }))
  }

  private fun search(type: SearchType, params: SearchParams) {
    // The fields are set to the search's text before the state changes. Since keyword and location
    // already equal that text, the view's echo of these writes is ignored.
    keyword = params.keyword
    location = params.location.orEmpty()
    view?.setKeyword(keyword)
    view?.setLocation(location)
    if (type.isNewSearch()) {
      tracker.track(SearchEvent(type, params.keyword))
      preferencesManager.saveSearchParams(params)
    }
    // The clear buttons follow the searched text, and a new search becomes the only recent one.
    update {
      copy(
        searchParams = params,
        contentType = ContentType.SEARCH_RESULTS,
        keywordClearIsVisible = keyword.isNotEmpty(),
        locationClearIsVisible = location.isNotEmpty(),
        recentSearches = if (type.isNewSearch()) listOf(params) else recentSearches,
      )
    }
    // The outcome arrives through the results collector in init.
    viewModelScope.launch { searchRepository.search(params) }
  }

  /** Back from suggestions goes back to the results shown before them; false when none. */
  private fun backToResults(): Boolean {
    // Returns false when there are no search params or when canGoBackToResults is false.
    val params = state().searchParams?.takeIf { state().canGoBackToResults } ?: return false
    keyword = params.keyword
    location = params.location.orEmpty()
    view?.setKeyword(keyword)
    view?.setLocation(location)
    update { copy(contentType = ContentType.SEARCH_RESULTS) }
    return true
  }

  private fun onHappySad(action: HappySadAction, event: HappySadEvent) {
    tracker.track(FeedbackTap(HappySadScreen.SEARCH.name.lowercase(), action.name.lowercase()))
    happySadStream.on(event)
  }

  /** The job's page, where it is applied to too; the navigator opens it by its id. */
  override fun onViewClick(uiJob: UiJob) {
    // A job without an encrypted id does nothing.
    uiJob.job.encryptedId?.let { navigator.goToJobDetailsForEncryptedId(it, sourceKey) }
  }

  /**
   * The primary action doesn't apply here; it opens the job's page, like a tap on the card.
   */
  override fun onPrimaryActionClick(uiJob: UiJob) = onViewClick(uiJob)

  /** Signed out, dismissing asks to sign in first, for a result ([onActivityResult]). */
  override fun onDismissClick(listingVersionKey: String) {
    viewModelScope.launch {
      // Events from dismissing are passed on with two changes. A sign-in request becomes a request
      // for an activity result, carrying its code and key. A job-dismissed snack removes the job
      // from the results before the snack is sent.
      dismissJobUseCase.dismissJob(job(listingVersionKey), sourceKey).collect { event ->
        if (event is LoginToPerformAction) sendEvent(RegisterForResult(event.requestCode, event.listingVersionKey))
        else sendEvent(event.also { if (it is SnackEvent && it.textResId == R.string.job_dismissed) removeJob(listingVersionKey) })
      }
    }
  }

  override fun handleSaveEvent(event: OneTimeEvent) {
    viewModelScope.launch {
      // A sign-in request from saving likewise becomes an activity-result request; other events
      // pass through unchanged.
      sendEvent(if (event is LoginToPerformAction) RegisterForResult(event.requestCode, event.listingVersionKey) else event)
    }
  }

  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Signed in means the result was RESULT_OK, whatever the request was; the request code is
    // passed on.
    onLoginResult(LoginResult(requestCode, null, loggedIn = resultCode == Activity.RESULT_OK))
  }

  override fun removeJob(listingVersionKey: String) = searchRepository.removeJob(listingVersionKey)

  /** The empty results' call to search: back to the fields. */
  override fun onSearchClick() = update {
    copy(contentType = if (recentSearches.isEmpty()) ContentType.NONE else ContentType.RECENT_SEARCHES)
  }

  override fun onRetryClick() {
    state().searchParams?.let { search(SearchType.Retry, it) }
  }

  override fun onLoginResult(result: LoginResult) {
    // After a sign-in, the current search runs again so the cards reflect the signed-in user; a
    // failed sign-in changes nothing.
    if (result.loggedIn) onRetryClick()
  }

  override fun verticalSectionFetchMore(requestToken: String) {
    // Paging needs the current search; without one, nothing is fetched.
    val params = state().searchParams ?: return
    viewModelScope.launch { searchRepository.fetchMore(params, requestToken) }
  }

  public override fun onCleared() {
    // Clearing the subscriptions and the view reference stops the view model from holding the
    // screen after it is gone.
    super.onCleared()
    disposables.clear()
    view = null
    viewModelScope.cancel()
  }

  private companion object {
    /**
     * Key of the params in both the opening intent's extras and the saved instance state.
     */
    const val PARAMS = "search_params"
  }
}
