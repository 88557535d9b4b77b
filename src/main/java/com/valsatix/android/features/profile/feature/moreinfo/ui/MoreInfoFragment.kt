/*
 * Hosts a Compose screen inside a fragment. User actions go to MoreInfoViewModel callbacks, and
 * the view model's effects flow drives navigation or closing the activity, alongside its user
 * messages.
 */
package com.valsatix.android.features.profile.feature.moreinfo.ui

import android.annotation.SuppressLint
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
import com.valsatix.android.features.profile.feature.moreinfo.MoreInfoViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MoreInfoFragment : Hilt_MoreInfoFragment() {

    /**
     * viewModels() scopes this to the fragment, so the state survives configuration changes.
     */
    val viewModel: MoreInfoViewModel by viewModels()

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The activity is held here so that finish can be passed to the effects handler as
                // a plain function reference.
                val activity = requireActivity()
                // System back and the on-screen back click both call onBackPressed, so both routes
                // run the same view model logic.
                BackHandler(onBack = viewModel::onBackPressed)

                MoreInfoScreen(
                    uiState = viewModel.uiState,
                    onBackClick = viewModel::onBackPressed,
                    onSave = viewModel::onSave,
                    onSelection = viewModel::onSelection,
                    onCloseModal = viewModel::onCloseModal,
                    onDiscardClick = viewModel::onDiscardClick
                )

                // collectAsState recomposes on each new effects value, and onEffectConsumed tells
                // the view model when an effect has been handled.
                UiEffectsHandler(
                    effects = viewModel.uiEffectsFlow.collectAsState().value,
                    navController = findNavController(),
                    onEffectConsumed = viewModel::onUiEffectConsumed,
                    finishActivity = activity::finish
                )

                DefaultUserMessagesHandler(viewModel)
            }
        }
    }
}
