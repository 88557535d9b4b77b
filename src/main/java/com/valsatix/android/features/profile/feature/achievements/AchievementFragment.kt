package com.valsatix.android.features.profile.feature.achievements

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
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this fragment's dependencies, including the view model factory, so it must be
 * attached to a Hilt-enabled activity.
 */
@AndroidEntryPoint
internal class AchievementFragment : Hilt_AchievementFragment() {

    /**
     * Scoped to this fragment, so the view model and its edit state survive configuration changes
     * but not leaving the screen.
     */
    private val viewModel by viewModels<AchievementViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // System back goes through the same handler as the on-screen back button, so both
                // follow one exit path.
                BackHandler(onBack = viewModel::onBackPressed)

                AchievementScreen(
                    uiState = viewModel.uiState,
                    onRefreshProfileRequest = viewModel::refreshProfile,
                    onBackPress = viewModel::onBackPressed,
                    onSaveEditionClick = viewModel::onSave,
                    onRemoveEditionClick = viewModel::onRemoveClick,
                    onDismissClick = viewModel::onCloseModal,
                    onDiscardEditionClick = viewModel::onDiscardClick,
                    onDescriptionValueChange = viewModel::onDescriptionChange,
                    onRemoveConfirmClick = viewModel::onRemoveConfirmed
                )

                val uiEffects by viewModel.uiEffectsFlow.collectAsState()

                // Each effect is reported back once handled, so a recomposition with the same
                // state does not run it again.
                UiEffectsHandler(
                    uiEffects,
                    navController = findNavController(),
                    onUiEffectConsumed = viewModel::onUiEffectConsumed
                )

                DefaultUserMessagesHandler(viewModel = viewModel)
            }
        }
}
