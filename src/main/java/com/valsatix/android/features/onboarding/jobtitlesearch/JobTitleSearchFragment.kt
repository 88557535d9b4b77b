/*
 * Shows a job title search screen written in Compose inside a fragment, and turns the view model's
 * one-off effects into navigation. The screen renders viewModel.uiState and sends typing,
 * suggestion picks and close clicks to the view model. The effects list is collected as state, and
 * UiEffectsHandler acts on one effect at a time. When a title is chosen, it is sent as a fragment
 * result under JOB_TITLE_SEARCH_REQUEST_KEY before the fragment pops itself.
 */
package com.valsatix.android.features.onboarding.jobtitlesearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class JobTitleSearchFragment : Hilt_JobTitleSearchFragment() {

    /**
     * Scoped to this fragment, so state and pending effects outlive recompositions of the
     * ComposeView.
     */
    private val viewModel: JobTitleSearchViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).also {
        it.setContent {
            JobTitleSearchScreen(
                state = viewModel.uiState,
                onJobTitleChange = viewModel::onJobTitleChange,
                onAutoCompleteJobTitleSelected = viewModel::onAutoCompleteJobTitleClick,
                onCloseClick = viewModel::onCloseClick
            )

            // Each new list emitted by the flow recomposes this block and re-runs the handler
            // below.
            val uiEffects = viewModel.uiEffectsFlow.collectAsState()
            UiEffectsHandler(
                effects = uiEffects.value,
                navController = findNavController(),
                onEffectConsumed = viewModel::onUiEffectConsumed
            )
        }
    }

    // Handles the first pending effect, then reports it as consumed.
    @Composable
    private fun UiEffectsHandler(
        effects: List<JobTitleSearchUiEffect>,
        navController: NavController,
        onEffectConsumed: suspend (JobTitleSearchUiEffect) -> Unit
    ) {
        // Keyed on the effect itself, so an effect runs once while it stays at the head of the
        // list. An empty list launches nothing.
        effects.firstOrNull()?.let { uiEffect ->
            LaunchedEffect(uiEffect) {
                when (uiEffect) {
                    JobTitleSearchUiEffect.Finish -> navController.popBackStack()
                    is JobTitleSearchUiEffect.FinishWithResult -> {
                        // The result is set before popping so that the caller registered for this
                        // request key gets the title.
                        setFragmentResult(
                            JOB_TITLE_SEARCH_REQUEST_KEY,
                            bundleOf(JOB_TITLE_KEY to uiEffect.jobTitle)
                        )
                        navController.popBackStack()
                    }
                }

                // Without this callback the same effect would stay first and no later effect would
                // ever run.
                onEffectConsumed(uiEffect)
            }
        }
    }

    companion object {
        /**
         * JOB_TITLE_KEY is the bundle key for the chosen title. Callers listen on
         * JOB_TITLE_SEARCH_REQUEST_KEY.
         */
        const val JOB_TITLE_KEY = "JOB_TITLE_KEY"
        const val JOB_TITLE_SEARCH_REQUEST_KEY = "JOB_TITLE_SEARCH_REQUEST_KEY"
    }
}
