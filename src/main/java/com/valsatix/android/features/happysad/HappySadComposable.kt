/*
 * Builds a satisfaction prompt in Jetpack Compose: a title with a close button sits above a row of
 * two tappable options, one showing a sad icon and one a happy icon. HappySadTerminal stacks
 * MessageAndCloseIcon over HappySadFeedbackOptionsRow inside a theme and surface. It holds no
 * state and only passes the three click lambdas down to the clickable elements, so the caller
 * decides what each tap does. The preview functions call these same composables with empty
 * lambdas.
 */
package com.valsatix.android.features.happysad

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.R

@Composable
@Preview(showBackground = true)
fun HappyAndSadImagesPreview() {
    HappySadFeedbackOptionsRow({}, {})
}

/**
 * Draws one option as a full-width row with the icon and label centered. The whole row takes the
 * tap and is announced with the button role. The caller's modifier starts the chain, so a weight
 * passed in is applied before fillMaxWidth and clickable.
 */
@Composable
fun HappySadFeedbackOption(
    @StringRes textResId: Int,
    @DrawableRes iconResId: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(role = Role.Button, onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,

        ) {
        Image(
            painter = painterResource(id = iconResId),
            contentDescription = null,
            modifier = Modifier.padding(end = 8.dp)
        )

        Text(text = stringResource(id = textResId), color = Colors.Blue07, style = DefaultTypography.paragraph)
    }

}

/**
 * Preview of a single option of [HappySadFeedbackOptionsRow].
 */
@Composable
@Preview
fun HappySadFeedbackOptionPreview() {
    HappySadFeedbackOption(R.string.happy_sad_no, R.drawable.ic_sad, {})
}

@Composable
fun HappySadFeedbackOptionsRow(
    onUnsatisfiedClick: () -> Unit,
    onSatisfiedClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The third argument is passed by position as onClick. The weights 0.45, 0.1 and 0.45 add
        // up to 1, so they split the width left after the 20dp padding. For example, 360dp minus
        // 40dp leaves 320dp, which gives 144dp, 32dp and 144dp.
        HappySadFeedbackOption(
            textResId = R.string.happy_sad_no,
            iconResId = R.drawable.ic_sad,
            onUnsatisfiedClick,
            Modifier.weight(0.45f)
        )
        Spacer(modifier = Modifier.weight(0.1f))
        HappySadFeedbackOption(
            textResId = R.string.happy_sad_yes,
            iconResId = R.drawable.ic_happy,
            onSatisfiedClick,
            Modifier.weight(0.45f)
        )
    }
}

@Composable
fun HappySadTerminal(
    onCloseClick: () -> Unit,
    onUnsatisfiedClick: () -> Unit,
    onSatisfiedClick: () -> Unit,
) {
    MaterialTheme {
        Surface() {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The Column puts the title and close button first, then the options below them.
                MessageAndCloseIcon(onCloseClick)
                HappySadFeedbackOptionsRow(onUnsatisfiedClick, onSatisfiedClick)
            }
        }
    }
}

/**
 * Previews of [HappySadTerminal], the entry point of the happy sad feature. It can be a standalone
 * composable if needed.
 */
@Composable
@Preview(fontScale = 2f, name = "large font")
@Preview(showBackground = true)
fun HappySadTerminalPreview() {
    // The two Preview annotations render this twice, once at font scale 2 labeled "large font", to
    // show the layout with doubled text size.
    HappySadTerminal({}, {}, {})
}

@Composable
fun MessageAndCloseIcon(
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Both children share the Box. The title is centered across the full width, while the
        // IconButton is pinned to the top end corner.
        Text(
            text = stringResource(id = R.string.happy_sad_title),
            color = Colors.Gray83,
            style = DefaultTypography.paragraph,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(top = 16.dp)
        )
        val closeIconPainter = painterResource(id = R.drawable.ic_clear_gray_24dp)
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier.align(Alignment.TopEnd)
        ) {
            // This image gets its own content description because, unlike the option icons, it has
            // no visible text label next to it.
            Image(
                painter = closeIconPainter,
                contentDescription = stringResource(id = R.string.happy_sad_close_content_desc)
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
fun MessageAndClosePreview() {
    MessageAndCloseIcon(onCloseClick = {})
}
