package com.valsatix.android.features.onboarding.employmenttype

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
import com.valsatix.android.features.onboarding.KeyboardVisibilityHandler
import com.valsatix.android.features.onboarding.OnboardingUiEffectUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class EmploymentTypeFragment : Hilt_EmploymentTypeFragment() {
    private val viewModel: EmploymentTypeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // BackHandler is created with enabled = false, so it never intercepts system back;
            // onBackClick here runs only if that flag is made true.
            BackHandler(false) {
                viewModel.onBackClick()
            }

            val uiState = viewModel.uiState

            EmploymentTypeScreen(
                uiState = uiState,
                onFulltimeClick = viewModel::onFulltimeClick,
                onParttimeClick = viewModel::onParttimeClick,
                onOtherClick = viewModel::onOtherClick,
                onOtherTextChanged = viewModel::onOtherTextChanged,
                onCloseClick = viewModel::onCloseClick,
                onBackClick = viewModel::onBackClick,
                onNextClick = viewModel::onNextClick,
            )

            // Effects are read from a StateFlow via collectAsState, and consume is passed so each
            // handled effect is reported back to the view model.
            OnboardingUiEffectUtil.OnboardingUiEffectsHandler(
                uiEffects = viewModel.uiEffectsFlow.collectAsState().value,
                navController = findNavController(),
                consume = viewModel::onUiEffectConsumed,
            )

            DefaultUserMessagesHandler(
                messagesContainer = viewModel,
            )

            // Focus changes from keyboard visibility are forwarded to the view model.
            KeyboardVisibilityHandler(onChange = viewModel::onFocusChange)
        }
    }
}
