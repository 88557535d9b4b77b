/*
 * Defines the Compose call-to-action buttons, which all funnel into BaseButton. BaseButton draws a
 * Material 3 Button as a pill at least 48dp tall, with the colours and optional border of its
 * ButtonType. The StringWrapper overloads resolve their text with the current Context and forward
 * to the String versions. GhostButton and LinkButton always pass false for the spinner.
 * rememberDefaultCtaVerticalArrangement supplies a Column arrangement that spaces items 12dp apart
 * and, when there is room left, moves the last item to the bottom.
 */
package com.valsatix.android.design.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography

/** The kinds of call-to-action buttons: each has its own colours; see [BaseButton]. */
enum class ButtonType(
    val containerColor: Color,
    val contentColor: Color,
    val borderColor: Color?,
) {
    /**
     * A null borderColor means no stroke, in both BaseButton and BaseButtonView.
     */
    PRIMARY(Colors.backgroundInversePrimary, Colors.textInversePrimary, null),
    SECONDARY(Colors.backgroundPrimary, Colors.textPrimary, Colors.borderStrong),
    DESTRUCTIVE(Colors.backgroundPrimary, Colors.textNegative, Colors.borderNegative),
    GHOST(Colors.backgroundPrimary, Colors.textPrimary, null),
    /**
     * The transparent container leaves only the label visible, and BaseButton underlines it for
     * LINK.
     */
    LINK(Color.Transparent, Colors.textPrimary, null),
}

/**
 * A pill-shaped button of [buttonType]. While [showProgressIndicator] is set the label is replaced
 * by a spinner and clicks are ignored.
 */
@Composable
fun BaseButton(
    buttonText: String,
    buttonType: ButtonType,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    showProgressIndicator: Boolean = false,
    onClick: () -> Unit = {},
) {
    // While the spinner shows, the button stays enabled with its normal colours, and only the
    // click guard drops taps. A disabled PRIMARY gets a gray fill and keeps its text colour. Other
    // disabled types keep their fill and turn their text and any border gray. For example, a
    // disabled DESTRUCTIVE button has a backgroundPrimary fill, a gray border and a gray label.
    Button(
        onClick = { if (!showProgressIndicator) onClick() },
        modifier = modifier.defaultMinSize(minHeight = 48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(percent = 50),
        border = buttonType.borderColor?.let { BorderStroke(1.dp, if (enabled) it else Colors.borderInteractiveGray) },
        colors = ButtonDefaults.buttonColors(
            containerColor = buttonType.containerColor,
            contentColor = buttonType.contentColor,
            disabledContainerColor = if (buttonType == ButtonType.PRIMARY) Colors.borderInteractiveGray else buttonType.containerColor,
            disabledContentColor = if (buttonType == ButtonType.PRIMARY) Colors.textInversePrimary else Colors.borderInteractiveGray,
        ),
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp),
    ) {
        // The Box centres the 20dp spinner and the label in the same slot.
        Box(contentAlignment = Alignment.Center) {
            if (showProgressIndicator) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = buttonType.contentColor,
                    strokeWidth = 2.dp,
                )
            } else {
                Text(
                    text = buttonText,
                    style = DefaultTypography.button,
                    textDecoration = if (buttonType == ButtonType.LINK) TextDecoration.Underline else null,
                )
            }
        }
    }
}

@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    showProgressIndicator: Boolean = false,
    onClick: () -> Unit = {},
) = BaseButton(text, ButtonType.PRIMARY, modifier, enabled, showProgressIndicator, onClick)

/**
 * Resolves the wrapper against the composition's Context, then delegates to the String overload.
 */
@Composable
fun PrimaryButton(
    text: StringWrapper,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    showProgressIndicator: Boolean = false,
    onClick: () -> Unit = {},
) = PrimaryButton(text.get(LocalContext.current), modifier, enabled, showProgressIndicator, onClick)

@Composable
fun SecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    showProgressIndicator: Boolean = false,
    onClick: () -> Unit = {},
) = BaseButton(text, ButtonType.SECONDARY, modifier, enabled, showProgressIndicator, onClick)

@Composable
fun SecondaryButton(
    text: StringWrapper,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    showProgressIndicator: Boolean = false,
    onClick: () -> Unit = {},
) = SecondaryButton(text.get(LocalContext.current), modifier, enabled, showProgressIndicator, onClick)

@Composable
fun DestructiveButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    showProgressIndicator: Boolean = false,
    onClick: () -> Unit = {},
) = BaseButton(text, ButtonType.DESTRUCTIVE, modifier, enabled, showProgressIndicator, onClick)

/**
 * Takes no progress flag, so the ghost button never shows a spinner.
 */
@Composable
fun GhostButton(
    buttonText: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) = BaseButton(buttonText, ButtonType.GHOST, modifier, enabled, false, onClick)

@Composable
fun LinkButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) = BaseButton(text, ButtonType.LINK, modifier, enabled, false, onClick)

/**
 * Column arrangement for screens that end in call-to-action buttons: items are spaced 12dp apart
 * and the buttons sit at the bottom when the content is short.
 */
@Composable
fun rememberDefaultCtaVerticalArrangement(): Arrangement.Vertical = remember {
    // remember keeps one instance across recompositions; spacing is both the gap this arrangement
    // reports and the gap arrange itself uses.
    object : Arrangement.Vertical {
        override val spacing = 12.dp

        /**
         * Stacks items from the top with one gap after each; sizes and outPositions are pixel
         * values with matching indices.
         */
        override fun androidx.compose.ui.unit.Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) {
            val gap = spacing.roundToPx()
            var y = 0
            sizes.forEachIndexed { index, size ->
                outPositions[index] = y
                y += size + gap
            }
            // Push the last item (the CTA block) to the bottom when there is room left.
            val used = y - gap
            // Example: with totalSize 1000, sizes 200, 100 and 80, and a 12px gap, the positions
            // are 0, 212 and 324 and used is 404. The last item therefore moves down by 596 to 920
            // and ends at 1000. When used reaches totalSize, nothing moves.
            if (sizes.isNotEmpty() && used < totalSize) outPositions[sizes.lastIndex] += totalSize - used
        }
    }
}
