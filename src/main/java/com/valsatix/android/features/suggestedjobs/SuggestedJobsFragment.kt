/*
 * Shows suggested jobs as a Compose screen backed by SuggestedJobsViewModel. The view collects the
 * view model's UI state and job-action state, and one-time events come back through a collector
 * bound to the view's lifecycle. That collector hands each event to the shared job-list handler.
 * Starts, login results and web-flow results are all forwarded to the view model. The view model
 * is also the job-card listener and the snackbar source, so taps in the list go straight to it.
 */
package com.valsatix.android.features.suggestedjobs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.valsatix.android.R
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.design.Colors
import com.valsatix.android.design.EvergreenMainTabTopBar
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.features.common.loginResult
import com.valsatix.android.features.common.GoToSavedJobs
import com.valsatix.android.features.common.Interview
import com.valsatix.android.features.common.JobDetails
import com.valsatix.android.features.common.LoginToPerformAction
import com.valsatix.android.features.common.OneTimeEvent
import com.valsatix.android.features.common.handleJobListEvent
import com.valsatix.android.features.common.OpenContactInfo
import com.valsatix.android.features.common.OpenParseProfileFlow
import com.valsatix.android.features.common.Search
import com.valsatix.android.features.common.ShowPayTransparencyModal
import com.valsatix.android.features.common.SnackEvent
import com.valsatix.android.features.common.UploadResume
import com.valsatix.android.features.common.WebScreeningQuestions
import com.valsatix.android.features.jobcards.JobCardsSectionsWidget
import com.valsatix.android.features.jobcards.views.jobactions.JobActionsModal
import com.valsatix.android.features.main.MainScreen
import com.valsatix.android.features.main.MainScreenSwitcher
import com.valsatix.android.features.web.MawiUtil
import com.valsatix.android.pojos.jobcards.JobsListType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Home: the suggested jobs under the main tab bar.
 */
@AndroidEntryPoint
class SuggestedJobsFragment : Hilt_SuggestedJobsFragment() {
    /**
     * Injected in onAttach, before onCreateView passes it to the card widget, so it is always set
     * when the composition first runs.
     */
    @Inject
    lateinit var painterResolver: PainterResolver

    /**
     * Scoped to this fragment and built through the Hilt-aware default factory from the base
     * class.
     */
    private val viewModel: SuggestedJobsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // collectAsState subscribes while the composition is alive and recomposes on every
                // new UI state.
                val state by viewModel.uiStateFlow.collectAsState()
                // Remembered, so recompositions keep the scroll position instead of resetting to
                // the top.
                val listState = rememberLazyListState()
                MaterialTheme(colorScheme = lightColorScheme(Colors.backgroundInversePrimary)) {
                    // The Scaffold padding keeps the list clear of the top bar. onBottomReached
                    // fetches more only for a non-null section token; a null token fetches
                    // nothing.
                    Scaffold(
                        topBar = { EvergreenMainTabTopBar(title = stringResource(R.string.bottom_nav_home)) },
                        snackbarHost = { DefaultUserMessagesHandler(viewModel = viewModel) },
                        containerColor = Colors.backgroundPrimary,
                    ) { padding ->
                        JobCardsSectionsWidget(
                            listState = listState,
                            items = state.data,
                            listener = viewModel,
                            jobsListType = JobsListType.SUGGESTED_JOBS,
                            painterResolver = painterResolver,
                            modifier = Modifier.fillMaxSize().padding(padding),
                            onBottomReached = { token -> token?.let(viewModel::verticalSectionFetchMore) },
                        )
                    }
                }
                // Placed after the Scaffold and outside the MaterialTheme block, so it draws over
                // the screen. Its state is read from the flow on each recomposition.
                JobActionsModal(
                    jobActionsState = viewModel.jobActionsFlow.collectAsState().value,
                    onDismiss = viewModel::onJobActionsDismiss,
                )
            }
        }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including each return from another screen, not only the first.
        viewModel.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the view lifecycle, so each new view starts a new collector and the old one is
        // cancelled with its view. flowWithLifecycle also pauses collection while the view is
        // below STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect(::handleEvent)
        }
        // Tied to the view lifecycle like the event collector. Each result from the web flow goes
        // to onMawiResult.
        MawiUtil.observeResult(findNavController(), viewLifecycleOwner, viewModel::onMawiResult)
    }

    /**
     * Every one-time event goes to the shared handleJobListEvent; this screen adds no handling of
     * its own.
     */
    private fun handleEvent(event: OneTimeEvent) = handleJobListEvent(event)

    /** The sign-in an action asked for (loginToPerformAction) hands back whether to go on. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every activity result, not only sign-in requests. loginResult turns the codes
        // and the intent into the value the view model takes.
        viewModel.onLoginResult(loginResult(requestCode, resultCode, data))
    }
}
