/*
 * Hosts a Compose screen inside a Fragment for writing, saving or removing one profile achievement
 * description. The fragment renders the view model's uiState through AchievementScreen and passes
 * every user action back as a view model callback. AchievementScreen draws two confirmation
 * modals, a top bar, and either an error screen or the editing column. One-time effects arrive
 * from the view model as a list. UiEffectsHandler acts on the head of that list, then reports it
 * consumed so the next effect can reach the head. The preview functions render the screen with
 * fixed states and callbacks that do nothing.
 */
package com.valsatix.android.features.profile.feature.achievements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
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

/**
 * The annotation lets Hilt supply the dependencies that the viewModels delegate below needs.
 */
@AndroidEntryPoint
internal class AchievementFragment : Hilt_AchievementFragment() {

    /**
     * The viewModels delegate scopes the view model to this fragment, so one instance serves every
     * recomposition and outlives configuration changes.
     */
    private val viewModel by viewModels<AchievementViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // System back goes to the same onBackPressed callback as the top bar's back icon,
                // so both paths are decided by the view model rather than by popping here.
                BackHandler(onBack = viewModel::onBackPressed)

                AchievementScreen(
                    uiState = viewModel.uiState,
                    refreshProfile = viewModel::refreshProfile,
                    onBack = viewModel::onBackPressed,
                    onSave = viewModel::onSave,
                    onRemove = viewModel::onRemoveClick,
                    onCloseModal = viewModel::onCloseModal,
                    onDiscardClick = viewModel::onDiscardClick,
                    onDescriptionChange = viewModel::onDescriptionChange,
                    onRemoveConfirmed = viewModel::onRemoveConfirmed
                )

                // collectAsState is called with no initial value, so uiEffectsFlow must be a
                // StateFlow here; each new effect list recomposes this block.
                val uiEffects by viewModel.uiEffectsFlow.collectAsState()

                // The NavController is looked up again on each recomposition of this block and
                // handed to the effect handler.
                UiEffectsHandler(
                    uiEffects,
                    navController = findNavController(),
                    onEffectConsumed = viewModel::onUiEffectConsumed
                )

                DefaultUserMessagesHandler(viewModel = viewModel)
            }
        }
}

@Composable
fun UiEffectsHandler(
    effects: List<AchievementUIEffect>,
    navController: NavController,
    onEffectConsumed: suspend (AchievementUIEffect) -> Unit
) {
    // Only the head of the list is handled, and keying LaunchedEffect on it starts a new coroutine
    // only when the head changes. For example, with [Finish, X], Finish pops the back stack and is
    // consumed; the list becomes [X] and X launches next. An equal effect that stays at the head
    // is not run again.
    effects.firstOrNull()?.let { effect ->
        LaunchedEffect(effect) {
            if (effect is AchievementUIEffect.Finish) {
                navController.popBackStack()
            }
            // Consumption is reported after navigation, so the view model drops an effect only
            // once it has been acted on. Being suspend, the call runs in the LaunchedEffect
            // coroutine, which is cancelled if this handler leaves composition.
            onEffectConsumed(effect)
        }
    }
}

@Composable
private fun AchievementColumn(
    uiState: ProfileAchievementsState,
    scrollState: ScrollState,
    onSave: () -> Unit,
    onRemove: () -> Unit,
    onDescriptionChange: (String) -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(48.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.profile_achievement_title),
            style = DefaultTypography.mobilePageHeader
        )

        DefaultTextArea(
            state = uiState.achievementDescription,
            onValueChange = onDescriptionChange,
            hint = stringResource(R.string.profile_achievement_label),
            placeholder = stringResource(R.string.profile_achievement_hint),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onSave() })
        )
        // The weighted spacer sits between the text area and the action buttons and takes any
        // leftover height the column is given.
        Spacer(Modifier.weight(1f))
        // Button visibility and both progress indicators come straight from state. The destructive
        // button only calls onRemove; actual removal waits for the confirmation modal.
        ProfileSubScreenCtaWidget(
            showDestructiveButton = uiState.showRemoveButton,
            onSave = onSave,
            showSavingProgressIndicator = uiState.showSavingProgressIndicator,
            onDestruct = onRemove,
            showRemovingProgressIndicator = uiState.showRemovingProgressIndicator,
        )
    }
}

@Composable
internal fun AchievementScreen(
    uiState: ProfileAchievementsState,
    refreshProfile: () -> Unit,
    onBack: () -> Unit,
    onSave: () -> Unit,
    onRemove: () -> Unit,
    onCloseModal: () -> Unit,
    onDiscardClick: () -> Unit,
    onDescriptionChange: (String) -> Unit,
    onRemoveConfirmed: () -> Unit
) {
    // Both modals are composed on every pass and shown by their flags, and both dismiss through
    // onCloseModal. Removal is confirmed only via onRemoveConfirmed in the second modal.
    DiscardChangesModal(uiState.showDiscardModal,
        onDismissRequest = onCloseModal,
        onDiscardClick = onDiscardClick
    )

    RemoveFromProfileModal(
        uiState.showRemoveModal,
        onDismissRequest = onCloseModal,
        onRemoveClick = onRemoveConfirmed
    )

    // The scroll state is created here rather than in the column so the top bar can observe how
    // far the content has scrolled.
    val scrollState: ScrollState = rememberScrollState()
    Scaffold(
        topBar = {
            EvergreenTopBar(
                startIcon = DrawableIcon.back(onBack),
                scrollState = scrollState
            )
        },
        containerColor = Colors.backgroundPrimary,
    ) { contentPadding: PaddingValues ->
        if (uiState.showError) {
            // When showError is set, the whole form is replaced, and retrying calls
            // refreshProfile.
            DefaultErrorStateScreen(refreshProfile)
        } else {
            AchievementColumn(
                uiState,
                scrollState,
                onSave,
                onRemove,
                onDescriptionChange,
                Modifier.padding(contentPadding)
            )
        }
    }
}

@Composable
private fun EditAchievementScreenPreview() {
    // Edit case: an existing valid description with the remove button shown.
    ScreenForPreview(
        ProfileAchievementsState(
            achievementDescription = PlainTextFieldState.Valid("Texas Academic All State Swim Team"),
            showRemoveButton = true
        )
    )
}

@Composable
private fun ErrorAchievementScreenPreview() {
    // Error case: only showError is set, so the error screen replaces the form.
    ScreenForPreview(
        ProfileAchievementsState(
            showError = true
        )
    )
}

@Composable
private fun NewAchievementScreenPreview() {
    // New-entry case: the default state, with nothing filled in.
    ScreenForPreview()
}

@Composable
private fun ScreenForPreview(
    state: ProfileAchievementsState = ProfileAchievementsState(),
) {
    AchievementScreen(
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
