/*
 * Two bottom-sheet prompts of the parse-to-profile flow, both built on DefaultModalBottomSheet and
 * controlled by the caller. showModal decides whether the sheet is shown. Each answer only invokes
 * a callback, and nothing here changes showModal.
 */
package com.valsatix.android.features.parseprofile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valsatix.android.R
import com.valsatix.android.design.ui.DefaultModalBottomSheet
import com.valsatix.android.design.ui.DestructiveButtonSection
import com.valsatix.android.design.ui.PrimaryButton
import com.valsatix.android.design.ui.SecondaryButton

/**
 * Asks whether to leave the parse-to-profile flow; dismissing it is the same as going back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ParseToProfileExitModal(
    showModal: Boolean,
    onBackClick: () -> Unit,
    onExitClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered across recompositions and passed to both the sheet and its footer, so both refer
    // to the same sheet.
    val bottomSheetState = rememberModalBottomSheetState()

    DefaultModalBottomSheet(
        showModal = showModal,
        title = stringResource(R.string.parse_to_profile_get_started_exit_title),
        modalMessage = stringResource(R.string.parse_to_profile_get_started_exit_content),
        onDismissRequest = onBackClick,
        modifier = modifier,
        bottomSheetState = bottomSheetState,
        footer = {
            DestructiveButtonSection(
                bottomSheetState = bottomSheetState,
                onPrimaryButtonClick = onExitClick,
                onDismissRequest = onBackClick,
                primaryButtonText = stringResource(R.string.parse_to_profile_get_started_exit_positive_action),
            )
        },
    )
}

/**
 * Asks whether the parsed resume may replace the sections already in the profile; dismissing it
 * is the same as leaving.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ParseToProfileOverwriteModal(
    showModal: Boolean,
    onLeaveClick: () -> Unit,
    onOverwriteClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Unlike in the exit prompt, this state goes only to the sheet; the footer's plain buttons
    // call back directly.
    val bottomSheetState = rememberModalBottomSheetState()

    DefaultModalBottomSheet(
        showModal = showModal,
        title = stringResource(R.string.parse_to_profile_get_started_overwrite_title),
        modalMessage = stringResource(R.string.parse_to_profile_get_started_overwrite_description),
        onDismissRequest = onLeaveClick,
        modifier = modifier,
        bottomSheetState = bottomSheetState,
        footer = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Only this button calls onOverwriteClick; the cancel button below and dismissing
                // the sheet both call onLeaveClick.
                PrimaryButton(
                    text = stringResource(R.string.parse_to_profile_get_started_overwrite_continue),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onOverwriteClick,
                )
                // Full width like the primary button, placed 8 dp below it by the column's
                // spacing.
                SecondaryButton(
                    text = stringResource(R.string.parse_to_profile_get_started_overwrite_cancel),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onLeaveClick,
                )
            }
        },
    )
}
