/*
 * Renders the profile screen for editing a single objective text. ObjectiveScreen draws two
 * confirmation modals whose visibility comes from flags in ObjectiveUiState, and a top bar that
 * shares its scroll state with the content. Below the bar it shows either an error screen or
 * ObjectiveColumn, which holds the text area and the action buttons. Every user action goes out as
 * a callback, so state changes happen elsewhere and come back as a new uiState. UiEffectsHandler
 * runs one-shot effects from a list, one at a time, and reports each as consumed.
 */
package com.valsatix.android.features.profile.feature.objective

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ui.DefaultErrorStateScreen
import com.valsatix.android.design.ui.textfield.DefaultTextArea
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.features.profile.DiscardChangesModal
import com.valsatix.android.features.profile.RemoveFromProfileModal
import com.valsatix.android.features.profile.feature.ProfileSubScreenCtaWidget

/**
 * Wraps ObjectiveScreen with no-op callbacks, so each preview varies only the ObjectiveUiState it
 * passes in.
 */
@Composable
private fun ScreenForPreview(state: ObjectiveUiState = ObjectiveUiState()) {
    ObjectiveScreen(
        uiState = state,
        refreshProfile = { },
        onBack = { },
        onSave = { },
        onRemove = { },
        onCloseModal = { },
        onDiscardClick = { },
        onDescriptionChange = { },
        onRemoveConfirmed = { },
    )
}

@Preview
@Composable
private fun NewObjectiveScreenPreview() {
    ScreenForPreview()
}

@Preview
@Composable
private fun EditObjectiveSummaryScreenPreview() {
    ScreenForPreview(
        state = ObjectiveUiState(
            objectiveDescription = PlainTextFieldState.Valid("I don't know what an objective is"),
            showRemoveButton = true,
        )
    )
}

@Preview
@Composable
private fun ErrorObjectiveSummaryScreenPreview() {
    ScreenForPreview(
        state = ObjectiveUiState(
            showError = true,
        )
    )
}

@Composable
internal fun ObjectiveScreen(
    uiState: ObjectiveUiState,
    refreshProfile: () -> Unit,
    onBack: () -> Unit,
    onSave: () -> Unit,
    onRemove: () -> Unit,
    onCloseModal: () -> Unit,
    onDiscardClick: () -> Unit,
    onDescriptionChange: (String) -> Unit,
    onRemoveConfirmed: () -> Unit,
) {
    // Both modals use onCloseModal for dismissal, and their visibility depends only on uiState
    // flags; confirming either one fires a separate callback from the plain onRemove and onBack
    // actions.
    DiscardChangesModal(
        showModal = uiState.showDiscardModal,
        onDismissRequest = onCloseModal,
        onDiscardClick = onDiscardClick,
    )

    RemoveFromProfileModal(
        showModal = uiState.showRemoveModal,
        onDismissRequest = onCloseModal,
        onRemoveClick = onRemoveConfirmed
    )

    // The same ScrollState instance goes to both the top bar and the scrolling column, so the bar
    // sees the content's scroll position.
    val scrollState = rememberScrollState()

    Scaffold(
        topBar = {
            EvergreenTopBar(
                startIcon = DrawableIcon.back(onBack),
                scrollState = scrollState,
            )
        },
        containerColor = Colors.backgroundPrimary,
    ) { contentPadding ->
        if (uiState.showError) DefaultErrorStateScreen(refreshProfile)
        else ObjectiveColumn(
            uiState = uiState,
            scrollState = scrollState,
            onSave = onSave,
            onRemove = onRemove,
            onDescriptionChange = onDescriptionChange,
            modifier = Modifier.padding(contentPadding)
        )
    }
}

@Composable
private fun ObjectiveColumn(
    uiState: ObjectiveUiState,
    scrollState: ScrollState,
    onSave: () -> Unit,
    onRemove: () -> Unit,
    onDescriptionChange: (String) -> Unit,
    modifier: Modifier,
) {
    // Modifier order matters here. Scaffold padding comes first, outside the scroll area, so the
    // content starts below the top bar; the 24dp padding comes after verticalScroll, so that inset
    // scrolls along with the content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(48.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.profile_objective_title),
            style = DefaultTypography.mobilePageHeader
        )

        DefaultTextArea(
            state = uiState.objectiveDescription,
            onValueChange = onDescriptionChange,
            hint = stringResource(id = R.string.profile_objective_label),
            placeholder = stringResource(id = R.string.profile_objective_hint),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onSave() }),
        )

        Spacer(Modifier.weight(1f))

        // The saving and removing progress flags are passed separately, so each button can show
        // its own progress indicator.
        ProfileSubScreenCtaWidget(
            showDestructiveButton = uiState.showRemoveButton,
            showSavingProgressIndicator = uiState.showSavingProgressIndicator,
            showRemovingProgressIndicator = uiState.showRemovingProgressIndicator,
            onDestruct = onRemove,
            onSave = onSave,
        )
    }
}

@Composable
fun UiEffectsHandler(
    effects: List<ObjectiveUiEffect>,
    navController: NavController,
    onEffectConsumed: suspend (ObjectiveUiEffect) -> Unit
) {
    // Only the head of the list is handled per composition. LaunchedEffect is keyed on that item,
    // so it starts again when a different effect reaches the front of the list.
    effects.firstOrNull()?.let { effectItem ->
        LaunchedEffect(effectItem) {
            // Only Finish has an action here, popping the back stack; every other effect type is
            // consumed without any action.
            when (effectItem) {
                is ObjectiveUiEffect.Finish -> navController.popBackStack()
                else -> Unit
            }
            // Runs after the action for every effect, inside the effect's coroutine. If the key
            // changes first, the coroutine is cancelled along with this call.
            onEffectConsumed(effectItem)
        }
    }
}
