/*
 * Supplies a small circular "i" button that toggles a popup bubble of text, plus a modifier for
 * the tinted information panel. The shown flag is local. The button flips it and the popup's
 * dismiss request clears it, so the bubble stays open until it is tapped again or dismissed.
 */
package com.valsatix.android.design.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography

/** A round "i" that shows [text] in a bubble while tapped open; a tap outside closes it. */
@Composable
fun EvergreenTooltip(text: String, modifier: Modifier = Modifier) {
    // The flag is remembered per call site, so each tooltip opens on its own and starts closed.
    var shown by remember { mutableStateOf(false) }
    // size comes before border and clickable, so the ring and the touch area are both exactly
    // 24dp.
    Box(
        modifier = modifier
            .size(24.dp)
            .border(1.dp, Colors.borderStrong, CircleShape)
            .clickable { shown = !shown },
        contentAlignment = Alignment.Center,
    ) {
        Text(text = "i", color = Colors.textPrimary, style = DefaultTypography.microcopyBold)
        if (shown) {
            // The popup is placed relative to this 24dp box and aligned to its top end.
            // onDismissRequest fires on an outside tap or a back press.
            Popup(alignment = Alignment.TopEnd, onDismissRequest = { shown = false }) {
                // widthIn caps the bubble at 280dp, so long text wraps instead of stretching
                // across the screen. The inverse colours keep the text readable on the dark
                // bubble.
                Box(
                    modifier = Modifier
                        .widthIn(max = 280.dp)
                        .background(Colors.backgroundInversePrimary, RoundedCornerShape(8.dp))
                        .padding(12.dp),
                ) {
                    Text(text = text, color = Colors.textInversePrimary, style = DefaultTypography.microcopy)
                }
            }
        }
    }
}

/** The light rounded panel that information blocks sit in. */
fun Modifier.infoBubble(): Modifier =
    this
        .background(Colors.backgroundInformation, RoundedCornerShape(8.dp))
        .padding(16.dp)
