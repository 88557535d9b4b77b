/*
 * Draws a labelled radio button in which the whole row handles selection, in the app's colours.
 * The RadioButton itself is only drawn, so taps and accessibility come from the row alone.
 */
package com.valsatix.android.design.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography

/** A radio button with its label; the whole row selects it. */
@Composable
fun DefaultRadioButton(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Unlike DefaultCheckbox, the row always fills the width. selectable with the RadioButton role
    // makes the row the tap target, and onClick fires even when the row is already selected.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .selectable(selected = selected, role = Role.RadioButton, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null onClick makes the button non-interactive, so there is no second tap target.
        RadioButton(
            selected = selected,
            onClick = null,
            colors = RadioButtonDefaults.colors(
                selectedColor = Colors.backgroundInversePrimary,
                unselectedColor = Colors.borderInteractiveGray,
            ),
        )
        // The label sits 8dp after the button and does not change colour with the selection.
        Text(
            text = text,
            modifier = Modifier.padding(start = 8.dp),
            style = DefaultTypography.radioButton,
            color = Colors.textPrimary,
        )
    }
}
