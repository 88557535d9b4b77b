/*
 * Shows a dialog with a title taken from the view model's UI state, a fixed description, a column
 * of checklist rows and no action buttons. Once the view exists, it collects the view model's
 * effect lists while the view lifecycle is at least started. A Close effect stores its action in
 * the previous back-stack entry's saved state and then pops this dialog. Each handled effect is
 * reported back to the view model as consumed. ChecklistItemWidget draws one row with an icon
 * followed by text.
 */
package com.valsatix.android.features.profile.ui

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class ProfileChecklistDialog : Hilt_ProfileChecklistDialog() {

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
                // The UI state is read each time the content lambda runs, giving one row per item
                // in list order; an empty list leaves the column empty.
                viewModel.uiState.items.forEach { ChecklistItemWidget(it) }
            }
        }
    override val actions: List<@Composable () -> Unit>
        get() = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // flowWithLifecycle stops collecting when the view lifecycle drops below STARTED and
        // restarts when it returns, and the view lifecycle scope cancels the collection once the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEffectsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { effects -> handleUiEffects(effects) }
        }
    }

    private fun handleUiEffects(effects: List<ProfileChecklistUiEffect>) {
        val navController = findNavController()
        // Only the first effect of each emitted list is handled, and an empty list does nothing.
        effects.firstOrNull()?.let { effect ->
            if (effect is ProfileChecklistUiEffect.Close) {
                // The result is written before popping, so the previous destination can read it
                // when it is shown again; if there is no previous entry, the result is dropped but
                // the pop still happens.
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    CHECKLIST_ACTION_RESULT,
                    effect.action
                )
                navController.popBackStack()
            }
            // Effects other than Close are only marked as consumed.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.onUiEffectConsumed(effect)
            }
        }
    }

    companion object {
        /**
         * Key under which the caller reads the chosen action from its saved state.
         */
        const val CHECKLIST_ACTION_RESULT = "CHECKLIST_ACTION_RESULT"
    }
}

@Composable
internal fun ChecklistItemWidget(item: ChecklistItem) {
    Row(
        Modifier
            .clickable(
                indication = ripple(
                    color = Colors.borderInteractiveGray,
                ),
                interactionSource = remember { MutableInteractionSource() },
                enabled = item.clickable,
                onClick = item.onClick,
            )
            .padding(horizontal = 24.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = item.drawableResId),
            contentDescription = null,
            modifier = Modifier.padding(end = 12.dp)
        )

        Text(
            text = item.description.get(LocalContext.current),
            modifier = Modifier.weight(1f),
            color = item.descriptionColor,
            style = DefaultTypography.paragraphBold,
        )
    }
}
