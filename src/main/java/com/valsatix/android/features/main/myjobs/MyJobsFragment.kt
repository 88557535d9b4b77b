/*
 * Shows the user's applied and saved jobs as two swipeable pages, with a tab row under a titled
 * top bar, all built in Compose inside this fragment. Each page renders job card sections from its
 * own view model's UI state and asks that view model for more items when its list reaches the
 * bottom. One-time events from both view models are merged into one stream and turned into
 * navigation actions or snackbars. Lifecycle hooks forward onStart to both view models, and a
 * profile check-in fragment result is handed to the saved jobs view model.
 */
package com.valsatix.android.features.main.myjobs

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.valsatix.android.R
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.EvergreenMainTabTopBar
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.features.appliedjobs.AppliedJobsState
import com.valsatix.android.features.appliedjobs.AppliedJobsViewModel
import com.valsatix.android.features.common.Interview
import com.valsatix.android.features.common.JobDetails
import com.valsatix.android.features.common.NavigationEvent
import com.valsatix.android.features.common.OneTimeEvent
import com.valsatix.android.features.common.OpenContactInfo
import com.valsatix.android.features.common.OpenParseProfileFlow
import com.valsatix.android.features.common.RenderJobUrl
import com.valsatix.android.features.common.Search
import com.valsatix.android.features.common.ShowPayTransparencyModal
import com.valsatix.android.features.common.SnackEvent
import com.valsatix.android.features.common.UpdateProfile
import com.valsatix.android.features.common.WebScreeningQuestions
import com.valsatix.android.features.jobcards.JobCardsSectionsWidget
import com.valsatix.android.features.jobcards.UiJobCardsListener
import com.valsatix.android.features.jobcards.views.jobactions.JobActionsModal
import com.valsatix.android.features.savedjobs.SavedJobsState
import com.valsatix.android.features.savedjobs.SavedJobsViewModel
import com.valsatix.android.features.web.MawiUtil
import com.valsatix.android.pojos.checkin.Resolution
import com.valsatix.android.pojos.jobcards.JobsListType
import com.valsatix.android.utils.navigation.ext.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * Hosts both job lists in one screen, so every screen-level concern (events, results, modal,
 * snackbars) is wired here for the two view models together.
 */
@AndroidEntryPoint
@ExperimentalFoundationApi
class MyJobsFragment : Hilt_MyJobsFragment() {
    /**
     * Passed unchanged to both tab widgets; as a lateinit it must not be read before Hilt has
     * injected the fragment.
     */
    @Inject
    lateinit var painterResolver: PainterResolver

    /**
     * Scoped to this fragment by viewModels(), so it lives as long as the fragment and survives
     * view recreation; it also receives results observed through MawiUtil.
     */
    val appliedJobsViewModel: AppliedJobsViewModel by viewModels()

    /**
     * Also scoped to the fragment; besides the saved list it drives the snackbar host, the job
     * actions modal and the profile check-in result.
     */
    val savedJobsViewModel: SavedJobsViewModel by viewModels()

    /**
     * Receives events from both view models through the merged collector in onViewCreated, so an
     * event means the same thing whichever tab emitted it; most branches build a generated
     * Directions object and hand it to safeNavigate.
     */
    private fun handleEvent(
        event: OneTimeEvent,
    ) {
        when (event) {
            is JobDetails -> {
                // The event's apply flag becomes the autoApply argument of the job details
                // destination.
                val direction =
                    MyJobsFragmentDirections.actionMyJobsFragmentToJobDetailsFragment(
                        event.origin,
                        autoApply = event.apply,
                    )
                findNavController().safeNavigate(direction)
            }

            is Search -> {
                findNavController().safeNavigate(
                    MyJobsFragmentDirections.actionMyJobsFragmentToSearchFragment(),
                )
            }

            ShowPayTransparencyModal -> {
                findNavController().safeNavigate(
                    MyJobsFragmentDirections.actionMyJobsFragmentToPayTransparencyModal(),
                )
            }

            is UpdateProfile -> {
                findNavController().safeNavigate(
                    MyJobsFragmentDirections.actionMyJobsFragmentToProfileFragment(false),
                )
            }

            is OpenContactInfo -> {
                // Forwards the job, origin, method, resolve token and check-in profile info as
                // arguments of the contact info destination.
                findNavController().safeNavigate(
                    MyJobsFragmentDirections.actionMyJobsFragmentToContactInfoFragment(
                        event.job,
                        event.origin,
                        event.method,
                        resolveToken = event.resolveToken,
                        fullNameCheckinProfileInfo = event.profileInfo,
                    ),
                )
            }

            OpenParseProfileFlow -> {
                findNavController().safeNavigate(
                    MyJobsFragmentDirections.actionMyJobsFragmentToParsingInProgressFragment(),
                )
            }

            ShowPayTransparencyModal -> {
                findNavController().safeNavigate(
                    MyJobsFragmentDirections.actionMyJobsFragmentToPayTransparencyModal(),
                )
            }

            is SnackEvent -> {
                // requireView throws when there is no view; the collector only runs on the view
                // lifecycle, so a view exists while this runs.
                Snackbar.make(requireView(), event.textResId, Snackbar.LENGTH_SHORT).show()
            }

            is WebScreeningQuestions -> {
                // The event carries the title as a string resource id; getString resolves it here
                // because the destination takes the title as text.
                val direction =
                    MyJobsFragmentDirections.actionMyJobsFragmentToDefaultWebViewFragment(
                        url = event.url,
                        showTopBar = event.showTopBar,
                        topBarTitle = getString(event.topBarTitle),
                        mawiRequest = event.request,
                    )
                findNavController().safeNavigate(direction)
            }

            is Interview -> {
                findNavController().safeNavigate(
                    MyJobsFragmentDirections.actionMyJobsFragmentToStartInterviewFragment(
                        event.origin,
                    ),
                )
            }

            is RenderJobUrl -> throw UnsupportedOperationException("external job screen only")

            is NavigationEvent -> throw UnsupportedOperationException("not supported by MyJobFragment")
        }
    }

