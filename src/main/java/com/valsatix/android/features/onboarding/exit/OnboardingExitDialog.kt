/*
 * Shows a confirmation dialog for leaving onboarding by overriding the title, description, actions
 * and content members of a Hilt-generated base class. The primary button pops the back stack,
 * while the secondary calls the view model's onExit, which enqueues completion work and pushes an
 * exit effect. The content composable collects those effects and passes them to a shared handler,
 * along with the view model's consumed callback.
 */
package com.valsatix.android.features.onboarding.exit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.ui.PrimaryButton
import com.valsatix.android.design.ui.SecondaryButton
import com.valsatix.android.features.onboarding.OnboardingUiEffectUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnboardingExitDialog : Hilt_OnboardingExitDialog() {
    /**
     * Scoped to this dialog fragment, so the effects it pushes are observed only here.
     */
    private val viewModel: OnboardingExitViewModel by viewModels()

    override val title: StringWrapper
        get() = StringWrapper.Resource(R.string.onboarding_exit_title)
    override val description: StringWrapper
        get() = StringWrapper.Resource(R.string.onboarding_exit_description)
    override val actions: List<@Composable () -> Unit>
        get() = listOf(
            { PrimaryButton(text = StringWrapper.Resource(R.string.onboarding_exit_continue), modifier = Modifier.fillMaxWidth(), onClick = { findNavController().popBackStack() }) },
            { SecondaryButton(text = StringWrapper.Resource(R.string.action_exit), modifier = Modifier.fillMaxWidth(), onClick = viewModel::onExit) },
        )

    /**
     * Effects pushed by onExit reach the navigation controller through this handler.
     */
    override val content: @Composable (() -> Unit)
        get() = {
            val uiEffect = viewModel.uiEffectsFlow.collectAsState()
            OnboardingUiEffectUtil.OnboardingUiEffectsHandler(
                effects = uiEffect.value,
                navController = findNavController(),
                onEffectConsumed = viewModel::onUiEffectConsumed,
            )
        }
}
