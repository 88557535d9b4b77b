/*
 * Shows a Material 3 modal bottom sheet with a title, an optional message and a footer slot,
 * composed only while showModal is true. The sheet state is passed in, so a footer can animate the
 * same sheet closed. DestructiveButtonSection is such a footer: each button first runs the hide
 * animation on that state and then calls its callback. Both leave showModal to the caller.
 */
package com.valsatix.android.design.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch

/**
 * A modal bottom sheet with a title, an optional message and a [footer] of buttons, shown while
 * [showModal] is true; a swipe down or a tap outside calls [onDismissRequest].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DefaultModalBottomSheet(
    showModal: Boolean,
    title: String,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    modalMessage: String? = null,
    bottomSheetState: SheetState = rememberModalBottomSheetState(),
    footer: @Composable () -> Unit = {},
) {
    // Returning early takes the sheet out of composition at once, with no hide animation.
    if (!showModal) return
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = bottomSheetState,
        containerColor = Colors.backgroundPrimary,
        modifier = modifier,
    ) {
        // There is no top padding; the title, optional message and footer are stacked 12dp apart.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(text = title, color = Colors.textPrimary, style = DefaultTypography.mobileSectionHeader)
            modalMessage?.let { Text(text = it, color = Colors.textPrimary, style = DefaultTypography.paragraph) }
            footer()
        }
    }
}

/**
 * The footer of a sheet that confirms a destructive step: the destructive button, then Cancel.
 * Either button hides the sheet first; Cancel then dismisses it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DestructiveButtonSection(
    bottomSheetState: SheetState,
    onPrimaryButtonClick: () -> Unit,
    onDismissRequest: () -> Unit,
    primaryButtonText: String,
    secondaryButtonText: String = stringResource(R.string.action_cancel),
) {
    // The scope belongs to this composable, so leaving composition cancels a pending hide.
    val scope = rememberCoroutineScope()
    Column(verticalArrangement = Arrangement.spacedBy(12.dp), modifier = Modifier.padding(top = 12.dp)) {
        DestructiveButton(primaryButtonText, Modifier.fillMaxWidth()) {
            // invokeOnCompletion calls back whether the hide finished or was cancelled. Neither
            // callback here changes showModal, so the caller must clear it or the sheet stays
            // composed though hidden.
            scope.launch { bottomSheetState.hide() }.invokeOnCompletion { onPrimaryButtonClick() }
        }
        SecondaryButton(secondaryButtonText, Modifier.fillMaxWidth()) {
            scope.launch { bottomSheetState.hide() }.invokeOnCompletion { onDismissRequest() }
        }
    }
}
