/*
 * Hosts a Compose screen where the user enters, saves or removes an association name on their
 * profile. The fragment reads state from its view model and passes every user action back to it as
 * a method reference. The view model emits one-off effects as a list. `UiEffectsHandler` runs the
 * head of that list, then reports it consumed so the next one can run. A `Finish` effect pops the
 * navigation back stack.
 */
package com.valsatix.android.features.profile.feature.association

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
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
class AssociationFragment : Hilt_AssociationFragment() {
    /**
     * The view model is scoped to this fragment, so it outlives configuration changes but not
     * removal of the fragment.
     */
    private val viewModel: AssociationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // System back and the top bar's back icon both go to `onBackPressed`, so the view
            // model decides the outcome for either path.
            BackHandler(onBack = viewModel::onBackPressed)

            AssociationScreen(
                uiState = viewModel.uiState,
                refreshProfile = viewModel::refreshProfile,
                onBack = viewModel::onBackPressed,
                onSave = viewModel::onSave,
                onRemove = viewModel::onRemoveClick,
                onCloseModal = viewModel::onCloseModal,
                onDiscardClick = viewModel::onDiscardClick,
                onNameChange = viewModel::onNameChange,
                onRemoveConfirmed = viewModel::onRemoveConfirmed,
            )

            // `collectAsState()` with no initial value only applies to a `StateFlow`, so the
            // current effect list is available on the first composition.
            val uiEffects: List<AssociationUiEffect> by viewModel.uiEffectsFlow.collectAsState()
            UiEffectsHandler(uiEffects, findNavController(), viewModel::onUiEffectConsumed)

            DefaultUserMessagesHandler(viewModel)
        }
    }
}

@Composable
fun AssociationScreen(
    uiState: AssociationState,
    refreshProfile: () -> Unit,
    onBack: () -> Unit,
    onSave: () -> Unit,
    onRemove: () -> Unit,
    onCloseModal: () -> Unit,
    onDiscardClick: () -> Unit,
    onNameChange: (String) -> Unit,
    onRemoveConfirmed: () -> Unit,
) {
    // Both modals are composed before the Scaffold and shown only by their state flags. They share
    // `onCloseModal`, so dismissing either one goes through a single handler.
    DiscardChangesModal(uiState.showDiscardModal, onCloseModal, onDiscardClick)
    RemoveFromProfileModal(uiState.showRemoveModal, onCloseModal, onRemoveConfirmed)
    // The scroll state is hoisted so the top bar and the scrolling column observe the same scroll
    // position.
    val scrollState = rememberScrollState()
    Scaffold(
        topBar = {
            EvergreenTopBar(startIcon = DrawableIcon.back(onBack), scrollState = scrollState)
        },
        containerColor = Colors.backgroundPrimary,
    ) { paddingValues ->
        if (uiState.showError) {
            // The error screen replaces the whole form, and its retry calls `refreshProfile`.
            DefaultErrorStateScreen(refreshProfile)
        } else {
            AssociationColumn(
                uiState = uiState,
                scrollState = scrollState,
                onSave = onSave,
                onRemove = onRemove,
                onNameChange = onNameChange,
                modifier = Modifier.padding(paddingValues)
            )
        }
    }
}

@Composable
private fun AssociationColumn(
    uiState: AssociationState,
    scrollState: ScrollState,
    onSave: () -> Unit,
    onRemove: () -> Unit,
    onNameChange: (String) -> Unit,
    modifier: Modifier,
) {
    // `padding` comes after `verticalScroll`, so the 24dp inset scrolls with the content rather
    // than framing a fixed viewport.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = Colors.backgroundPrimary)
            .verticalScroll(scrollState)
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.profile_association_title),
            style = DefaultTypography.mobilePageHeader,
        )
        Spacer(Modifier.height(48.dp))

        // The keyboard's Done action calls `onSave`, the same handler as the save button, so
        // saving behaves the same from either path.
        DefaultTextArea(
            state = uiState.name,
            onValueChange = { onNameChange(it) },
            hint = stringResource(R.string.profile_association_label),
            placeholder = stringResource(R.string.profile_association_hint),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onSave() }),
        )

        // Pushes the action buttons to the bottom of the screen
        Spacer(Modifier.weight(1f))
        // This fixed spacer keeps at least 48dp between the field and the buttons even when the
        // weighted spacer above gets no height.
        Spacer(Modifier.height(48.dp))

        // Each button's visibility and progress state comes straight from `AssociationState`. This
        // composable holds no state of its own.
        ProfileSubScreenCtaWidget(
            showDestructiveButton = uiState.showRemoveButton,
            onSave = onSave,
            showSavingProgressIndicator = uiState.showSavingProgressIndicator,
            onDestruct = onRemove,
            showRemovingProgressIndicator = uiState.showRemovingProgressIndicator,
        )
    }
}

/**
 * Uses the default `AssociationState()`, which shows the screen as it looks before any name
 * exists.
 */
@Composable
private fun NewAssociationPreview() {
    ScreenForPreview()
}

/**
 * Shows a filled, valid name with the remove button visible, as when editing an existing entry.
 */
@Composable
private fun EditAssociationPreview() {
    ScreenForPreview(
        AssociationState(
            name = PlainTextFieldState.Valid("Alliance of Nurses for Healthy Environments"),
            showRemoveButton = true,
        )
    )
}

/**
 * With `showError` set, the error screen replaces the form.
 */
@Composable
private fun ErrorAssociationPreview() {
    ScreenForPreview(AssociationState(showError = true))
}

@Composable
private fun ScreenForPreview(state: AssociationState = AssociationState()) {
    AssociationScreen(
        uiState = state,
        refreshProfile = {},
        onBack = {}, onSave = {}, onRemove = {}, onCloseModal = {},
        onDiscardClick = {}, onNameChange = {}, onRemoveConfirmed = {},
    )
}

@Composable
fun UiEffectsHandler(
    effects: List<AssociationUiEffect>,
    navController: NavController,
    onEffectConsumed: suspend (AssociationUiEffect) -> Unit,
) {
    // Only the first effect is handled. `LaunchedEffect` is keyed on that effect, so it restarts
    // only when the head of the list changes. For example, with `[Finish, X]`, `Finish` runs and
    // is consumed; once the flow emits `[X]`, the key changes and `X` launches.
    effects.firstOrNull()?.also { effect ->
        LaunchedEffect(effect) {
            // `Finish` is the only effect with a navigation action here. Any other effect is just
            // marked consumed.
            if (effect is AssociationUiEffect.Finish) navController.popBackStack()
            // The effect is reported consumed only after its action has run.
            onEffectConsumed(effect)
        }
    }
}
