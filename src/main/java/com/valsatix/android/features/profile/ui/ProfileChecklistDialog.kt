package com.valsatix.android.features.profile.ui

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class ProfileChecklistDialog : FullComposeDialog() {

    private val viewModel: ProfileChecklistViewModel by viewModels()

    override val title: StringWrapper
        get() = viewModel.uiState.title
    override val description: StringWrapper
        get() = StringWrapper.Resource(R.string.profile_checklist_description)
    override val content: @Composable () -> Unit
        get() = {
            Column(
                modifier = Modifier.padding(top = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                viewModel.uiState.items.forEach { checklistItemWidget(it) }
            }
        }
    override val actions: List<@Composable () -> Unit>
        get() = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // flowWithLifecycle stops collection while the view is below STARTED, so effects are not
        // handled in the background.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEffectsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { effects -> handleUiEffects(effects) }
        }
    }

    private fun handleUiEffects(effects: List<ProfileChecklistUiEffect>) {
        val navController = findNavController()
        // Only the first queued effect is handled per emission; the rest wait until a later
        // emission after this one is consumed.
        effects.firstOrNull()?.let { effect ->
            if (effect is ProfileChecklistUiEffect.Close) {
                // The result must be written to the previous entry's saved state before popping,
                // since that entry is the one that reads it back; with no previous entry nothing
                // is delivered.
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    CHECKLIST_ACTION_RESULT,
                    effect.action
                )
                navController.popBackStack()
            }
            // The effect is marked consumed whether or not it was Close, so other effect types are
            // dropped here rather than replayed.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.onUiEffectConsumed(effect)
            }
        }
    }

    companion object {
        /**
         * Key the previous screen uses to read the checklist action from its saved state.
         */
        const val CHECKLIST_ACTION_RESULT = "CHECKLIST_ACTION_RESULT"
    }
}
