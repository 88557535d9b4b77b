/*
 * Provides two confirmation bottom sheets: one for discarding unsaved changes and one for removing
 * an item from the profile. Each remembers a sheet state and passes that same instance to both the
 * sheet and its destructive button footer. The caller controls visibility through showModal and
 * supplies the dismiss and confirm callbacks.
 */
package com.valsatix.android.features.profile

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.valsatix.android.R
import com.valsatix.android.design.ui.DefaultModalBottomSheet
import com.valsatix.android.design.ui.DestructiveButtonSection
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DiscardChangesModal(
    showModal: Boolean,
    onDismissRequest: () -> Unit,
    onDiscardClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the state survives recomposition; the same instance goes to the sheet and to
    // the footer below.
    val sheetState = rememberModalBottomSheetState()

    // Dismissing the sheet and cancelling in the footer both route to onDismissRequest; only the
    // primary button calls onDiscardClick.
    DefaultModalBottomSheet(
        showModal = showModal,
        title = stringResource(id = R.string.discard_changes_title),
        modalMessage = stringResource(id = R.string.discard_changes_subtitle),
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        bottomSheetState = sheetState,
        footer = {
        DestructiveButtonSection(
            onPrimaryButtonClick = onDiscardClick,
            onDismissRequest = onDismissRequest,
            primaryButtonText = stringResource(id = R.string.discard_changes_action),
            bottomSheetState = sheetState
        )
        },
    )
}

/**
 * Same structure as DiscardChangesModal, but with remove-from-profile strings and onRemoveClick as
 * the primary action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RemoveFromProfileModal(
    showModal: Boolean,
    onDismissRequest: () -> Unit,
    onRemoveClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val sheetState = rememberModalBottomSheetState()

    // Dismissing the sheet and cancelling in the footer both call onDismissRequest.
    DefaultModalBottomSheet(
        showModal = showModal,
        title = stringResource(id = R.string.remove_from_profile_title),
        modalMessage = stringResource(id = R.string.remove_from_profile_subtitle),
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        bottomSheetState = sheetState,
        footer = {
        DestructiveButtonSection(
            onPrimaryButtonClick = onRemoveClick,
            onDismissRequest = onDismissRequest,
            primaryButtonText = stringResource(id = R.string.remove_from_profile_action),
            bottomSheetState = sheetState
        )
        },
    )
}
