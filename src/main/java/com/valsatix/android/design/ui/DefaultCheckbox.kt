/*
 * Draws a labelled checkbox in which the Row, not the Checkbox, handles taps and accessibility.
 * isError recolours only the unchecked box border and the label; a checked box keeps its normal
 * fill. Optional full width, side padding and an accessibility description are applied to the row.
 */
package com.valsatix.android.design.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography

/**
 * A checkbox with its label; the whole row toggles it. [isError] draws the box in the negative
 * colour; [fillWidth] lets the row take the full width.
 */
@Composable
fun DefaultCheckbox(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    fillWidth: Boolean = true,
    horizontalPadding: Dp = 0.dp,
    contentDescription: String? = null,
) {
    // toggleable comes before padding, so the horizontal padding is part of the tappable area, and
    // it passes the negated checked value to onCheckedChange. The semantics block replaces the
    // description only when one is given.
    Row(
        modifier = modifier
            .then(if (fillWidth) Modifier.fillMaxWidth() else Modifier)
            .toggleable(value = checked, role = Role.Checkbox, onValueChange = onCheckedChange)
            .semantics { contentDescription?.let { this.contentDescription = it } }
            .padding(horizontal = horizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null onCheckedChange makes the box itself non-interactive, leaving the row as the
        // single tap target.
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            colors = CheckboxDefaults.colors(
                checkedColor = Colors.backgroundInversePrimary,
                uncheckedColor = if (isError) Colors.borderNegative else Colors.borderInteractiveGray,
                checkmarkColor = Colors.textInversePrimary,
            ),
        )
        // Sits 8dp after the box, and turns negative on error like the unchecked border.
        Text(
            text = text,
            modifier = Modifier.padding(start = 8.dp),
            style = DefaultTypography.checkbox,
            color = if (isError) Colors.textNegative else Colors.textPrimary,
        )
    }
}
