/*
 * Gives Compose previews a PainterResolver that never loads images. Each ImageWrapper kind maps to
 * a drawable resource when it has one, and otherwise to a plain light-grey painter.
 */
package com.valsatix.android.utils.composetest

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.core.wrapper.ImageWrapper

object ComposePreviewUtil {

  /**
   * For @Preview only: resources as they are, remote images as their placeholder (or a grey
   * square), since a preview loads nothing from the network.
   */
  fun getPreviewOnlyPainterResolver(context: Context): PainterResolver = object : PainterResolver(context) {
    @Composable
    override fun getPainter(image: ImageWrapper): Painter {
      // The when expression has to cover every ImageWrapper kind, so a new kind won't compile
      // until it has a branch here.
      val placeholder = when (image) {
        is ImageWrapper.Resource -> image.resourceId
        is ImageWrapper.Url -> image.placeholderResId
        is ImageWrapper.AuthorizedUrl -> image.placeholderResId
        is ImageWrapper.ImageUri -> null
      }
      // An ImageUri, or any image without a placeholder id, draws as a light-grey square.
      return if (placeholder != null) painterResource(placeholder) else ColorPainter(Color.LightGray)
    }
  }
}
