/*
 * Lays out a section header row of text with an optional trailing link button, and vertically
 * centers the button against the first line of the text rather than the whole block. The text's
 * first-line height comes from its layout callback and the button's height from its placement
 * callback. Both are kept in remembered state, and each column puts a spacer computed from the
 * pair above its content, so at most one side is pushed down. Until both are measured, the heights
 * are zero and no offset applies.
 */
package com.valsatix.android.features.profile.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.valsatix.android.R
import com.valsatix.android.core.ext.compose.toDp
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.ui.LinkButton

@Composable
fun ProfileHeaderWidget(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = DefaultTypography.mobileSectionHeader,
    onClick: (() -> Unit)? = null,
    onClickText: String? = null,
) {
    // Both heights are in pixels. Writing them from the measurement callbacks triggers a
    // recomposition that resizes the spacers below.
    var firstLineHeight by remember { mutableStateOf(0) }
    var buttonHeight by remember { mutableStateOf(0) }

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Nonzero only when the button is taller than the first text line. For example, a 40
            // px button and a 30 px line give (40 - 30) / 2 = 5 px, converted to Dp.
            Spacer(modifier = Modifier.height(topPadding(firstLineHeight, buttonHeight)))
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                color = Colors.textPrimary,
                style = style,
                onTextLayout = { textLayoutResult ->
                    firstLineHeight = (textLayoutResult.getLineBottom(0) - textLayoutResult.getLineTop(0)).toInt()
                },
            )
        }

        // Without onClick no button is laid out and buttonHeight stays 0, so the text spacer is 0
        // because larger is never above smaller.
        onClick?.let { onClick ->
            Spacer(modifier = Modifier.width(24.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Mirrors the text spacer with the arguments swapped. A 61 px first line against a
                // 40 px button gives (61 - 40) / 2 = 10 px after integer division.
                Spacer(modifier = Modifier.height(topPadding(buttonHeight, firstLineHeight)))
                // Falls back to the shared edit label when no onClickText is passed.
                LinkButton(
                    text = onClickText ?: stringResource(R.string.action_edit),
                    modifier = Modifier.onGloballyPositioned { coordinates ->
                        buttonHeight = coordinates.size.height
                    },
                    onClick = onClick,
                )
            }
        }
    }
}

/**
 * Renders four variants for visual checking: plain text, text with a button, a larger style, and a
 * long larger header that wraps over several lines.
 */
@Composable
private fun ProfileHeaderWidgetPreview() {
    Column(
        modifier = Modifier.fillMaxSize().background(Colors.backgroundPrimary).padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ProfileHeaderWidget(text = "Normal Header")
        ProfileHeaderWidget(text = "Normal Header", onClick = {})
        ProfileHeaderWidget(text = "Big Header", style = DefaultTypography.mobilePageHeader, onClick = {})
        ProfileHeaderWidget(
            text = "Big header with lots of extra text to span multiple rows but the onClick is still vertically centered with the first row of text",
            style = DefaultTypography.mobilePageHeader,
            onClick = {},
        )
    }
}

// Extra top space that centers the smaller element against the larger one; zero when it is not smaller.
@Composable
private fun topPadding(smaller: Int, larger: Int): Dp =
    if (larger > smaller) ((larger - smaller) / 2).toDp() else 0.dp
