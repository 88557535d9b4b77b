/*
 * Each way the app can be opened with a link is a subtype of one Parcelable sealed class, so a
 * value can ride in an intent extra to DeeplinkActivity and then wait in the shared queue.
 */
package com.valsatix.android.features.deeplink.pending

import android.os.Parcelable
import com.valsatix.android.pojos.Job
import kotlinx.parcelize.Parcelize

/**
 * A link the app was opened with (a verified app link, a tapped notification, a reminder) that
 * waits until the main screen can handle it.
 */
sealed class PendingDeeplink : Parcelable {

    /** Opened from a push notification; the id and type are reported when it is handled. */
    sealed class Notification : PendingDeeplink() {
        /**
         * Declared on the notification base so push tracking can read them without knowing which
         * notification subtype it holds.
         */
        abstract val pushId: String?
        abstract val pushType: String?
    }

    /**
     * DeeplinkActivity builds this from the intent's data string, adding the calling activity's
     * referrer when Android reports one.
     */
    @Parcelize
    data class VerifiedAppLink(val url: String, val referrer: String? = null) : PendingDeeplink()

    @Parcelize
    data class JobEncryptedIdNotification(
        val jobEncryptedId: String,
        override val pushId: String? = null,
        override val pushType: String? = null,
    ) : Notification()

    @Parcelize
    data class UrlNotification(
        val url: String,
        override val pushId: String? = null,
        override val pushType: String? = null,
    ) : Notification()

    @Parcelize
    data class WebViewNotification(
        val url: String,
        override val pushId: String? = null,
        override val pushType: String? = null,
    ) : Notification()

    /** Only opens the app. */
    @Parcelize
    data class SimpleAppOpenNotification(
        override val pushId: String?,
        override val pushType: String?,
    ) : Notification()

    /**
     * An object, so every OpenLogin is the same instance and carries no data.
     */
    @Parcelize
    object OpenLogin : PendingDeeplink()

    /** An interview reminder: the interview of [responseId] for [job]. */
    @Parcelize
    data class OpenInterview(val job: Job?, val responseId: String) : PendingDeeplink()
}
