/*
 * Hosts the objective screen in a fragment through a ComposeView, so the whole UI is Compose
 * content. State and every user action are passed as view model references into ObjectiveScreen.
 * One-off effects are read from the view model's flow and handed, with the navigation controller,
 * to UiEffectsHandler.
 */
package com.valsatix.android.features.profile.feature.objective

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
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ObjectiveFragment : Hilt_ObjectiveFragment() {
    private val viewModel by viewModels<ObjectiveViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Sends the system back press to the same view model handler as the screen's back
                // action, instead of letting the fragment pop directly.
                BackHandler { viewModel.onBackPressed() }
                ObjectiveScreen(
                    uiState = viewModel.uiState,
                    refreshProfile = viewModel::refreshProfile,
                    onBack = viewModel::onBackPressed,
                    onSave = viewModel::onSave,
                    onRemove = viewModel::onRemoveClick,
                    onCloseModal = viewModel::onCloseModal,
                    onDiscardClick = viewModel::onDiscardClick,
                    onDescriptionChange = viewModel::onDescriptionChange,
                    onRemoveConfirmed = viewModel::onRemoveConfirmed,
                )

                UiEffectsHandler(
                    effects = viewModel.uiEffectsFlow.collectAsState().value,
                    navController = findNavController(),
                    onEffectConsumed = viewModel::onUiEffectConsumed
                )

                DefaultUserMessagesHandler(viewModel)
            }
        }
    }
}
