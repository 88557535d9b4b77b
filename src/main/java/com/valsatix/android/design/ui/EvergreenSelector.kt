/*
 * Renders a labelled, bordered field that opens a dropdown of string options and reports the pick,
 * while the caller keeps control of the text shown. Whether the menu is open lives in a local
 * remembered flag. Picking an option does not change the field text here, so the caller must pass
 * a new dropdownText after onSelection for the choice to appear.
 */
package com.valsatix.android.design.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography

/**
 * A labelled field showing [dropdownText]; a tap opens the [options], and picking one reports its
 * index and text through [onSelection]. [description] is helper text under the label.
 */
@Composable
fun EvergreenSelector(
    label: String,
    dropdownText: String,
    options: List<String>,
    onSelection: (Int, String) -> Unit,
    modifier: Modifier = Modifier,
    description: String? = null,
) {
    // The flag is local to this call site and resets if the composable leaves the composition.
    // Only the field tap sets it, and only a dismissal or a pick clears it.
    var expanded by remember { mutableStateOf(false) }
    Column(modifier = modifier.fillMaxWidth()) {
        Text(text = label, color = Colors.textPrimary, style = DefaultTypography.paragraphBold)
        // The helper text, and the 4dp gap above it, appear only when a description is given.
        description?.let {
            Spacer(Modifier.height(4.dp))
            Text(text = it, color = Colors.textSecondary, style = DefaultTypography.microcopy)
        }
        Spacer(Modifier.height(8.dp))
        // The DropdownMenu positions itself against this Box, so the menu opens at the field
        // rather than at the top of the column.
        Box {
            // clickable comes before padding, so the whole padded area takes the tap, not just the
            // glyphs. Role.DropdownList tells accessibility services what the tap does.
            Text(
                text = dropdownText,
                color = Colors.textPrimary,
                style = DefaultTypography.paragraph,
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, Colors.borderStrong, RoundedCornerShape(8.dp))
                    .clickable(role = Role.DropdownList) { expanded = true }
                    .padding(16.dp),
            )
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                // The index is the position in options as passed in this composition; for example,
                // the third entry reports (2, its text). An empty list opens an empty menu. Each
                // item closes the menu before calling onSelection, so the menu is shut whatever
                // the callback does.
                options.forEachIndexed { index, option ->
                    DropdownMenuItem(
                        text = { Text(option, style = DefaultTypography.paragraph) },
                        onClick = {
                            expanded = false
                            onSelection(index, option)
                        },
                    )
                }
            }
        }
    }
}
