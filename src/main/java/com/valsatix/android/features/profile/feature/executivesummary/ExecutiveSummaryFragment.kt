/*
 * Hosts a Compose screen for editing an executive summary text, with save and remove actions,
 * confirmation modals for discarding and removing, and an error screen with retry. The fragment
 * reads the ViewModel's UI state and passes it down to ExecutiveSummaryScreen together with
 * ViewModel callbacks, so every user action goes back to the ViewModel. ExecutiveSummaryScreen
 * shows either the error screen or the editing column, and draws the two modals whenever their
 * state flags are set. UiEffectsHandler takes one-shot effects from the ViewModel's effect flow,
 * acts on the first one, and then reports it as consumed. The previews reuse the same screen with
 * no-op callbacks.
 */
package com.valsatix.android.features.profile.feature.executivesummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ui.DefaultErrorStateScreen
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.design.ui.textfield.DefaultTextArea
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.features.profile.DiscardChangesModal
import com.valsatix.android.features.profile.RemoveFromProfileModal
import com.valsatix.android.features.profile.feature.ProfileSubScreenCtaWidget
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExecutiveSummaryFragment : Hilt_ExecutiveSummaryFragment() {
    /**
     * viewModels scopes the ViewModel to this fragment, so its state outlives the ComposeView
     * across configuration changes.
     */
    private val viewModel by viewModels<ExecutiveSummaryViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                // System back uses the same ViewModel handler as the top bar's back icon, so both
                // routes behave the same instead of the system popping the fragment on its own.
                BackHandler(onBack = viewModel::onBackPressed)

                val uiState = viewModel.uiState

                ExecutiveSummaryScreen(
                    uiState = uiState,
                    refreshProfile = viewModel::refreshProfile,
                    onBack = viewModel::onBackPressed,
                    onSave = viewModel::onSave,
                    onRemove = viewModel::onRemoveClick,
                    onCloseModal = viewModel::onCloseModal,
                    onDiscardClick = viewModel::onDiscardClick,
                    onDescriptionChange = viewModel::onDescriptionChange,
                    onRemoveConfirmed = viewModel::onRemoveConfirmed
                )

                // collectAsState re-reads the effect list on each emission, so a newly queued
                // effect recomposes this call and reaches the handler.
                UiEffectsHandler(
                    effects = viewModel.uiEffectsFlow.collectAsState().value,
                    navController = findNavController(),
                    onEffectConsumed = viewModel::onUiEffectConsumed
                )

                DefaultUserMessagesHandler(
                    viewModel = viewModel
                )
            }
        }
}

@Composable
fun UiEffectsHandler(
    effects: List<ExecutiveSummaryUiEffect>,
    navController: NavController,
    onEffectConsumed: suspend (ExecutiveSummaryUiEffect) -> Unit
) {
    // Only the head of the list is handled per composition, and LaunchedEffect is keyed on it, so
    // the block runs once per distinct head. With [Finish], the back stack is popped and then
    // Finish is reported. The block runs again only once the collected list shows a different
    // first effect.
    effects.firstOrNull()?.let { effect ->
        LaunchedEffect(effect) {
            // Each subtype of ExecutiveSummaryUiEffect needs its own branch here to have any
            // effect on navigation.
            when (effect) {
                is ExecutiveSummaryUiEffect.Finish -> navController.popBackStack()
            }
            // This is called after the navigation step and inside the effect's coroutine, because
            // the callback is suspending.
            onEffectConsumed(effect)
        }
    }
}

