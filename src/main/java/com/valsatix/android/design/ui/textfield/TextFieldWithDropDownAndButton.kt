/*
 * Lays out a field with an add button beside it and a tappable suggestion list below it, and
 * scrolls the page when suggestions appear. The block's position is measured on each layout into a
 * remembered value that the scroll effect reads. Both the button and a tapped suggestion report
 * through the same onButtonClick callback, so the caller handles a typed entry and a picked entry
 * alike.
 */
package com.valsatix.android.design.ui.textfield

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.ui.SecondaryButton

/**
 * A field with an add button and, under it, the suggestions for what is typed. The button adds
 * the typed text, a tapped suggestion adds itself. While suggestions show, the page scrolls the
 * field up to just under the top bar, so the list has room.
 */
@Composable
fun TextFieldWithDropDownAndButton(
    text: PlainTextFieldState,
    dropDownList: List<String>,
    scrollState: ScrollState,
    topBarHeight: Int,
    hint: String,
    onTextChanged: (String) -> Unit,
    onButtonClick: (String) -> Unit,
) {
    val context = LocalContext.current
    // Y of the block's top in root coordinates; onGloballyPositioned below writes it and the
    // scroll effect reads it.
    var fieldTop by remember { mutableFloatStateOf(0f) }
    // Keyed on emptiness rather than on the list's contents, so the page scrolls once when
    // suggestions appear, not on every change while typing; when the list empties the effect
    // restarts and does nothing.
    LaunchedEffect(dropDownList.isNotEmpty()) {
        if (dropDownList.isNotEmpty()) {
            // Adds the block's offset below the top bar to the current scroll. With value 200,
            // fieldTop 500 and topBarHeight 120, the target is 580, which brings the block's top
            // to just under the bar; a negative result is clamped to 0.
            scrollState.animateScrollTo((scrollState.value + fieldTop - topBarHeight).toInt().coerceAtLeast(0))
        }
    }
    // The whole Column is measured, and the suggestions below the field never move its top, so the
    // measured position stays put as the list grows.
    Column(modifier = Modifier.fillMaxWidth().onGloballyPositioned { fieldTop = it.positionInRoot().y }) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            DefaultTextField(
                state = text,
                modifier = Modifier.weight(1f),
                onValueChange = onTextChanged,
                hint = hint,
            )
            Spacer(Modifier.width(8.dp))
            // The button trims the typed text before passing it on, while a tapped suggestion
            // below goes out unchanged; the button also fires when the text is blank.
            SecondaryButton(
                text = stringResource(R.string.text_field_add_button),
                onClick = { onButtonClick(text.value(context).trim()) },
            )
        }
        // Draws one full-width tappable row per suggestion, in list order; an empty list leaves
        // only the field and the button.
        for (suggestion in dropDownList) {
            Text(
                text = suggestion,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onButtonClick(suggestion) }
                    .padding(vertical = 12.dp, horizontal = 16.dp),
                style = DefaultTypography.paragraph,
                color = Colors.textPrimary,
            )
        }
    }
}
