/*
 * Two composable bottom-sheet prompts for the interview screens: one confirms quitting, the other
 * offers a reminder. Each remembers its own sheet state and passes that same state to
 * DefaultModalBottomSheet and to its footer button section, so the sheet and its buttons share one
 * state. Whether the sheet shows is driven only by the caller's showModal flag.
 */
package com.valsatix.android.features.screeningquestions

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.valsatix.android.R
import com.valsatix.android.design.ui.DefaultModalBottomSheet
import com.valsatix.android.design.ui.DestructiveButtonSection
import com.valsatix.android.design.ui.PrimaryButtonSection

/**
 * Quit confirmation: the destructive footer's primary button calls onExitClick, and
 * onDismissRequest goes to both the sheet and the footer.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExitModal(
    showModal: Boolean,
    onDismissRequest: () -> Unit,
    onExitClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered across recompositions and created per call, so the two modals never share a sheet
    // state.
    val bottomSheetState = rememberModalBottomSheetState()

    DefaultModalBottomSheet(
        showModal = showModal,
        title = stringResource(R.string.interview_question_dialog_quit_title),
        modalMessage = stringResource(R.string.interview_question_dialog_quit_content),
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        bottomSheetState = bottomSheetState,
        footer = {
            DestructiveButtonSection(
                bottomSheetState = bottomSheetState,
                onPrimaryButtonClick = onExitClick,
                onDismissRequest = onDismissRequest,
                primaryButtonText = stringResource(R.string.action_quit),
            )
        },
    )
}

/**
 * Same layout as ExitModal, but with the plain primary button style, the reminder strings and
 * onRemindMeClick.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RemindMeModal(
    showModal: Boolean,
    onDismissRequest: () -> Unit,
    onRemindMeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val bottomSheetState = rememberModalBottomSheetState()

    DefaultModalBottomSheet(
        showModal = showModal,
        title = stringResource(R.string.start_interview_remind_dialog_title),
        modalMessage = stringResource(R.string.start_interview_remind_dialog_content),
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        bottomSheetState = bottomSheetState,
        footer = {
            PrimaryButtonSection(
                bottomSheetState = bottomSheetState,
                onPrimaryButtonClick = onRemindMeClick,
                onDismissRequest = onDismissRequest,
                primaryButtonText = stringResource(R.string.start_interview_remind_dialog_action),
            )
        },
    )
}
