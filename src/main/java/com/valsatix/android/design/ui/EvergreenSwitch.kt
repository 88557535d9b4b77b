/*
 * Provides a labelled switch row and the bare styled switch it is built from. In the row, the
 * whole Row is the toggleable target and the inner switch gets a null callback. A tap anywhere
 * therefore produces exactly one onCheckedChange with the negated value, and accessibility sees a
 * single node with the Switch role. The bare overload only adds the brand colour to the checked
 * track.
 */
package com.valsatix.android.design.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography

/** A labelled switch: the label takes the row's width, the switch sits at its end; a tap anywhere on the row toggles it. */
@Composable
fun EvergreenSwitch(
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    label: StringWrapper,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: TextStyle = DefaultTypography.paragraph,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
) {
    // toggleable calls onCheckedChange with !isChecked, so false becomes true. Nothing flips
    // locally: the switch moves only once the caller passes the new isChecked. When enabled is
    // false the row ignores taps.
    Row(
        modifier = modifier.toggleable(value = isChecked, enabled = enabled, role = Role.Switch, onValueChange = onCheckedChange),
        verticalAlignment = verticalAlignment,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) gives the label all space left after the spacer and the switch, which pushes
        // the switch to the row's end. The label is resolved through get with the current context.
        Text(
            text = label.get(LocalContext.current),
            color = Colors.textPrimary,
            style = style,
            modifier = Modifier.weight(1f),
        )
        Spacer(Modifier.width(12.dp))
        // A null callback leaves this switch display-only, so it does not also consume the tap
        // that the row handles.
        EvergreenSwitch(checked = isChecked, onCheckedChange = null, enabled = enabled)
    }
}

/** The switch alone, for rows that lay out their own label. */
@Composable
fun EvergreenSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Passing null for onCheckedChange makes the switch non-interactive on its own; only the
    // checked track colour differs from the Material defaults.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = SwitchDefaults.colors(checkedTrackColor = Colors.backgroundBrand),
    )
}
