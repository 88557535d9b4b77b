/*
 * Shows the title-specificity onboarding step as Compose content inside a fragment. The view model
 * supplies screen state, a flow of one-off UI effects and user messages. Every button tap and the
 * system back press go to its methods. The effects go to the shared onboarding handler with the
 * nav controller and a callback for marking them consumed.
 */
package com.valsatix.android.features.onboarding.titlespecificity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.features.onboarding.OnboardingUiEffectUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TitleSpecificityFragment : Hilt_TitleSpecificityFragment() {
    private val viewModel by viewModels<TitleSpecificityViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Sends the system back gesture to the same view model method as the on-screen back
            // button.
            BackHandler { viewModel.onBackClick() }
            TitleSpecificityScreen(
                state = viewModel.uiState,
                onYesClick = viewModel::onYesClick,
                onNoClick = viewModel::onNoClick,
                onCloseClick = viewModel::onCloseClick,
                onBackClick = viewModel::onBackClick,
                onNextClick = viewModel::onNextClick,
            )
            val uiEffects by viewModel.uiEffectsFlow.collectAsState()
            OnboardingUiEffectUtil.OnboardingUiEffectsHandler(
                effects = uiEffects,
                navController = findNavController(),
                onEffectConsumed = viewModel::onUiEffectConsumed,
            )
            DefaultUserMessagesHandler(viewModel)
        }
    }
}
