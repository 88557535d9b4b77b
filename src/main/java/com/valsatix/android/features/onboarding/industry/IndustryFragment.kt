package com.valsatix.android.features.onboarding.industry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringArrayResource
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valsatix.android.R
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.features.onboarding.OnboardingUiEffectUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * A fragment that contains the Onboarding Industry View
 */
@AndroidEntryPoint
class IndustryFragment : Hilt_IndustryFragment() {

    private val viewModel: IndustryViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The whole view is a ComposeView, and every child below is composed inside its single
        // setContent block.
        return ComposeView(requireContext()).apply {
            setContent {
                // The system back press goes to the same view model handler as the on-screen back
                // button, so both paths behave the same.
                BackHandler {
                    viewModel.onBackClick()
                }
                IndustryScreen(
                    onboardingUiState = viewModel.uiState,
                    answers = stringArrayResource(R.array.onboarding_industry_values),
                    onToggleIndustry = viewModel::onIndustryClick,
                    onBackClick = viewModel::onBackClick,
                    onNextClick = viewModel::onNextClick,
                )

                // The effects are collected as state so the composition re-runs when a new effect
                // arrives, and the handler gets each one until onUiEffectConsumed clears it.
                val uiEffects by viewModel.uiEffectsFlow.collectAsState()

                OnboardingUiEffectUtil.OnboardingUiEffectsHandler(
                    uiEffects = uiEffects,
                    navController = findNavController(),
                    onConsume = viewModel::onUiEffectConsumed,
                )

                DefaultUserMessagesHandler(viewModel = viewModel)
            }
        }
    }
}