    /**
     * Returns a ComposeView instead of inflating a layout; the whole screen is the Compose content
     * set below.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Page count is read from the enum size, so adding a MyJobsTab constant adds a
                // page without touching this code.
                val pagerState =
                    rememberPagerState(initialPage = 0, pageCount = { MyJobsTab.values().size })
                // The same array feeds the tab row and the pager, so index i names the same tab in
                // both; the enum's declaration order is the display order.
                val tabOptions = MyJobsTab.values()

                MaterialTheme(colorScheme = lightColorScheme(Colors.backgroundInversePrimary)) {
                    // The snackbar host is bound to the saved jobs view model only.
                    Scaffold(
                        topBar = {
                            MyJobsTopBar(pagerState, tabOptions)
                        },
                        snackbarHost = {
                            DefaultUserMessagesHandler(
                                viewModel = savedJobsViewModel,
                            )
                        },
                        containerColor = Colors.backgroundPrimary,
                    ) {
                        // it is the Scaffold's inner padding, applied so the pager content starts
                        // below the top bar.
                        renderTabContent(
                            paddingValues = it,
                            pagerState = pagerState,
                            tabs = tabOptions,
                        )
                    }
                }

                // Drawn after the themed Scaffold, outside it, so the modal composes on top of the
                // screen; its state comes from jobActionsFlow and dismissal is reported back to
                // the saved jobs view model.
                JobActionsModal(
                    jobActionsState = savedJobsViewModel.jobActionsFlow.collectAsState().value,
                    onDismiss = savedJobsViewModel::onJobActionsDismiss,
                )
            }
        }
    }

    /**
     * Reads State.value at the call site, so only the composable doing the read is subscribed to
     * changes of that state.
     */
    private fun getAppliedJobsState(appliedJobsState: State<AppliedJobsState>): AppliedJobsState =
        appliedJobsState.value

    private fun getSavedJobsState(savedJobsState: State<SavedJobsState>): SavedJobsState = savedJobsState.value

    /**
     * Collects both view models' UI state once and passes the State holders, not their values,
     * down to each page.
     */
    @Composable
    private fun renderTabContent(
        paddingValues: PaddingValues,
        pagerState: PagerState,
        tabs: Array<MyJobsTab>,
    ) {
        // Both flows are collected even when only one page is visible, so switching tabs shows
        // current data without a new subscription.
        val appliedJobsState = appliedJobsViewModel.uiStateFlow.collectAsState()
        val savedJobsState = savedJobsViewModel.uiStateFlow.collectAsState()

        Box(modifier = Modifier.padding(paddingValues), contentAlignment = Alignment.TopCenter) {
            // The pager calls the page lambda with indices 0 until the page count, which index the
            // tabs array directly.
            HorizontalPager(state = pagerState) { index ->
                renderPage(tabs, index, appliedJobsState, savedJobsState)
            }
        }
    }

