/*
 * Provides a search screen that acts as the view for SearchViewModel. User input (text changes,
 * focus, clear and suggestion clicks, the keyboard search action, scrolling, back presses and
 * saved-state bundles) is exposed as Rx streams that the ViewModel reads after `bindView`. The
 * ViewModel then calls back through `SearchUi` to render state, set field text, show dialogs or
 * finish. In `onCreate` the adapters are attached, then the ViewModel is built and bound, and only
 * then is a saved bundle pushed into `restoreStateEvents`. One-time events are collected while the
 * activity is at least STARTED and dispatched by `handleEvent`.
 */
package com.valsatix.android.features.search

import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.airbnb.epoxy.EpoxyController
import com.google.android.gms.location.LocationServices
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.view.focusChanges
import com.jakewharton.rxbinding2.widget.editorActions
import com.valsatix.android.R
import com.valsatix.android.databinding.ActivitySearchBinding
import com.valsatix.android.features.common.NavigationEvent
import com.valsatix.android.features.common.OneTimeEvent
import com.valsatix.android.features.common.RegisterForResult
import com.valsatix.android.features.common.ShowQualificationGradeBottomSheet
import com.valsatix.android.features.common.SnackEvent
import com.valsatix.android.features.common.getNavigator
import com.valsatix.android.features.debug.AppRestarter
import com.valsatix.android.features.featureflags.repository.FeatureFlag
import com.valsatix.android.features.jobcards.renderJobCardsUi
import com.valsatix.android.features.onboarding.activity.OnboardingActivity
import com.valsatix.android.features.qualificationgrades.bottomsheet.QualificationGradeBottomSheetFragment
import com.valsatix.android.features.qualificationgrades.bottomsheet.QualificationGradeBottomSheetHostUtil
import com.valsatix.android.features.search.recyclerview.adapter.KeywordSuggestionsAdapter
import com.valsatix.android.features.search.recyclerview.adapter.LocationSuggestionsAdapter
import com.valsatix.android.features.search.older.SearchViewModel
import com.valsatix.android.features.search.recyclerview.adapter.RecentSearchesAdapter
import com.valsatix.android.pojos.SearchParams
import com.valsatix.android.pojos.jobcards.JobCardsState
import com.valsatix.android.shared.utils.ensureExhaustiveWhen
import com.valsatix.android.utils.extension.getRichText
import com.valsatix.android.utils.textChangesDebounce
import com.valsatix.android.utils.viewbinding.ActivityViewBindingProperty
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity(), SearchUi {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, SearchActivity::class.java)
        }

        /**
         * Stores the params under the "search_params" extra; the intent is passed unchanged to the
         * ViewModel factory in `onCreate`.
         */
        fun newIntent(context: Context, params: SearchParams): Intent {
            val intent = newIntent(context)
            intent.putExtra("search_params", params)
            return intent
        }
    }

    private val binding by ActivityViewBindingProperty<ActivitySearchBinding>(ActivitySearchBinding::class.java, this)

    lateinit var viewModel: SearchViewModel

    @Inject
    internal lateinit var appRestarter: AppRestarter

    @Inject
    internal lateinit var viewModelFactory: SearchViewModelFactory

    /**
     * Each adapter receives this activity at construction; their click streams back
     * `keywordSuggestionClicks`, `locationSuggestionClicks` and `recentSearchItemClicks`.
     */
    private val recentSearchesAdapter = RecentSearchesAdapter(this)
    private val keywordSuggestionsAdapter = KeywordSuggestionsAdapter(this)
    private val locationSuggestionsAdapter = LocationSuggestionsAdapter(this)

    /**
     * Both subjects are fed by this activity's lifecycle callbacks; a PublishSubject does not
     * replay, so only subscribers present at the time of `onNext` see a bundle.
     */
    override val saveStateEvents = PublishSubject.create<Bundle>()
    override val restoreStateEvents = PublishSubject.create<Bundle>()
    /**
     * Each lazy stream is created on first read, not when the activity is constructed, so view
     * bindings are touched only once something asks for the stream.
     */
    override val keywordClearClicks by lazy { binding.keywordClear.clicks() }
    override val keywordChanges by lazy { binding.keywordEditText.textChangesDebounce() }
    override val keywordSuggestionClicks by lazy { keywordSuggestionsAdapter.itemClicks }
    override val keywordFocus by lazy { binding.keywordEditText.focusChanges() }
    override val locationChanges by lazy { binding.locationEditText.textChangesDebounce() }
    override val locationFocus by lazy { binding.locationEditText.focusChanges() }
    override val locationClearClicks by lazy { binding.locationClear.clicks() }
    override val locationSuggestionClicks by lazy { locationSuggestionsAdapter.suggestionItemClicks }
    /**
     * Both fields' editor actions are merged and reduced to Unit, so any other IME action (for
     * example "next" or "done") is not treated as a search.
     */
    override val searchClicks by lazy {
        // call to search could be performed by Enter key on keyboard
        binding.locationEditText.editorActions()
            .mergeWith(binding.keywordEditText.editorActions())
            .filter { it == EditorInfo.IME_ACTION_SEARCH }
            .map { Unit }
    }
    override val recentSearchItemClicks by lazy { recentSearchesAdapter.itemClicks }
    override val collapsedTextClicks by lazy { binding.collapsedSearchBarContainer.clicks() }
    /**
     * Both up buttons feed the same stream, so the expanded and collapsed bars act alike.
     */
    override val upClicks by lazy {
        Observable.merge(binding.upButton.clicks(),
                         binding.collapsedUpButton.clicks())
    }
    /**
     * Filled by `onBackPressed`, so back presses are reported to the ViewModel rather than closing
     * the screen directly.
     */
    override val backClicks = PublishSubject.create<Unit>()
    override val searchResultscrollStateChanges by lazy {
        RxRecyclerView.scrollStateChanges(binding.searchResultsList)
    }

    override val happySadPositiveClicks by lazy {
        binding.happySadView.yesButton.clicks()
    }
    override val happySadNegativeClicks by lazy {
        binding.happySadView.noButton.clicks()
    }

    override val happySadCloseClicks by lazy {
        binding.happySadView.closeIcon.clicks()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        binding.recentSearchesList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recentSearchesList.adapter = recentSearchesAdapter

        binding.keywordSuggestionList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.keywordSuggestionList.adapter = keywordSuggestionsAdapter

        binding.locationSuggestionList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.locationSuggestionList.adapter = locationSuggestionsAdapter

        // The ViewModel is built here rather than in a field initializer because it needs the
        // launching intent, the navigator and a location client and geocoder bound to this
        // activity.
        viewModel = viewModelFactory.create(
            intent,
            this.getNavigator(),
            permissionManager,
            LocationServices.getFusedLocationProviderClient(this),
            Geocoder(this, Locale.getDefault())
        )

        viewModel.bindView(this)

        // Runs after `bindView`, so a restore subscription set up there can receive the bundle; on
        // a first launch nothing is emitted.
        savedInstanceState?.let { savedInstanceState -> restoreStateEvents.onNext(savedInstanceState) }

        // Epoxy calls this lambda on each `requestModelBuild`, so the job cards always reflect
        // `viewModel.state()` at build time.
        binding.searchResultsList.withModels {
            renderJobCards(this)
        }

        attribution.resetEvent()

        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so events are not handled
            // while the activity is in the background.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect(::handleEvent)
            }
        }

        QualificationGradeBottomSheetHostUtil.registerBottomSheetActionClickListener(this, supportFragmentManager, viewModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Carries back results of requests started in `handleEvent`, such as the onboarding flow
        // under `event.requestCode`.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // The ViewModel is cleared by hand before the activity is torn down.
        viewModel.onCleared()
        super.onDestroy()
    }

    private fun renderJobCards(controller: EpoxyController) {
        // The cast requires the current state to be a JobCardsState; any other state type throws a
        // ClassCastException here.
        val state = viewModel.state() as JobCardsState

        controller.renderJobCardsUi(
            state,
            viewModel,
            searchParams = viewModel.state().searchParams
        )
    }

    /**
     * NONE has no entry, so `showContent(NONE)` hides all four panes.
     */
    private val optionalViews by lazy {
        mapOf(
            ContentType.RECENT_SEARCHES to binding.recentSearchesContainer,
            ContentType.KEYWORD_SUGGESTIONS to binding.keywordSuggestionList,
            ContentType.SEARCH_RESULTS to binding.searchResultsContainer,
            ContentType.LOCATION_SUGGESTIONS to binding.locationSuggestionList
        )
    }

    /**
     * Exactly one of the two bars is visible at any time.
     */
    private fun setCollapsed(value: Boolean) {
        if (value) {
            binding.collapsedSearchBar.visibility = View.VISIBLE
            binding.searchBar.visibility = View.GONE
        } else {
            binding.collapsedSearchBar.visibility = View.GONE
            binding.searchBar.visibility = View.VISIBLE
        }
    }

    /**
     * `super` is not called, so the activity closes only when the ViewModel calls
     * `finishActivity`.
     */
    override fun onBackPressed() = backClicks.onNext(Unit)

    override fun onSaveInstanceState(instanceState: Bundle) {
        super.onSaveInstanceState(instanceState)
        // Called after `super`, so subscribers can add their own entries to the same bundle the
        // framework saves.
        saveStateEvents.onNext(instanceState)
    }

    override fun restartApp(reason: String?) = appRestarter.triggerRebirth(reason)

    /**
     * Keyword and Location Field
     */

    override fun setKeyword(newKeyword: String) = setTextIfChanged(binding.keywordEditText, newKeyword)

    override fun setLocation(newLocation: String, reason: String?) {
        Timber.d("set location from $reason")
        setTextIfChanged(binding.locationEditText, newLocation)
    }

    /**
     * `setText` triggers text watchers, so skipping an equal value keeps the ViewModel's own
     * update from returning to it as a new keyword or location change.
     */
    private fun setTextIfChanged(textView: EditText, text: String) {
        if (textView.text.toString() != text) {
            textView.setText(text)
        }
    }

    /**
     * Dialogs
     */

    override fun showDismissDialog(title: String,
                                   options : List<String>,
                                   callback: MaterialDialog.ListCallbackSingleChoice) {
        // Passing -1 as the selected index leaves no option preselected; the callback receives the
        // user's choice.
        MaterialDialog.Builder(this)
            .title(title)
            .items(options)
            .itemsColorRes(R.color.gray83)
            .itemsCallbackSingleChoice(-1, callback)
            .build()
            .show()
    }

    override fun showToast(message: String) = toast(message, null, 0)

    /**
     * Generic Functions
     */

    private fun showContent(type: ContentType) {
        // Compares enum constants by identity and walks every entry, so each call leaves at most
        // one pane visible.
        optionalViews.forEach { (otherType, view) ->
            view.visibility = if (otherType === type) View.VISIBLE else View.GONE
        }
    }

    override fun finishActivity() = finish()

    override fun focusKeyword() {
        binding.keywordEditText.requestFocus()
    }

    override fun focusLocation() {
        binding.locationEditText.requestFocus()
    }

    override fun render(state: SearchUiState) {
        Timber.w("SEARCH_STATE: $state")

        binding.keywordClear.isVisible = state.keywordClearIsVisible
        binding.locationClear.isVisible = state.locationClearIsVisible
        // `locationError` holds a string resource id; null clears the error.
        binding.locationEditText.error = state.locationError?.let(::getString)
        binding.happySadView.isVisible = state.happySadVisible

        // Each branch sets bar collapse and pane visibility itself, so the result does not depend
        // on the previous state.
        when(state.contentType) {
            ContentType.NONE -> {
                setCollapsed(false)
                showContent(ContentType.NONE)
            }
            ContentType.RECENT_SEARCHES -> {
                setCollapsed(false)
                showContent(ContentType.RECENT_SEARCHES)
                recentSearchesAdapter.replaceItems(state.recentSearches)
            }
            ContentType.SEARCH_RESULTS -> {
                hideKeyboard()
                setCollapsed(true)
                // The summary reads the current field contents, not the state; for example, a
                // blank keyword with location "Leeds" shows the no-keyword text alongside "Leeds".
                val keyword = binding.keywordEditText.text
                val location = binding.locationEditText.text
                binding.collapsedSearchText.text = context.getRichText(
                    R.string.search_collapsed_bar,
                    if (keyword.isNullOrBlank()) getString(R.string.search_results_no_keyword) else keyword,
                    if (location.isNullOrBlank()) getString(R.string.search_any_location) else location,
                )

                showContent(ContentType.SEARCH_RESULTS)

                // Asks Epoxy to run the `withModels` lambda again, which rebuilds the job cards
                // from the latest state.
                binding.searchResultsList.requestModelBuild()
            }
            ContentType.KEYWORD_SUGGESTIONS -> {
                setCollapsed(false)
                showContent(ContentType.KEYWORD_SUGGESTIONS)
                keywordSuggestionsAdapter.replaceItems(state.keywordSuggestions)
            }
            ContentType.LOCATION_SUGGESTIONS -> {
                setCollapsed(false)
                showContent(ContentType.LOCATION_SUGGESTIONS)
                locationSuggestionsAdapter.replaceItems(state.locationSuggestionItems)
            }
        }.ensureExhaustiveWhen
    }

    /**
     * Event types not matched here fall into the empty `else` branch and are dropped.
     */
    fun handleEvent(event: OneTimeEvent) {
        when (event) {
            is ShowQualificationGradeBottomSheet -> QualificationGradeBottomSheetFragment().show(supportFragmentManager, /* tag = */ "grade_sheet")
            is SnackEvent -> Snackbar.make(binding.root, event.textResId, Snackbar.LENGTH_SHORT).show()
            is RegisterForResult -> {
                // Whether onboarding opens on login depends on the compose sign-up feature flag;
                // `forResult` makes the outcome return through `onActivityResult`.
                val intent = OnboardingActivity.newIntent(
                    context = context,
                    toLogin = this.getNavigator().featureFlagUC.isFeatureEnabled(FeatureFlag.USE_COMPOSE_FOR_SIGN_UP_FLOW),
                    forResult = true,
                    listingVersionKey = event.listingVersionKey
                )

                // The request code from the event is reused so the ViewModel can match the result
                // forwarded in `onActivityResult`.
                startActivityForResult(intent, event.requestCode)
            }
            is NavigationEvent -> {
                getNavigator().handle(event)
            }
            else -> {}
        }
    }
}
