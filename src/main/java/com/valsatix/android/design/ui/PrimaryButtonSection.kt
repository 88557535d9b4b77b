/*
 * Renders two full-width stacked buttons for a bottom sheet's footer. Each one hides the sheet
 * through its SheetState in a coroutine and only then calls its own callback.
 */
package com.valsatix.android.design.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valsatix.android.R
import kotlinx.coroutines.launch

/**
 * The footer of a sheet that confirms a step: the primary button, then Cancel. Either button hides
 * the sheet first; Cancel then dismisses it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PrimaryButtonSection(
    bottomSheetState: SheetState,
    onPrimaryButtonClick: () -> Unit,
    onDismissRequest: () -> Unit,
    primaryButtonText: String,
    secondaryButtonText: String = stringResource(R.string.action_cancel),
) {
    // The scope is tied to this composable, so the hide animations are cancelled if the footer
    // leaves the composition.
    val scope = rememberCoroutineScope()
    Column(verticalArrangement = Arrangement.spacedBy(12.dp), modifier = Modifier.padding(top = 12.dp)) {
        PrimaryButton(primaryButtonText, Modifier.fillMaxWidth()) {
            // invokeOnCompletion runs once the hide job ends, whether it finished or was
            // cancelled. So onPrimaryButtonClick fires after the sheet's animation, not during it.
            scope.launch { bottomSheetState.hide() }.invokeOnCompletion { onPrimaryButtonClick() }
        }
        SecondaryButton(secondaryButtonText, Modifier.fillMaxWidth()) {
            // Cancel follows the same order: hide first, then onDismissRequest, so the caller
            // removes the sheet only once it is already off screen.
            scope.launch { bottomSheetState.hide() }.invokeOnCompletion { onDismissRequest() }
        }
    }
}
