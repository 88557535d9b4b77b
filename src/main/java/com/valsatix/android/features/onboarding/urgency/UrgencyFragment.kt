/*
 * Shows the onboarding urgency step as a Compose screen inside a Hilt-injected fragment. The view
 * model holds the screen state and gets every click. Its one-shot UI effects, collected as Compose
 * state, go to the shared onboarding effects handler with the nav controller, and
 * onUiEffectConsumed is passed along as the callback.
 */
package com.valsatix.android.features.onboarding.urgency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.features.onboarding.OnboardingUiEffectUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UrgencyFragment : Hilt_UrgencyFragment() {
    private val viewModel: UrgencyViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // System back calls the same view model method as the on-screen back button, so both
            // follow one path.
            BackHandler {
                viewModel.onBackClick()
            }
            UrgencyScreen(
                viewModel.uiState,
                viewModel::onCloseClick,
                viewModel::onBackClick,
                viewModel::onNextClick,
                viewModel::onUrgentClick,
                viewModel::onSoonClick,
                viewModel::onLaterClick,
            )

            OnboardingUiEffectUtil.OnboardingUiEffectsHandler(viewModel.uiEffectsFlow.collectAsState().value, findNavController(), viewModel::onUiEffectConsumed)
            DefaultUserMessagesHandler(viewModel)
        }
    }
}
