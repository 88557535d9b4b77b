/*
 * Shows the job actions in a Material3 bottom sheet whenever the state asks for it and holds data,
 * one row per action with an icon and a label. Disabled rows are greyed and take no taps. Labels
 * and icons come from the private extension properties on JobActionType. Dismissing only calls
 * onDismiss, so hiding the sheet is up to whoever owns jobActionsState.
 */
package com.valsatix.android.features.jobcards.views.jobactions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography

/**
 * The job actions sheet; shown while jobActionsState says so. Tapping an action runs it (the
 * listener closes the sheet).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun JobActionsModal(
    jobActionsState: JobActionsState,
    onDismiss: () -> Unit,
) {
    val data = jobActionsState.jobActionBottomSheetData
    // Both conditions must hold: the flag alone with null data renders nothing, and so does data
    // alone with the flag off.
    if (!jobActionsState.showBottomSheet || data == null) return

    // The sheet calls onDismissRequest on a scrim tap, a swipe down or back, and it stays on
    // screen only while the caller keeps the state showing.
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = Colors.backgroundPrimary) {
        Column(modifier = Modifier.padding(bottom = 24.dp)) {
            data.actions.forEach { action ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = action.enabled, onClick = action.onClick)
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(action.type.iconResId),
                        contentDescription = null,
                        tint = if (action.enabled) Colors.textPrimary else Colors.textSecondary,
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    Text(
                        text = stringResource(action.type.textResId),
                        style = DefaultTypography.paragraph,
                        color = if (action.enabled) Colors.textPrimary else Colors.textSecondary,
                    )
                }
            }
        }
    }
}

/**
 * The when is exhaustive over the enum, so adding a JobActionType fails to compile until it has a
 * label here and an icon below.
 */
private val JobActionType.textResId: Int
    get() = when (this) {
        JobActionType.SAVE -> R.string.job_actions_save
        JobActionType.UNSAVE -> R.string.job_actions_unsave
        JobActionType.DISMISS -> R.string.job_actions_dismiss
        JobActionType.REPORTED -> R.string.job_actions_reported
    }

private val JobActionType.iconResId: Int
    get() = when (this) {
        JobActionType.SAVE -> R.drawable.ic_bookmark
        JobActionType.UNSAVE -> R.drawable.ic_bookmark_selected
        JobActionType.DISMISS -> R.drawable.ic_dismiss
        JobActionType.REPORTED -> R.drawable.ic_report
    }
