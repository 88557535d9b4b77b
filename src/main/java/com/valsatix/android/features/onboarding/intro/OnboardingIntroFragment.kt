package com.valsatix.android.features.onboarding.intro

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.zalviria.sdk.facade.ZalviriaSDK
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.features.onboarding.OnboardingUiEffectUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects dependencies through the generated Hilt_OnboardingIntroFragment base, so the class
 * must extend it rather than Fragment directly.
 */
@AndroidEntryPoint
class OnboardingIntroFragment : Hilt_OnboardingIntroFragment() {

    /**
     * Scoped to this fragment, so the view model and its state survive configuration changes but
     * not leaving the screen.
     */
    private val viewModel: OnboardingIntroViewModel by viewModels()

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            // Recomposes whenever a new effect is emitted; each effect is reported back as
            // consumed so it is not handled twice.
            val uiEffects by viewModel.uiEffectsFlow.collectAsState()
            renderOnboardingIntroScreen(
                uiState = viewModel.uiState,
                onLeftToolbarBtnClick = viewModel::onCloseClick,
                onContinueBtnClick = viewModel::onContinueClick,
            )
            OnboardingUiEffectUtil.OnboardingUiEffectsHandler(
                uiEffects = uiEffects,
                navController = findNavController(),
                onUiEffectConsumed = viewModel::onUiEffectConsumed,
            )
            DefaultUserMessagesHandler(
                defaultUserMessagesViewModel = viewModel
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists so requireActivity() is attached; the string is passed to the
        // SDK as is.
        ZalviriaSDK.show(requireActivity(), "QzY0OTZBOEQy")
    }
}
