package com.valsatix.android.features.onboarding.skills

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.features.onboarding.KeyboardVisibilityHandler
import com.valsatix.android.features.onboarding.OnboardingUiEffectUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this fragment through the generated Hilt_OnboardingSkillsFragment base, so the
 * superclass name must match the class name.
 */
@AndroidEntryPoint
class OnboardingSkillsFragment : Hilt_OnboardingSkillsFragment() {

    private val viewModel by viewModels<OnboardingSkillsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // System back goes through the view model, the same path as the on-screen back
                // action, so both lead to one outcome.
                BackHandler {
                    viewModel.onBackClick()
                }

                skillsScreen(
                    viewModel.uiState,
                    viewModel::onDefaultSkillClick,
                    viewModel::onRemoveUserSkillClick,
                    viewModel::onSkillChange,
                    viewModel::onAddSkill,
                    viewModel::onBackClick,
                    viewModel::onNextClick,
                )

                // Effects are held as state and shown until onUiEffectConsumed is called; without
                // that call the same navigation effect would run again on recomposition.
                val uiEffects by viewModel.uiEffectsFlow.collectAsState()
                OnboardingUiEffectUtil.OnboardingUiEffectsHandler(
                    uiEffects = uiEffects,
                    navController = findNavController(),
                    onUiEffectConsumed = viewModel::onUiEffectConsumed
                )

                DefaultUserMessagesHandler(userMessageProvider = viewModel)
                // Keyboard show and hide events are passed to the view model as focus changes.
                KeyboardVisibilityHandler(onKeyboardVisibilityChanged = viewModel::onFocusChange)
            }
        }
    }
}
