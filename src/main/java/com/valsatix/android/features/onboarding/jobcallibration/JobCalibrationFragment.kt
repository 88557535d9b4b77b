package com.valsatix.android.features.onboarding.jobcallibration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.valsatix.android.R
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.features.onboarding.OnboardingLoadingScreen
import com.valsatix.android.features.onboarding.OnboardingUiEffectUtil
import com.valsatix.android.utils.navigation.ext.listenForDialogResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class JobCalibrationFragment : Hilt_JobCalibrationFragment() {

    private val viewModel: JobCalibrationViewModel by viewModels()

    @Inject
    lateinit var painterResolver: PainterResolver

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Back presses are sent to the view model instead of popping the back stack directly,
            // so it decides whether to step back inside the flow or leave it.
            BackHandler { viewModel.onBackClick() }

            when {
                // Loading wins over preferences: when both flags are set, only the loading screen
                // shows. The calibration screen is the fallback when neither is set.
                viewModel.uiState.showLoading -> {
                    OnboardingLoadingScreen(
                        message = stringResource(R.string.onboarding_review_preferences_loading_title),
                    )
                }

                viewModel.uiState.showPreferences -> {
                    ReviewPreferencesScreen(
                        uiState = viewModel.uiState,
                        onCloseClicked = viewModel::onCloseClick,
                        onPreferenceClicked = viewModel::onPreferenceClick,
                        onUpdateButtonClicked = viewModel::onUpdateClick,
                    )
                }

                else -> {
                    JobCalibrationScreen(
                        uiState = viewModel.uiState,
                        painterResolver = painterResolver,
                        onJobCardCheck = viewModel::onCalibrationJobCheck,
                        onShowMore = viewModel::onShowMore,
                        onCloseClicked = viewModel::onCloseClick,
                        onBackPressed = viewModel::onBackClick,
                        onNextButtonClicked = viewModel::onNextClick,
                    )
                }
            }

            // Effects are drawn after the screen content. Each effect is reported back through
            // onUiEffectConsumed once it is handled, so it does not run again on recomposition.
            OnboardingUiEffectUtil.OnboardingUiEffectsHandler(
                uiEffects = viewModel.uiEffectsFlow.collectAsState().value,
                navController = findNavController(),
                onEffectConsumed = viewModel::onUiEffectConsumed,
            )
            DefaultUserMessagesHandler(viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered on the view lifecycle, so each recreated view re-registers and no listener
        // outlives the view it belongs to. The key string has to match the one the dialog sets its
        // result under, otherwise this listener never fires.
        findNavController().listenForDialogResult(
            navGraphRouteId = R.id.jobCalibrationFragment,
            lifecycleOwner = viewLifecycleOwner,
            resultKey = "PREFERENCES_EDIT_RESULT",
        ) {
            viewModel.onEditPreferencesConfirmed()
        }

        // The skip result is handled separately from the edit result. It calls onSkip, not
        // onEditPreferencesConfirmed.
        findNavController().listenForDialogResult(
            navGraphRouteId = R.id.jobCalibrationFragment,
            lifecycleOwner = viewLifecycleOwner,
            resultKey = "PREFERENCES_SKIP_RESULT",
        ) {
            viewModel.onSkip()
        }
    }
}
