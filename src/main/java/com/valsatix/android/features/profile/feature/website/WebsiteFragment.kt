package com.valsatix.android.features.profile.feature.website

import android.annotation.SuppressLint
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
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_WebsiteFragment base class from this annotation, and that class injects
 * the view model factory.
 */
@AndroidEntryPoint
class WebsiteFragment : Hilt_WebsiteFragment() {
    val viewModel: WebsiteViewModel by viewModels()

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The screen is built entirely in Compose; the returned ComposeView is the whole fragment
        // view.
        setContent {
            // System back is routed to the same handler as the toolbar back button, so both paths
            // go through the view model and neither pops the fragment directly.
            BackHandler(onBack = viewModel::onBackPressed)

            websiteScreen(
                uiState = viewModel.uiState,
                onBackClick = viewModel::onBackPressed,
                onSaveClick = viewModel::onSave,
                onWebsiteChange = viewModel::onWebsiteChange,
                onLinkedInChange = viewModel::onLinkedinChange,
                onTwitterChange = viewModel::onTwitterChange,
                onFbChange = viewModel::onFacebookChange,
                onTryAgainClick = viewModel::refreshProfile,
                onInvalidUrlModalCloseClick = viewModel::onCloseModal,
                onDiscardModalDiscardClick = viewModel::onDiscardClick,
            )

            // Effects arrive as a list and stay in it until each one is reported back through
            // onUiEffectConsumed, so an effect is handled once and not replayed on recomposition.
            val uiEffects: List<WebsiteUiEffect> by viewModel.uiEffectsFlow.collectAsState()
            val navController = findNavController()

            uiEffects.handleUiEffects(navController, viewModel::onUiEffectConsumed)

            DefaultUserMessagesHandler(viewModel)
        }
    }
}
