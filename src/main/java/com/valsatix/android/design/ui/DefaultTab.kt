/*
 * Draws an outlined pill of text that can be tappable and can end in a "+" or "×" sign. Its sizes
 * and text style come from TabDimensions. The outline colour is the underlineColor parameter.
 */
package com.valsatix.android.design.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.valsatix.android.design.Colors

/**
 * A small labelled pill (a skill, a filter value). With [onClick] it is tappable; [showAddCta] and
 * [showRemoveCta] put a "+" or "×" after the text to say what the tap does.
 */
@Composable
fun DefaultTab(
    text: String,
    modifier: Modifier = Modifier,
    tabDimensions: TabDimensions = TabDimensions.small(),
    underlineColor: Color = Colors.borderStrong,
    onClick: (() -> Unit)? = null,
    showAddCta: Boolean = false,
    showRemoveCta: Boolean = false,
) {
    val shape = RoundedCornerShape(50)
    // The border comes first, then clickable only when onClick is set, then padding, so the whole
    // padded pill takes taps. Without onClick the pill is display-only.
    Row(
        modifier = modifier
            .border(1.dp, underlineColor, shape)
            .then(if (onClick != null) Modifier.clickable(role = Role.Button, onClick = onClick) else Modifier)
            .padding(horizontal = tabDimensions.horizontalPadding, vertical = tabDimensions.verticalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = text, color = Colors.textPrimary, style = tabDimensions.textStyle)
        // When both flags are set, showAddCta wins and "+" is shown.
        val cta = when {
            showAddCta -> "+"
            showRemoveCta -> "×"
            else -> null
        }
        cta?.let {
            // The gap is half the horizontal padding: if horizontalPadding were 12dp, the sign
            // would sit 6dp after the text.
            Spacer(Modifier.width(tabDimensions.horizontalPadding / 2))
            Text(text = it, color = Colors.textPrimary, style = tabDimensions.textStyle)
        }
    }
}
