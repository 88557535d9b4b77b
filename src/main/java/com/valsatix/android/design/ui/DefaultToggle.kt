/*
 * Renders a labelled switch row whose on/off value is kept in local Compose state seeded from
 * isEnabled. Tapping anywhere in the row or flipping the switch updates that state first and then
 * passes the new value to onToggle, so callers hear of each change after it is stored.
 */
package com.valsatix.android.design.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors

@Composable
fun DefaultToggle(name: StringWrapper, isEnabled: Boolean, onToggle: (Boolean) -> Unit = {}) {

    // Remembered without a key, so isEnabled is read only on first composition and later values of
    // isEnabled do not reset this state.
    val isToggleOn = remember {
        mutableStateOf(isEnabled)
    }

    // Passed to clickable so the row's gray ripple follows the row's own presses.
    val interactionSource = remember { MutableInteractionSource() }
    // A row click inverts the state (true becomes false) and then reports false to onToggle.
    Row(
            modifier = Modifier
                    .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(color = Colors.gray40),
                            onClick = {
                                isToggleOn.value = !isToggleOn.value
                                onToggle(isToggleOn.value)
                            }
                    )
                    .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the label take the width left over, which pushes the switch to the end
        // of the row.
        Text(
                text = name.get(LocalContext.current),
                color = Colors.gray83,
                fontSize = 16.sp,
                modifier = Modifier.weight(1f),
        )

        // The switch supplies its new checked value, so that value is stored directly rather than
        // inverted.
        Switch(
                checked = isToggleOn.value,
                onCheckedChange = {
                    isToggleOn.value = it
                    onToggle(isToggleOn.value)
                },
                colors = SwitchDefaults
                        .colors(
                                checkedThumbColor = Colors.greenPrimary
                        )
        )
    }
}
