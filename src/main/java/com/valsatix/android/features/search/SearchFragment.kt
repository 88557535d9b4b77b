/*
 * Binds the search screen's views to SearchViewModel, which owns the keyword, the location and all
 * state, while text fields and adapters pass user input to it. One collector of uiStateFlow,
 * active only while STARTED, switches the visible panel and refills the adapters. A ComposeView
 * collects the same flow to draw result sections, the filter bar and the job-actions sheet. Filter
 * dialogs open from openFilterFlow, job-list events go to handleJobListEvent, and web and sign-in
 * results go back to the view model. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.valsatix.android.features.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.valsatix.android.R
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.databinding.FragmentSearchBinding
import com.valsatix.android.design.Colors
import com.valsatix.android.features.common.loginResult
import com.valsatix.android.features.common.handleJobListEvent
import com.valsatix.android.features.jobcards.FilterType
import com.valsatix.android.features.jobcards.JobCardsSectionsWidget
import com.valsatix.android.features.jobcards.views.jobactions.JobActionsModal
import com.valsatix.android.features.search.filter.FilterBar
import com.valsatix.android.features.search.recyclerview.adapter.KeywordSuggestionsAdapter
import com.valsatix.android.features.search.recyclerview.adapter.LocationSuggestionsAdapter
import com.valsatix.android.features.search.recyclerview.adapter.RecentSearchesAdapter
import com.valsatix.android.features.web.MawiUtil
import com.valsatix.android.pojos.jobcards.JobsListType
import com.valsatix.android.utils.Ui
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * The Search tab: the keyword and location fields with their suggestions and the last search,
 * then the results under their filters, a page at a time, with the happy/sad prompt above them.
 */
