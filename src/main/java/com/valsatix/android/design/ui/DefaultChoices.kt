package com.valsatix.android.design.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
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
 * The text of one choice of a checkbox or radio group.
 */
data class ChoiceComponentText(val text: String)

/**
 * A checkbox with its text; the whole row toggles it. isError draws the box in the negative colour.
 */
@Composable
fun DefaultCheckbox(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    fillWidth: Boolean = true,
    horizontalPadding: Dp = 16.dp,
    contentDescription: String? = null,
) {
    Row(
        modifier = modifier
            .then(if (fillWidth) Modifier.fillMaxWidth() else Modifier)
            .toggleable(value = checked, role = Role.Checkbox, onValueChange = onCheckedChange)
            .padding(horizontal = horizontalPadding, vertical = 8.dp)
            .then(if (contentDescription != null) Modifier.semantics { this.contentDescription = contentDescription } else Modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            colors = CheckboxDefaults.colors(
                checkedColor = Colors.backgroundBrand,
                uncheckedColor = if (isError) Colors.borderNegative else Colors.borderStrong,
            ),
        )
        Spacer(Modifier.width(12.dp))
        Text(text = text, style = DefaultTypography.checkbox, color = Colors.textPrimary)
    }
}

/**
 * A radio button with its text; the whole row selects it.
 */
@Composable
fun DefaultRadioButton(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .selectable(selected = selected, role = Role.RadioButton, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = selected,
            onClick = null,
            colors = RadioButtonDefaults.colors(selectedColor = Colors.backgroundBrand, unselectedColor = Colors.borderStrong),
        )
        Spacer(Modifier.width(12.dp))
        Text(text = text, style = DefaultTypography.radioButton, color = Colors.textPrimary)
    }
}

/**
 * One checkbox per choice; onCheckChanged gets the index of the choice tapped.
 */
@Composable
fun DefaultCheckboxGroup(
    choices: List<ChoiceComponentText>,
    selectedChoices: Set<Int>,
    onCheckChanged: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        choices.forEachIndexed { index, choice ->
            DefaultCheckbox(
                text = choice.text,
                checked = index in selectedChoices,
                onCheckedChange = { onCheckChanged(index) },
            )
        }
    }
}

/**
 * One radio button per choice, selectedRadio being the index of the selected one (null: none);
 * onCheckChanged gets the index of the choice tapped.
 */
@Composable
fun DefaultRadioGroup(
    choices: List<ChoiceComponentText>,
    selectedRadio: Int?,
    onCheckChanged: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        choices.forEachIndexed { index, choice ->
            DefaultRadioButton(
                text = choice.text,
                selected = index == selectedRadio,
                onClick = { onCheckChanged(index) },
            )
        }
    }
}
