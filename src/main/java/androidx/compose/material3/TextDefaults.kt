/*
 * Supplies link annotations and HTML-parsed annotated strings whose default link style is the
 * current theme's primary color. Each function only forwards its arguments, in the same order, to
 * the matching AnnotatedString or LinkAnnotation factory. The theme is read while the default
 * style is evaluated, so callers must be inside composition.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.fromHtml

object TextDefaults {

    /**
     * Marked read-only because its only composition work is reading the color scheme for the
     * default style. Passing style explicitly, even as null, skips that read, and null gives the
     * link no base style.
     */
    @Composable
    @ReadOnlyComposable
    fun Url(
        text: String,
        style: SpanStyle? =
            SpanStyle(
                color = MaterialTheme.colorScheme.primary
            ),
        focusedStyle: SpanStyle? = null,
        hoveredStyle: SpanStyle? = null,
        pressedStyle: SpanStyle? = null,
        listener: LinkInteractionListener? = null,
    ): LinkAnnotation.Url {
        return LinkAnnotation.Url(
            text,
            style,
            focusedStyle,
            hoveredStyle,
            pressedStyle,
            listener
        )
    }

    /**
     * Unlike Url and fromHtml, listener has no default here, so every call must pass one, although
     * null is accepted.
     */
    @Composable
    @ReadOnlyComposable
    fun Clickable(
        text: String,
        style: SpanStyle? =
            SpanStyle(
                color = MaterialTheme.colorScheme.primary
            ),
        focusedStyle: SpanStyle? = null,
        hoveredStyle: SpanStyle? = null,
        pressedStyle: SpanStyle? = null,
        listener: LinkInteractionListener?,
    ): LinkAnnotation.Clickable {
        return LinkAnnotation.Clickable(
            text,
            style,
            focusedStyle,
            hoveredStyle,
            pressedStyle,
            listener
        )
    }

    @Composable
    @ReadOnlyComposable
    fun fromHtml(
        text: String,
        style: SpanStyle? =
            SpanStyle(
                color = MaterialTheme.colorScheme.primary
            ),
        focusedStyle: SpanStyle? = null,
        hoveredStyle: SpanStyle? = null,
        pressedStyle: SpanStyle? = null,
        listener: LinkInteractionListener? = null
    ): AnnotatedString {
        return AnnotatedString.fromHtml(
            text,
            style,
            focusedStyle,
            hoveredStyle,
            pressedStyle,
            listener
        )
    }
}