@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment() {
    /**
     * Hilt_SearchFragment fills this field during onAttach, so it is set before the Compose
     * content reads it.
     */
    @Inject
    lateinit var painterResolver: PainterResolver

    /**
     * The view model is scoped to the fragment, not its view, so the keyword, location and results
     * survive view recreation.
     */
    private val viewModel: SearchViewModel by viewModels()

    /**
     * This is cleared in onDestroyView; reading binding outside the view's life throws.
     */
    private var _binding: FragmentSearchBinding? = null
    private val binding get() = _binding!!

    /**
     * The one open filter dialog is kept so that a new dialog or the destruction of the view can
     * dismiss it first.
     */
    private var filterDialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // Adapter clicks call straight into the view model, and the adapters reach render only
        // through the collector below.
        val recentSearchesAdapter = RecentSearchesAdapter(context).apply { setOnItemClickCallback(viewModel::onRecentSearchClick) }
        val keywordSuggestionsAdapter = KeywordSuggestionsAdapter(context).apply {
            setOnItemClickCallback(viewModel::onKeywordSuggestionClick)
        }
        val locationSuggestionsAdapter = LocationSuggestionsAdapter(context).apply {
            setOnItemClickCallback(viewModel::onLocationSuggestionClick)
        }
        binding.recentSearchesList.layoutManager = LinearLayoutManager(context)
        binding.recentSearchesList.adapter = recentSearchesAdapter
        binding.keywordSuggestionList.layoutManager = LinearLayoutManager(context)
        binding.keywordSuggestionList.adapter = keywordSuggestionsAdapter
        binding.locationSuggestionList.layoutManager = LinearLayoutManager(context)
        binding.locationSuggestionList.adapter = locationSuggestionsAdapter

        // The fields are filled before the text listeners are attached, so restoring them does not
        // report a change back to the view model.
        binding.keywordEditText.setText(viewModel.keyword)
        binding.locationEditText.setText(viewModel.location)
        // orEmpty keeps the view model's callbacks on a non-null string even when the editable is
        // null.
        binding.keywordEditText.doAfterTextChanged { viewModel.onKeywordChanged(it?.toString().orEmpty()) }
        binding.locationEditText.doAfterTextChanged { viewModel.onLocationChanged(it?.toString().orEmpty()) }
        // Both fields consume only the search key: the lambda returns true just for
        // IME_ACTION_SEARCH and leaves every other action to its default behaviour.
        listOf(binding.keywordEditText, binding.locationEditText).forEach { field ->
            field.setOnEditorActionListener { _, actionId, _ ->
                (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) viewModel.onSearchKey() }
            }
        }
        // Clearing goes through setText, so doAfterTextChanged reports the empty text to the view
        // model just as typing would.
        binding.keywordClear.setOnClickListener { binding.keywordEditText.setText("") }
        binding.locationClear.setOnClickListener { binding.locationEditText.setText("") }
        // The view model is told first, and then the cursor moves into the keyword field.
        binding.collapsedSearchBarContainer.setOnClickListener {
            viewModel.onSearchClick()
            binding.keywordEditText.requestFocus()
        }
        // Both Up buttons go through the dispatcher, so the back callback below handles them like
        // the system Back.
        binding.upButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.collapsedUpButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.happySadComposeView.listener = viewModel

        // Back from the suggestions goes back to the results they were opened over.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // onBackClick returns true when the view model used the Back. Otherwise the callback
            // disables itself, dispatches again so the next callback or the activity handles it,
            // and then re-enables so later Backs reach the view model. Without the disable step,
            // the dispatch would land in this same callback forever.
            override fun handleOnBackPressed() {
                if (!viewModel.onBackClick()) {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })

        // The Compose content collects uiStateFlow on its own, separate from the lifecycle-gated
        // collector further down.
        view.requireViewById<ComposeView>(R.id.searchResultsCompose).setContent {
            val state by viewModel.uiStateFlow.collectAsState()
            val listState = rememberLazyListState()
            // The effect is keyed on listState, so it starts once. The filter passes only the
            // moments a scroll begins, because snapshotFlow emits only when the value changes.
            LaunchedEffect(listState) {
                snapshotFlow { listState.isScrollInProgress }.filter { it }.collect { viewModel.onResultsScroll() }
            }
            MaterialTheme(colorScheme = lightColorScheme(Colors.backgroundInversePrimary)) {
                // A null token from onBottomReached fetches nothing. The filter bar appears in the
                // header only when the state has search params: AndroidView creates it once, and
                // update pushes the params on each recomposition.
                JobCardsSectionsWidget(
                    listState = listState,
                    items = state.data,
                    listener = viewModel,
                    jobsListType = JobsListType.SEARCH_RESULTS,
                    painterResolver = painterResolver,
                    modifier = Modifier.fillMaxSize(),
                    onBottomReached = { token -> token?.let(viewModel::verticalSectionFetchMore) },
                    header = {
                        state.searchParams?.let { params ->
                            AndroidView(
                                factory = { FilterBar(it).apply { setJobCardListener(viewModel) } },
                                update = { it.setSearchFilterParams(params) },
                            )
                        }
                    },
                )
            }
            // The sheet collects jobActionsFlow on its own, and dismissing it is reported through
            // onJobActionsDismiss.
            JobActionsModal(
                jobActionsState = viewModel.jobActionsFlow.collectAsState().value,
                onDismiss = viewModel::onJobActionsDismiss,
            )
        }

        // repeatOnLifecycle cancels these three collectors when the view falls below STARTED and
        // relaunches them on return, so render never touches views while stopped. As a StateFlow,
        // uiStateFlow then delivers its latest state at once.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiStateFlow.collect { state ->
                        render(state, recentSearchesAdapter, keywordSuggestionsAdapter, locationSuggestionsAdapter)
                    }
                }
                // openFilterFlow sends a FilterType to open a dialog or null to close one; see
                // showFilter.
                launch { viewModel.openFilterFlow.collect(::showFilter) }
                launch { viewModel.events.collect(::handleJobListEvent) }
            }
        }
        // Results reported through MawiUtil.observeResult go to onMawiResult, tied to the
        // lifecycle of the view.
        MawiUtil.observeResult(findNavController(), viewLifecycleOwner, viewModel::onMawiResult)
    }

    /**
     * Finds the NavController that hosts this fragment and throws if there is none.
     */
    private fun findNavController() = androidx.navigation.fragment.NavHostFragment.findNavController(this)

    private fun render(
        state: SearchUiState,
        recentSearchesAdapter: RecentSearchesAdapter,
        keywordSuggestionsAdapter: KeywordSuggestionsAdapter,
        locationSuggestionsAdapter: LocationSuggestionsAdapter,
    ) {
        binding.keywordClear.isVisible = state.keywordClearIsVisible
        binding.locationClear.isVisible = state.locationClearIsVisible
        // locationError is a string resource id, and null clears the field's error.
        binding.locationEditText.error = state.locationError?.let(::getString)
        binding.happySadComposeView.isVisible = state.happySadVisible
        // Exactly one content panel shows for each content type, and the search bar swaps with the
        // collapsed bar only for results; NONE hides every panel and leaves the full search bar
        // visible.
        val results = state.contentType == ContentType.SEARCH_RESULTS
        binding.collapsedSearchBar.isVisible = results
        binding.searchBar.isVisible = !results
        binding.recentSearchesContainer.isVisible = state.contentType == ContentType.RECENT_SEARCHES
        binding.keywordSuggestionList.isVisible = state.contentType == ContentType.KEYWORD_SUGGESTIONS
        binding.locationSuggestionList.isVisible = state.contentType == ContentType.LOCATION_SUGGESTIONS
        binding.searchResultsContainer.isVisible = results
        // Only the adapter of the visible list is refilled; the others keep their old items until
        // their type shows again.
        when (state.contentType) {
            ContentType.RECENT_SEARCHES -> recentSearchesAdapter.replaceItems(state.recentSearches)
            ContentType.KEYWORD_SUGGESTIONS -> keywordSuggestionsAdapter.replaceItems(state.keywordSuggestions)
            ContentType.LOCATION_SUGGESTIONS -> locationSuggestionsAdapter.replaceItems(state.locationSuggestionItems)
            ContentType.SEARCH_RESULTS -> {
                // The fields show what was searched, without asking for suggestions again.
                setTextIfChanged(binding.keywordEditText, viewModel.keyword)
                setTextIfChanged(binding.locationEditText, viewModel.location)
                // The keyboard is hidden on every render of the results state.
                Ui.hideKeyboard(requireContext(), view?.windowToken)
                val params = state.searchParams
                // ifBlank turns blank text into null so the fallback strings apply. For example, a
                // keyword with a blank location shows the keyword with search_any_location, and a
                // blank keyword uses search_results_no_keyword.
                binding.collapsedSearchText.text = getString(
                    R.string.search_collapsed_bar,
                    params?.keyword?.ifBlank { null } ?: getString(R.string.search_results_no_keyword),
                    params?.location?.ifBlank { null } ?: getString(R.string.search_any_location),
                )
            }
            ContentType.NONE -> Unit
        }
    }

    /**
     * Equal text is skipped, so doAfterTextChanged does not fire and the cursor stays where it
     * was.
     */
    private fun setTextIfChanged(field: EditText, text: String) {
        if (field.text.toString() != text) field.setText(text)
    }

    private fun showFilter(filterType: FilterType?) {
        // Any open dialog is closed first so that at most one exists, and a null filterType only
        // closes it.
        filterDialog?.dismiss()
        filterDialog = null
        if (filterType == null) return
        // getValue throws for a FilterType missing from this map, so every filter type that can be
        // opened needs a title here.
        val titles = mapOf(
            FilterType.DATE to R.string.search_filter_date_posted,
            FilterType.DISTANCE to R.string.search_filter_distance,
            FilterType.SALARY to R.string.search_filter_salary,
            FilterType.EMPLOYMENT_TYPE to R.string.search_filter_employment_type,
        )
        // Each option resolves its label against the context; the tapped row's index is what
        // onFilterChosen receives, so it refers to the order of this list.
        val options = viewModel.filterOptions(filterType).map { it.get(requireContext()) }.toTypedArray()
        // Cancelling with Back or an outside tap reports onFilterDismiss, while picking an item
        // closes the dialog and reports only the choice.
        filterDialog = AlertDialog.Builder(requireContext())
            .setTitle(titles.getValue(filterType))
            .setItems(options) { _, which -> viewModel.onFilterChosen(filterType, which) }
            .setOnCancelListener { viewModel.onFilterDismiss() }
            .show()
    }

    override fun onDestroyView() {
        // The dialog is dismissed here so it does not outlive the view, and the binding is dropped
        // after super.
        filterDialog?.dismiss()
        filterDialog = null
        super.onDestroyView()
        _binding = null
    }

    /** The sign-in an action asked for (loginToPerformAction) hands back whether to go on. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // loginResult turns the request code, result code and data into the value that
        // onLoginResult takes.
        viewModel.onLoginResult(loginResult(requestCode, resultCode, data))
    }
}