    @Composable
    private fun PagerScope.renderPage(
        tabs: Array<MyJobsTab>,
        index: Int,
        appliedJobsState: State<AppliedJobsState>,
        savedJobsState: State<SavedJobsState>,
    ) {
        // Index 0 is the first declared MyJobsTab constant; renders only the tab at this index,
        // reading only that tab's state.
        when (tabs[index]) {
            MyJobsTab.APPLIED_JOBS_TAB -> {
                // The view model serves as the card listener; onBottomReached fetches more only
                // when the widget passes a non-null token, so a null token triggers no request.
                AppliedJobsTab(
                    state = getAppliedJobsState(appliedJobsState),
                    listener = appliedJobsViewModel,
                    onBottomReached = { token -> token?.let(appliedJobsViewModel::verticalSectionFetchMore) },
                    painterResolver = painterResolver,
                )
            }

            MyJobsTab.SAVED_JOBS_TAB -> {
                // Same wiring as the applied tab, but against the saved jobs view model.
                SavedJobsTab(
                    state = getSavedJobsState(savedJobsState),
                    listener = savedJobsViewModel,
                    onBottomReached = { token -> token?.let(savedJobsViewModel::verticalSectionFetchMore) },
                    painterResolver = painterResolver,
                )
            }
        }
    }

    /**
     * Runs each time the fragment becomes started, so both view models are told of every return to
     * the screen, applied jobs first.
     */
    override fun onStart() {
        super.onStart()
        appliedJobsViewModel.onStart()
        savedJobsViewModel.onStart()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // merge interleaves both event flows in arrival order; flowWithLifecycle collects only
        // while the view lifecycle is at least STARTED and restarts collection when it returns
        // there.
        viewLifecycleOwner.lifecycleScope.launch {
            merge(appliedJobsViewModel.events, savedJobsViewModel.events)
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect {
                    handleEvent(it)
                }
        }

        // Result observed through the nav controller on the view lifecycle is passed to the
        // applied jobs view model's onMawiResult.
        MawiUtil.observeResult(findNavController(), viewLifecycleOwner, appliedJobsViewModel::onMawiResult)

        // Listens for the result posted under this key and forwards it to the saved jobs view
        // model.
        setFragmentResultListener("PROFILE_INFO_CHECKIN_KEY") { _, bundle ->
            val resolution =
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("RESOLUTION_KEY", Resolution::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("RESOLUTION_KEY") as? Resolution
                }
            // Both arguments may be null: resolution when absent or of another type, and the
            // string when the key is missing.
            savedJobsViewModel.onProfileInfoCheckinComplete(
                resolution,
                bundle.getString("LISTING_VERSION_KEY_KEY"),
            )
        }
    }
}

/**
 * Shows the saved jobs sections in a full-size list, tagging the widget with SAVED_JOBS so it can
 * tell which list it renders.
 */
@Composable
private fun SavedJobsTab(
    state: SavedJobsState,
    listener: UiJobCardsListener,
    onBottomReached: (String?) -> Unit,
    painterResolver: PainterResolver,
) {
    // List scroll state is remembered within this page's composition and handed to the widget.
    val listState = rememberLazyListState()

    JobCardsSectionsWidget(
        listState = listState,
        items = state.data,
        listener = listener,
        jobsListType = JobsListType.SAVED_JOBS,
        painterResolver = painterResolver,
        modifier = Modifier.fillMaxSize(),
        onBottomReached = onBottomReached,
    )
}

/**
 * Same layout as SavedJobsTab, fed from the applied state and tagged APPLIED_JOBS.
 */
@Composable
private fun AppliedJobsTab(
    state: AppliedJobsState,
    listener: UiJobCardsListener,
    onBottomReached: (String?) -> Unit,
    painterResolver: PainterResolver,
) {
    val listState = rememberLazyListState()

    JobCardsSectionsWidget(
        listState = listState,
        items = state.data,
        listener = listener,
        jobsListType = JobsListType.APPLIED_JOBS,
        painterResolver = painterResolver,
        modifier = Modifier.fillMaxSize(),
        onBottomReached = onBottomReached,
    )
}

/**
 * Selection is derived from pagerState.currentPage, so swiping the pager also moves the
 * highlighted tab.
 */
@Composable
private fun MyJobsTopBar(
    pagerState: PagerState,
    myJobsTabs: Array<MyJobsTab>,
) {
    // scrollToPage suspends, so tab clicks need a coroutine scope tied to this composition.
    val coroutineScope = rememberCoroutineScope()

    Column {
        EvergreenMainTabTopBar(title = stringResource(id = R.string.bottom_nav_my_jobs))

        TabRow(
            selectedTabIndex = pagerState.currentPage,
            containerColor = Colors.backgroundPrimary,
            tabs = {
                myJobsTabs.forEachIndexed { index, tab ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = {
                            coroutineScope.launch {
                                // Jumps straight to the page without animation.
                                pagerState.scrollToPage(index)
                            }
                        },
                        text = {
                            Text(
                                text = stringResource(tab.titleResId),
                                color = Colors.textPrimary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = if (pagerState.currentPage == index) {
                                    // The selected tab's title is bold; the others use the regular
                                    // paragraph style.
                                    DefaultTypography.paragraphBold
                                } else {
                                    DefaultTypography.paragraph
                                },
                            )
                        }
                    )
                }
            }
        )
    }
}
