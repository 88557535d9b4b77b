/*
 * Shows a text cut to a number of lines, with a link under it that toggles between collapsed and
 * expanded. The link appears only when the collapsed text overflowed, which is measured from text
 * layout. onShowMore fires only on expanding. The expanded and overflow states survive
 * configuration changes.
 */
package com.valsatix.android.design.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography

/**
 * A text cut to [collapsedLines] lines with a "Show more" link under it when it overflows; the link
 * expands it (and reports [onShowMore]), "Show less" collapses it again.
 */
@Composable
fun EvergreenExpandableText(
    text: StringWrapper,
    modifier: Modifier = Modifier,
    collapsedLines: Int = 4,
    style: TextStyle = DefaultTypography.paragraph,
    onShowMore: () -> Unit = {},
) {
    // rememberSaveable keeps the expanded state across recreation.
    var expanded by rememberSaveable { mutableStateOf(false) }
    // overflows is updated only while collapsed, so after expanding it keeps the last collapsed
    // result.
    var overflows by rememberSaveable { mutableStateOf(false) }
    Column(modifier = modifier) {
        // Int.MAX_VALUE removes the line limit while expanded.
        Text(
            text = text.get(LocalContext.current),
            color = Colors.textPrimary,
            style = style,
            maxLines = if (expanded) Int.MAX_VALUE else collapsedLines,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { if (!expanded) overflows = it.hasVisualOverflow },
        )
        // Shown when the collapsed text overflowed, or while expanded so it can be collapsed; text
        // that fits in collapsedLines never gets the link.
        if (overflows || expanded) {
            EvergreenExpandableButton(
                expanded = expanded,
                onClick = {
                    if (!expanded) onShowMore()
                    expanded = !expanded
                },
            )
        }
    }
}

/** The "Show more" / "Show less" link under an expandable block. */
@Composable
fun EvergreenExpandableButton(onClick: () -> Unit, expanded: Boolean, modifier: Modifier = Modifier) {
    // The label follows the expanded flag, and LinkButton gives the underlined, transparent look
    // with no spinner.
    LinkButton(
        text = stringResource(if (expanded) R.string.action_show_less else R.string.action_show_more),
        onClick = onClick,
        modifier = modifier,
    )
}
