package com.valsatix.android.features.profile.feature.executivesummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExecutiveSummaryFragment : Fragment() {
    /**
     * Scoped to this fragment, so the view model and its state survive recomposition and
     * configuration changes but not leaving the screen.
     */
    private val viewModel by viewModels<ExecutiveSummaryViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                // System back goes through the view model instead of popping the back stack
                // directly, so it takes the same path as the on-screen back action.
                BackHandler(onBack = viewModel::onBackPressed)

                val uiState = viewModel.uiState

                ExecutiveSummaryScreen(
                    uiState = uiState,
                    onOnRefresh = viewModel::refreshProfile,
                    onBackPressed = viewModel::onBackPressed,
                    onSave = viewModel::onSave,
                    onRemoveClick = viewModel::onRemoveClick,
                    onRemoveModalClosed = viewModel::onCloseModal,
                    onDiscardClick = viewModel::onDiscardClick,
                    onDescriptionValueChanged = viewModel::onDescriptionChange,
                    onRemoveConfirmed = viewModel::onRemoveConfirmed
                )

                // Each effect is reported back once handled, so it is not acted on again when the
                // flow re-emits its current value.
                UiEffectsHandler(
                    effects = viewModel.uiEffectsFlow.collectAsState().value,
                    navController = findNavController(),
                    onUiEffectConsumed = viewModel::onUiEffectConsumed
                )

                // The view model is passed as the message source, so it must also supply user
                // messages.
                DefaultUserMessagesHandler(
                    messagesViewModel = viewModel
                )
            }
        }
}
