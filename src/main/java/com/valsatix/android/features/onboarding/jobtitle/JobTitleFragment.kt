/*
 * Hosts the onboarding step where the user picks a job title, rendering a Compose screen inside a
 * fragment and sending every user action to JobTitleViewModel. The screen is drawn only from a
 * JobTitleState value, and clicks, back presses and Next go back to the view model as callbacks. A
 * chosen title comes back as a fragment result under "AUTO_COMPLETE_KEY" and is passed to
 * onJobTitleReceived. Navigation effects from uiEffectsFlow go to a shared handler together with
 * the nav controller, and the handler reports each consumed effect back to the view model.
 */
package com.valsatix.android.features.onboarding.jobtitle

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.design.ui.FullScreenEvergreenProgressIndicator
import com.valsatix.android.design.ui.textfield.DefaultTextField
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.features.autocomplete.AutoCompleteData
import com.valsatix.android.features.onboarding.OnboardingCtaSection
import com.valsatix.android.features.onboarding.OnboardingTitleSection
import com.valsatix.android.features.onboarding.OnboardingUiEffectUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class JobTitleFragment : Hilt_JobTitleFragment() {
    /**
     * The viewModels() delegate scopes the view model to this fragment, so its state survives
     * configuration changes and is shared by the composition and the result listener.
     */
    private val viewModel: JobTitleViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).also { composeView ->
            composeView.setContent {
                // System back is sent to the same onBackClick as the on-screen back button, so
                // both paths behave alike.
                BackHandler {
                    viewModel.onBackClick()
                }

                SearchJobTitleScreen(
                    state = viewModel.uiState,
                    onJobTitleClick = viewModel::onJobTitleClick,
                    onBackClick = viewModel::onBackClick,
                    onNextClick = { viewModel.onNextClick() },
                )

                // The no-argument collectAsState only exists for StateFlow, so uiEffectsFlow must
                // be one; each new value recomposes the handler below.
                val uiEffects by viewModel.uiEffectsFlow.collectAsState()
                OnboardingUiEffectUtil.OnboardingUiEffectsHandler(
                    effects = uiEffects,
                    navController = composeView.findNavController(),
                    onEffectConsumed = viewModel::onUiEffectConsumed,
                )

                DefaultUserMessagesHandler(viewModel)
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Registered in onViewCreated, so results are tied to this fragment's lifecycle; the key
        // and "DATA_KEY" must match what the sending screen puts in its result bundle.
        setFragmentResultListener("AUTO_COMPLETE_KEY") { _, data ->
            viewModel.onJobTitleReceived(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelable("DATA_KEY", AutoCompleteData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelable("DATA_KEY") as? AutoCompleteData
                },
            )
        }
    }
}

/**
 * Stateless: everything shown comes from state and every event leaves through a lambda, which is
 * what lets the preview below run with fixed data.
 */
@Composable
fun SearchJobTitleScreen(
    state: JobTitleState,
    onJobTitleClick: () -> Unit,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit
) {
    // One scroll state is shared by the top bar and the column's verticalScroll, so the bar can
    // react to how far the form is scrolled.
    val scrollState = rememberScrollState()

    Scaffold(
        topBar = {
            EvergreenTopBar(
                startIcon = state.startIcon,
                endIcon = state.endIcon,
                scrollState = scrollState,
            )
        },
        bottomBar = {
            OnboardingCtaSection(
                progress = state.progress,
                nextResId = state.nextResId,
                showProgress = state.showProgress,
                showNextButtonProgress = state.showNextButtonProgress,
                backVisible = state.backVisible,
                nextEnabled = state.nextEnabled,
                onBackClick = onBackClick,
                onNextClick = onNextClick,
            )
        },
        containerColor = Colors.backgroundPrimary,
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScroll(scrollState)
                    .fillMaxSize(),
            ) {
                OnboardingTitleSection(
                    title = stringResource(R.string.onboarding_job_title_title)
                )
                Column(
                    modifier = Modifier.padding(horizontal = 24.dp)
                ) {
                    // The text comes from state.jobTitle rather than local input, and a click
                    // calls onJobTitleClick; the test tag lets UI tests find the field.
                    DefaultTextField(
                        modifier = Modifier.testTag("onboarding_job_title_field_tag"),
                        state = state.jobTitle,
                        hint = stringResource(R.string.onboarding_job_title_label),
                        onClick = onJobTitleClick
                    )
                }
            }
            FullScreenEvergreenProgressIndicator(state.inProgress)
        }
    )
}

@Preview
@Composable
private fun PreviewSearchJobTitleScreen() {
    // Only jobTitle and progress are set here; all other fields use JobTitleState's defaults.
    SearchJobTitleScreen(
        state = JobTitleState(
            jobTitle = PlainTextFieldState.Valid("Nurse Practitioner"),
            progress = 0.4f,
        ),
        onJobTitleClick = {},
        onBackClick = {},
        onNextClick = {}
    )
}
