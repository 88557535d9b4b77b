/*
 * A bottom-sheet prompt that only reports the user's answer. Whether it is shown depends on the
 * caller's showModal, which nothing here changes.
 */
package com.valsatix.android.features.parseprofile

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.valsatix.android.R
import com.valsatix.android.design.ui.DefaultModalBottomSheet
import com.valsatix.android.design.ui.DestructiveButtonSection

/**
 * Asks before a parsed entry is left out of the profile; cancel and dismiss both go to onDismiss,
 * only the skip button calls onConfirm.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SkipEntryModal(
    showModal: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered for the life of the composition and given to both the sheet and
    // DestructiveButtonSection, so the footer works with the same sheet it sits in.
    val sheetState = rememberModalBottomSheetState()

    // The title and message come from string resources, so they follow the device locale.
    DefaultModalBottomSheet(
        showModal = showModal,
        title = stringResource(id = R.string.skip_entry_title),
        modalMessage = stringResource(id = R.string.skip_entry_subtitle),
        onDismissRequest = onDismiss,
        modifier = modifier,
        bottomSheetState = sheetState,
        footer = {
            DestructiveButtonSection(
                onPrimaryButtonClick = onConfirm,
                onDismissRequest = onDismiss,
                primaryButtonText = stringResource(id = R.string.skip_entry_action),
                bottomSheetState = sheetState
            )
        },
    )
}
