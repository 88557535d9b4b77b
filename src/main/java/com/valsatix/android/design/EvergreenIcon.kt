/*
 * Declares the icon base type and Compose widgets that draw a numeric badge over an icon image.
 * AlertBadgeWidget paints the count as text on a circle. ChecklistWidget and FiltersWidget stack
 * that badge over their drawable inside a centered Box, and differ in when the badge appears and
 * in its color.
 */
package com.valsatix.android.design

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.valsatix.android.R
import com.valsatix.android.core.ext.coroutine.getNonScaledSp

/**
 * Being sealed, its subclasses must live in this package and module; each one supplies a click
 * handler and a test tag.
 */
sealed class EvergreenIcon {
    abstract val onClick: () -> Unit
    abstract val testTag: String
}

@Composable
fun AlertBadgeWidget(number: Int, badgeColor: Color = Colors.backgroundNegative) {
    // The offset moves the text 8dp right and 8dp up from where the parent places it, so in a
    // centered Box the badge sits toward the icon's top-right.
    Text(
        number.toString(),
        modifier = Modifier
            .offset(x = 8.dp, y = -(8).dp)
            .drawBehind {
                // Paints under the text, centered on its bounds: first a filled 8dp-radius disc in
                // badgeColor, then a 1dp ring in backgroundPrimary on top, which gives a 16dp
                // badge with a light outline.
                drawCircle(
                    radius = 8.dp.toPx(),
                    color = badgeColor
                )
                drawCircle(
                    radius = 8.dp.toPx(),
                    color = Colors.backgroundPrimary,
                    style = Stroke(1.dp.toPx())
                )
            },
        style = DefaultTypography.microcopyBold.copy(fontSize = getNonScaledSp(12)),
        color = Colors.backgroundPrimary,
    )
}

@Composable
private fun ComposableIconsPreview() {
    Column(
        modifier = Modifier
            .background(Colors.backgroundPrimary)
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ChecklistWidget(5)
    }
}

@Composable
internal fun ChecklistWidget(number: Int) {
    // The count is formatted into the label, and the Box semantics expose it as one description,
    // which is why the Image passes null.
    val contentDescription = stringResource(R.string.profile_checklist_content_description, number)
    Box(
        modifier = Modifier
            .testTag("checklist_widget_tag")
            .semantics {
                this.contentDescription = contentDescription
            },
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_list),
            contentDescription = null // done at top level semantics
        )
        // The badge is shown for any number, 0 included, in the default negative color.
        AlertBadgeWidget(number)
    }
}

@Composable
internal fun FiltersWidget(number: Int) {
    Box(
        modifier = Modifier
            .testTag("checklist_widget_tag"),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_filter_sliders),
            contentDescription = null
        )
        // Unlike the checklist, a count of zero or below hides the badge, and a positive count
        // draws it in borderStrong.
        if (number > 0) {
            AlertBadgeWidget(number, Colors.borderStrong)
        }
    }
}
