/*
 * Shows a rounded, elevated card holding a title, a gray message and a full-width retry button,
 * stacked and centered in a column. Each text is a StringWrapper that is resolved against the
 * current composition's context. Each text defaults to a generic error string, so callers override
 * only what they need. Only onRetryClick is required, and the button passes clicks straight to it.
 */
package com.valsatix.android.design.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors

@Composable
fun DefaultErrorView(
    modifier: Modifier = Modifier,
    title: StringWrapper = StringWrapper.Resource(R.string.error_default_title),
    message: StringWrapper = StringWrapper.Resource(R.string.error_default_message),
    retryButtonText: StringWrapper = StringWrapper.Resource(R.string.error_default_retry),
    onRetryClick: () -> Unit,
) {
    // The caller's modifier places and sizes the card itself. The inner padding is applied to the
    // Column instead, so the content sits inside the card's edge.
    Card(modifier, RoundedCornerShape(8.dp), elevation = 4.dp) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title.get(context = LocalContext.current),
                style = MaterialTheme.typography.h5
            )

            // Vertical padding on the message alone creates the 16 dp gaps that separate it from
            // the title and the button.
            Text(
                text = message.get(context = LocalContext.current),
                style = MaterialTheme.typography.body2,
                color = Colors.grayText,
                modifier = Modifier.padding(vertical = 16.dp)
            )

            // fillMaxWidth stretches the button across the width left inside the column's 16 dp
            // padding.
            SecondaryButton(
                text = retryButtonText.get(context = LocalContext.current),
                modifier = Modifier.fillMaxWidth(),
                onClick = onRetryClick
            )
        }
    }
}
