/*
 * Builds checkbox and radio groups from a list of choice texts, with one row per choice in list
 * order. The caller owns the selection state and gets only the index of the tapped choice back.
 */
package com.valsatix.android.design.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The text of one choice of a checkbox or radio group.
 */
data class ChoiceComponentText(val text: String)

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
        // The Boolean from the checkbox is dropped, so the caller must toggle the index in its own
        // set. Indices in selectedChoices beyond the list have no effect.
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
        // Tapping the choice already selected still reports its index, and a null selectedRadio
        // matches no row.
        choices.forEachIndexed { index, choice ->
            DefaultRadioButton(
                text = choice.text,
                selected = index == selectedRadio,
                onClick = { onCheckChanged(index) },
            )
        }
    }
}
