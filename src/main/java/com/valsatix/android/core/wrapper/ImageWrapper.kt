/*
 * Describes where an image comes from, so PainterResolver can pick a loader: a drawable id, a
 * plain or cookie-authorised url with a placeholder, or a content uri.
 */
package com.valsatix.android.core.wrapper

import android.net.Uri
import androidx.annotation.DrawableRes

/** An image to show: a drawable, a remote url, or a local content uri. */
sealed class ImageWrapper {

    data class Resource(@DrawableRes val resourceId: Int) : ImageWrapper()

    /** A public url; [placeholderResId] is shown while loading, on failure and for a null url. */
    data class Url(val url: String?, @DrawableRes val placeholderResId: Int) : ImageWrapper()

    /** A url of the app's backend that needs the signed-in user's session cookies. */
    data class AuthorizedUrl(val url: String?, @DrawableRes val placeholderResId: Int) : ImageWrapper()

    /**
     * Has no placeholder, so the resolver shows a blank pixel until the image loads.
     */
    data class ImageUri(val uri: Uri) : ImageWrapper()
}
