/*
 * Shows the workplace type onboarding screen through Compose, passing view model state to it,
 * sending back and next clicks to the view model, and giving its effects and NavController to a
 * shared onboarding handler.
 */
package com.valsatix.android.features.onboarding.workplacetype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.features.onboarding.OnboardingUiEffectUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WorkplaceTypeFragment : Hilt_WorkplaceTypeFragment() {

    private val viewModel: WorkplaceTypeViewModel by viewModels()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = ComposeView(
        requireContext()
    ).apply {
        setContent {
            // Intercepts the system back press so it takes the same view model path as the
            // on-screen back button.
            BackHandler {
                viewModel.onBackClick()
            }

            WorkplaceTypeScreen(
                state = viewModel.uiState,
                onBackClick = viewModel::onBackClick,
                onNextClick = viewModel::onNextClick
            )

            // Effects are collected as Compose state, so each new value recomposes this handler,
            // which reports back through onUiEffectConsumed.
            OnboardingUiEffectUtil.OnboardingUiEffectsHandler(
                effects = viewModel.uiEffectsFlow.collectAsState().value,
                navController = findNavController(),
                onEffectConsumed = viewModel::onUiEffectConsumed
            )

            DefaultUserMessagesHandler(viewModel)
        }
    }

}
