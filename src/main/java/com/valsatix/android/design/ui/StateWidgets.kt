/*
 * Builds centred empty and error blocks in layers. The empty-state column holds a title, an
 * optional description and a slot for the caller. The error widget fills that slot with one
 * secondary button. The error screen centres that widget over all the available space. Default
 * texts come from string resources and are read only when the default is used.
 */
package com.valsatix.android.design.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography

/** A centred title, an optional description and whatever [content] follows (usually buttons). */
@Composable
fun DefaultEmptyStateWidget(
    title: String,
    modifier: Modifier = Modifier,
    description: String? = null,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    // Padding follows fillMaxWidth, so the 24dp inset sits inside the full width. Vertical
    // centring only matters when the caller's modifier gives the column extra height.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            style = DefaultTypography.mobileSectionHeader,
            color = Colors.textPrimary,
            textAlign = TextAlign.Center,
        )
        // A null description drops both the text and its 8dp gap, so the title sits directly above
        // the 24dp spacer.
        description?.let {
            Spacer(Modifier.height(8.dp))
            Text(
                text = it,
                style = DefaultTypography.paragraph,
                color = Colors.textSecondary,
                textAlign = TextAlign.Center,
            )
        }
        // This gap is drawn even when content is empty, which leaves 24dp of space under the text.
        Spacer(Modifier.height(24.dp))
        // content runs in this ColumnScope, so its children are centred horizontally like the
        // title.
        content()
    }
}

/** The generic "something went wrong" block with one button, retry by default. */
@Composable
fun DefaultErrorStateWidget(
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.error_default_title),
    description: String? = stringResource(R.string.error_default_message),
    buttonText: String = stringResource(R.string.error_default_retry),
) {
    // Passing description = null removes the default message. The button spans the block's width
    // less the 24dp padding on each side.
    DefaultEmptyStateWidget(title = title, modifier = modifier, description = description) {
        SecondaryButton(text = buttonText, modifier = Modifier.fillMaxWidth(), onClick = onRetryClick)
    }
}

/** [DefaultErrorStateWidget] centred over the whole available space. */
@Composable
fun DefaultErrorStateScreen(
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.error_default_title),
    description: String? = stringResource(R.string.error_default_message),
    buttonText: String = stringResource(R.string.error_default_retry),
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The caller's modifier goes to the outer full-size column. The inner widget gets a bare
        // Modifier, so size and padding are not applied twice.
        DefaultErrorStateWidget(onRetryClick, Modifier, title, description, buttonText)
    }
}
