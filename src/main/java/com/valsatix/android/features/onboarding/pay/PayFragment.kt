package com.valsatix.android.features.onboarding.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.features.onboarding.KeyboardVisibilityHandler
import com.valsatix.android.features.onboarding.OnboardingUiEffectUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PayFragment : Hilt_PayFragment() {

    @Inject
    lateinit var painterResolver: PainterResolver

    /**
     * Scoped to this fragment, so the view model survives configuration changes.
     */
    private val viewModel by viewModels<PayViewModel>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Registered with enabled = false, so system back is not intercepted here; the
                // lambda only runs if this flag is changed to true.
                BackHandler(enabled = false) {
                    viewModel.onBackClick()
                }
                payScreen(
                    uiState = viewModel.uiState,
                    painterResolver = painterResolver,
                    onSwitchClick = viewModel::onSwitchClick,
                    onSalaryChanged = viewModel::onMinimumSalaryChange,
                    onBackClick = { viewModel.onBackClick() },
                    onNextClick = { viewModel.onNextClick() },
                )
                // Effects arrive as state, so the latest value is re-read on recomposition; the
                // handler reports each one through onUiEffectConsumed so the view model can clear
                // it.
                val effects = viewModel.uiEffectsFlow.collectAsState()
                OnboardingUiEffectUtil.OnboardingUiEffectsHandler(
                    events = effects.value,
                    navController = findNavController(),
                    onEventConsumed = viewModel::onUiEffectConsumed,
                )
                DefaultUserMessagesHandler(handler = viewModel)
                KeyboardVisibilityHandler(onVisibilityChange = viewModel::onFocusChange)
            }
        }
    }
}
