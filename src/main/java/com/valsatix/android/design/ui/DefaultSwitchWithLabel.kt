/*
 * Draws a two-option toggle as an outlined pill split into two equal halves, one per label, with
 * the selected half filled in the inverse colour. The checked flag picks which half is filled, and
 * each half reports a fixed value when tapped. The caller holds the state and must pass the new
 * checked value back.
 */
package com.valsatix.android.design.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography

/**
 * A two-way switch shown as its two labels: [leftLabel] is on while [checked], [rightLabel]
 * otherwise; tapping a label calls [onSwitchClick] with true for the left one, false for the right.
 */
@Composable
fun DefaultSwitchWithLabel(
    onSwitchClick: (Boolean) -> Unit,
    leftLabel: String,
    rightLabel: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
) {
    // Fifty percent corners make a full pill at any height.
    val shape = RoundedCornerShape(50)
    // The border is drawn before the padding, so a 4dp gap separates the outline from the filled
    // half.
    Row(
        modifier = modifier.border(1.dp, Colors.borderInteractiveGray, shape).padding(4.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Equal weights split the width in half. Tapping the half already on still calls
        // onSwitchClick with the same value, for example true again while checked.
        SwitchSide(leftLabel, selected = checked, onClick = { onSwitchClick(true) }, modifier = Modifier.weight(1f))
        SwitchSide(rightLabel, selected = !checked, onClick = { onSwitchClick(false) }, modifier = Modifier.weight(1f))
    }
}

/**
 * The background comes before selectable and padding, so the whole padded half is the Tab-role tap
 * target and the fill is clipped to a pill.
 */
@Composable
private fun SwitchSide(label: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    Box(
        modifier = modifier
            .background(if (selected) Colors.backgroundInversePrimary else Colors.backgroundPrimary, RoundedCornerShape(50))
            .selectable(selected = selected, role = Role.Tab, onClick = onClick)
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = label,
            style = DefaultTypography.button,
            color = if (selected) Colors.textInversePrimary else Colors.textPrimary,
        )
    }
}
