/*
 * Provides two text fields, each with a flat list of tappable suggestions drawn directly below it
 * rather than in a popup. Both are stateless: the caller owns the query, supplies the list already
 * filtered and decides what a pick does. Neither overload changes the field text itself. The first
 * reports the chosen text and wires the keyboard's done action; the second reports the position
 * and offers a clear button.
 */
package com.valsatix.android.design.ui.textfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.valsatix.android.design.DefaultTypography

/**
 * A text field with its suggestions listed under it: picking one calls onOptionSelected, and the
 * keyboard's done action calls keyboardAction with what was typed.
 */
@Composable
fun AutoCompleteDropDownMenu(
    query: PlainTextFieldState,
    options: List<String>,
    label: String,
    modifier: Modifier = Modifier,
    onQueryChanged: (String) -> Unit,
    readOnly: Boolean = false,
    onOptionSelected: (String) -> Unit,
    keyboardAction: () -> Unit = {},
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Passing keyboardOptions replaces DefaultTextField's own default, so the keyboard shows
        // Done instead of Next or the default action.
        DefaultTextField(
            state = query,
            onValueChange = onQueryChanged,
            hint = label,
            readOnly = readOnly,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { keyboardAction() }),
        )
        // Every option is shown, each as a full-width row whose whole padded area takes the tap.
        // An empty list shows the field alone.
        options.forEach { option ->
            Text(
                text = option,
                style = DefaultTypography.paragraph,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onOptionSelected(option) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
    }
}

/**
 * The same menu for a pick by position: onItemSelected gets the index of the suggestion, and the
 * field has a clear button while it holds text.
 */
@Composable
fun AutoCompleteDropDownMenu(
    value: PlainTextFieldState,
    items: List<String>,
    label: String,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
    onItemSelected: (Int) -> Unit,
    onClear: () -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The clear button appears only while the field holds text, so an empty field has no
        // trailing icon. Tapping it only calls onClear; the text changes once the caller updates
        // value.
        DefaultTextField(
            state = value,
            onValueChange = onValueChange,
            hint = label,
            trailingIcon = if (value.text.isEmpty()) null else {
                { IconButton(onClick = onClear) { Icon(Icons.Default.Close, contentDescription = null) } }
            },
        )
        // The index is the position in items as passed in this composition, so tapping the first
        // row reports 0. The caller must look the index up in that same list.
        items.forEachIndexed { index, item ->
            Text(
                text = item,
                style = DefaultTypography.paragraph,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onItemSelected(index) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
    }
}