@Composable
private fun ExecutiveSummaryColumn(
    uiState: ExecutiveSummaryUiState,
    scrollState: ScrollState,
    onSave: () -> Unit,
    onRemove: () -> Unit,
    onDescriptionChange: (String) -> Unit,
    modifier: Modifier
) {
    // The scroll state comes from the caller so the same instance also drives the top bar.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(48.dp),
        horizontalAlignment = Alignment.Start,
    ){
        Text(
            text = stringResource(R.string.profile_executive_summary_title),
            style = DefaultTypography.mobilePageHeader
        )

        // The Done key calls the same onSave as the save button, so saving from the keyboard and
        // from the button follow one path.
        DefaultTextArea(
            state = uiState.executiveSummaryDescription,
            onValueChange = onDescriptionChange,
            hint = stringResource(R.string.profile_executive_summary_label),
            placeholder = stringResource(R.string.profile_executive_summary_hint),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onSave() })
        )
        Spacer(Modifier.weight(1f))

        // The remove button's visibility and both progress indicators come straight from the
        // state, so the ViewModel alone decides when they show.
        ProfileSubScreenCtaWidget(
            showDestructiveButton = uiState.showRemoveButton,
            onSave = onSave,
            showSavingProgressIndicator = uiState.showSavingProgressIndicator,
            onDestruct = onRemove,
            showRemovingProgressIndicator = uiState.showRemovingProgressIndicator
        )
    }
}

@Composable
fun ExecutiveSummaryScreen(
    uiState: ExecutiveSummaryUiState,
    refreshProfile: () -> Unit,
    onBack: () -> Unit,
    onSave: () -> Unit,
    onRemove: () -> Unit,
    onCloseModal: () -> Unit,
    onDiscardClick: () -> Unit,
    onDescriptionChange: (String) -> Unit,
    onRemoveConfirmed: () -> Unit
) {

    // Both modals are composed on every pass, and their visibility is set only by the state flags.
    // Dismissing either one goes through the same onCloseModal.
    DiscardChangesModal(
        showModal = uiState.showDiscardModal,
        onDismissRequest = onCloseModal,
        onDiscardClick = onDiscardClick
    )

    RemoveFromProfileModal(
        showModal = uiState.showRemoveModal,
        onDismissRequest = onCloseModal,
        onRemoveClick = onRemoveConfirmed
    )

    // The scroll state is created here, above the Scaffold, so the top bar and the scrolling
    // column share one instance.
    val scrollState = rememberScrollState()

    Scaffold(
        topBar = {
            EvergreenTopBar(
                startIcon = DrawableIcon.back(onBack),
                scrollState = scrollState
            )
        },
        containerColor = Colors.backgroundPrimary
    ) { contentPaddings ->
        if (uiState.showError) {
            // The error screen replaces the whole editing column, and retry asks the ViewModel to
            // reload the profile.
            DefaultErrorStateScreen(onRetryClick = refreshProfile)
        } else {
            // The Scaffold's content padding is applied so the column is laid out below the top
            // bar.
            ExecutiveSummaryColumn(
                modifier = Modifier.padding(contentPaddings),
                uiState = uiState,
                scrollState = scrollState,
                onSave = onSave,
                onRemove = onRemove,
                onDescriptionChange = onDescriptionChange,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun NewExecutiveSummaryScreenPreview() {
    ScreenForPreview()
}

@Preview(showBackground = true)
@Composable
private fun EditExecutiveSummaryScreenPreview() {
    ScreenForPreview(
        state = ExecutiveSummaryUiState(
            executiveSummaryDescription = PlainTextFieldState.Valid("I don't know what an executive summary is"),
            showRemoveButton = true
        )
    )
}

@Preview(showBackground = true)
@Composable
private fun ErrorExecutiveSummaryScreenPreview() {
    ScreenForPreview(
        state = ExecutiveSummaryUiState(
            showError = true
        )
    )
}

/**
 * Every preview goes through this wrapper, which passes no-op callbacks so that only the given
 * state changes between previews.
 */
@Composable
private fun ScreenForPreview(
    state: ExecutiveSummaryUiState = ExecutiveSummaryUiState()
) {
    ExecutiveSummaryScreen(
        uiState = state,
        refreshProfile = {},
        onBack = {},
        onSave = {},
        onRemove = {},
        onCloseModal = {},
        onDiscardClick = {},
        onDescriptionChange = {},
        onRemoveConfirmed = {},
    )
}
