/*
 * Resolves an image description into a Compose Painter. Drawables go straight to painterResource.
 * Urls, cookie-carrying backend urls and content uris are loaded as bitmaps by Glide into
 * composition state. That state and a DisposableEffect share the Glide model as their key: the
 * effect starts the request and clears it, so each change of model drops the old bitmap and loads
 * anew. Until a bitmap arrives, the placeholder resource is drawn, or a blank pixel if there is
 * none.
 */
package com.valsatix.android.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.webkit.CookieManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valsatix.android.core.wrapper.ImageWrapper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

/**
 * Turns an [ImageWrapper] into a Compose [Painter]. Remote images load with Glide; until one is
 * loaded, and when it fails, the wrapper's placeholder drawable is shown.
 */
open class PainterResolver @Inject constructor(@ApplicationContext private val context: Context) {

    @Composable
    open fun getPainter(image: ImageWrapper): Painter = when (image) {
        is ImageWrapper.Resource -> painterResource(image.resourceId)
        is ImageWrapper.Url -> remotePainter(image.url?.let { GlideUrl(it) }, image.placeholderResId)
        is ImageWrapper.AuthorizedUrl -> remotePainter(image.url?.let { authorized(it) }, image.placeholderResId)
        is ImageWrapper.ImageUri -> remotePainter(image.uri, null)
    }

    /** The url with the session cookies the backend set on sign-in. */
    private fun authorized(url: String): GlideUrl {
        // The Cookie header is read again each time getPainter composes. Any failure to reach the
        // cookie store is logged, and the request then goes out with no Cookie header.
        val cookies = try {
            CookieManager.getInstance().getCookie(url)
        } catch (e: Exception) {
            Timber.w(e, "no cookie manager")
            null
        }
        val headers = LazyHeaders.Builder()
        if (!cookies.isNullOrEmpty()) headers.addHeader("Cookie", cookies)
        return GlideUrl(url, headers.build())
    }

    @Composable
    private fun remotePainter(model: Any?, placeholderResId: Int?): Painter {
        // Keyed on model, so a new url starts from null and never flashes the previous image.
        var bitmap by remember(model) { mutableStateOf<Bitmap?>(null) }
        DisposableEffect(model) {
            val target = object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    bitmap = resource
                }

                // Glide may reuse the bitmap once the target is cleared, so the state stops
                // referring to it.
                override fun onLoadCleared(placeholder: Drawable?) {
                    bitmap = null
                }
            }
            // A null url makes no request, so the placeholder stays for as long as the model is
            // null.
            if (model != null) Glide.with(context).asBitmap().load(model).into(target)
            // Glide is bound to the application context, whose lifecycle outlasts any screen. This
            // clear is what cancels the request when the composable leaves or the model changes.
            onDispose { Glide.with(context).clear(target) }
        }
        // Copied to a local because a delegated property can't be smart-cast to non-null.
        val loaded = bitmap
        return when {
            loaded != null -> remember(loaded) { BitmapPainter(loaded.asImageBitmap()) }
            placeholderResId != null -> painterResource(placeholderResId)
            else -> remember { BitmapPainter(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).asImageBitmap()) }
        }
    }
}
