/*
 * Models an avatar as either an image or a name and draws it as a circle. Images are resolved by
 * the given PainterResolver and cropped to fill the circle. Names show their upper-cased first
 * letter on the brand background.
 */
package com.valsatix.android.design.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.core.wrapper.ImageWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography

/** What a round avatar shows: a picture, or the first letter of a name. */
sealed class EvergreenAvatar {
    data class ImageAvatar(val image: ImageWrapper) : EvergreenAvatar()

    data class NameAvatar(val name: String) : EvergreenAvatar() {
        /**
         * Trims, takes one character and upper-cases it: "  zed" gives "Z", and a blank name gives
         * an empty string.
         */
        val initial: String get() = name.trim().take(1).uppercase()
    }
}

@Composable
fun EvergreenAvatarWidget(
    avatar: EvergreenAvatar,
    painterResolver: PainterResolver,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    size: Dp = 64.dp,
) {
    // The caller's modifier comes first, then the size and the circular clip, shared by both
    // branches. The name branch adds its background after the clip, so the background is round.
    val shape = modifier.size(size).clip(CircleShape)
    when (avatar) {
        is EvergreenAvatar.ImageAvatar -> Image(
            painter = painterResolver.getPainter(avatar.image),
            contentDescription = contentDescription,
            contentScale = ContentScale.Crop,
            modifier = shape,
        )

        is EvergreenAvatar.NameAvatar -> Box(
            modifier = shape
                .background(Colors.backgroundBrand)
                .semantics { contentDescription?.let { this.contentDescription = it } },
            contentAlignment = Alignment.Center,
        ) {
            // Only the initial is drawn; the semantics above set the description when one is
            // given.
            Text(text = avatar.initial, color = Colors.textInversePrimary, style = DefaultTypography.mobileSectionHeader)
        }
    }
}
