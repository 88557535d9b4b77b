/*
 * Turns push payloads, or a plain title and message with an outside intent, into posted system
 * notifications. Each public method wraps its destination intent in a PendingIntent with request
 * code 0. It then builds a NotificationCompat notification on the MAIN channel with the default
 * sound and a big-text style, and passes the built object to showNotification. That private step
 * adds auto-cancel unless preferences report debug mode, posts under an id taken from the clock,
 * and sets the launcher badge to 1. The notification has to be fully built before showNotification
 * runs, because its flags are changed on the finished Notification.
 */
package com.valsatix.android.app.pushnotifications

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.valsatix.android.R
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.runtime.abtest.AbTests
import javax.inject.Inject
import me.leolin.shortcutbadger.ShortcutBadger

/**
 * Both collaborators come in through the constructor: preferences are read on every post for the
 * debug flag, and abTests is entered once per push-payload notification.
 */
class PushNotificationsManager @Inject constructor(private val preferences: PreferencesManager,
                                               private val abTests: AbTests) {

    /**
     * Changes the flags of the Notification it is given and then posts it, so callers pass a
     * freshly built object rather than one already posted. The id keeps only the low 32 bits of
     * the clock: for example 4294967297 milliseconds becomes 1, and large values can turn into
     * negative ids.
     */
    private fun showNotification(context: Context, notification: Notification) {
        // Dismiss the notification when tapped, except in debug mode.
        if (!preferences.debugMode)
            // Without auto-cancel, the notification stays in the shade after a tap.
            notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL

        // Generate a time-dependent, unique value for the notification id
        val requestCode = System.currentTimeMillis().toInt()

        // Show the notification.
        val mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Casting millis to Int truncates, so two notifications posted in the same millisecond
        // share an id and the later replaces the earlier.
        mgr.notify(requestCode, notification)

        // Add number to the app badge
        ShortcutBadger.applyCount(context, 1)
    }

    /**
     * Fills in a missing data URI on the caller's intent, so the passed Intent is changed in
     * place. With c given, a tap starts two activities as one stack, c's activity below and the
     * destination on top; with c null only the destination opens. The small icon, color and
     * optional large icon all come from the payload.
     */
    fun displayNotification(context: Context, notification: PushNotification, destinationActivityIntent: Intent,
                            c: Class<*>? = null) {
        // A unique data URI keeps PendingIntents with request code 0 from matching each other, so
        // each notification keeps its own destination.
        if (destinationActivityIntent.data == null) {
            destinationActivityIntent.data = Uri.parse("push://" +
                    notification.hashCode())
        }

        // Cancel any existing PendingIntent; on M and higher it is also immutable.
        val flags = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
                        // FLAG_IMMUTABLE only exists from M, so older versions get
                        // FLAG_CANCEL_CURRENT alone.
                        flags_M_Higher
                    else PendingIntent.FLAG_CANCEL_CURRENT


        // With a class given, its activity is placed under the destination in the back stack.
        val contentIntent: PendingIntent = c?.let {
            // When user clicks on deep link from PN, he will be redirected to deep link
            // with one additional action in background
            PendingIntent.getActivities(context,
                0,
                arrayOf(Intent(context, c), destinationActivityIntent),
                flags)
        } ?: run {
            // Without a class, only the destination activity is launched.
            PendingIntent.getActivity(context.applicationContext,
                0, destinationActivityIntent,
                flags)
        }

        // The message serves as ticker, collapsed text and expanded text, and the title as both
        // collapsed and expanded title; setWhen stamps the current time shown beside it.
        val builder =
            NotificationCompat
                .Builder(context, PushNotificationChannels.Definitions.MAIN.id)
            .setSmallIcon(notification.icon)
            .setColor(notification.color)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setTicker(notification.message)
            .setWhen(System.currentTimeMillis())
            .setContentTitle(notification.title)
            .setContentText(notification.message)
            .setStyle(
                NotificationCompat.BigTextStyle()
                .bigText(notification.message)
                .setBigContentTitle(notification.title))
            .setContentIntent(contentIntent)

        // The badge is set here only for the TEST variant; showNotification sets it to 1 again in
        // every case.
        if (abTests.enter(AbTests.TestDefinition.NOTIFICATION_CENTER).isVariant(AbTests.TEST)) {
            ShortcutBadger.applyCount(context, 1)
        }

        // Add large icon, if one is provided.
        notification.largeIcon?.let {
            // largeIcon is a resource id that is decoded into a bitmap.
            builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, it))
        }

        // build() has to run before showNotification because the auto-cancel flag is added to the
        // finished Notification, not to the builder.
        val notificationToShow = builder.build()

        // Show the notification.
        showNotification(context, notificationToShow)
    }

    /**
     * The annotation covers the pre-M branch, which passes 0 and so names no mutability flag.
     * Unlike displayNotification, the icon and color here are fixed app resources, and the
     * caller's intent is used exactly as given.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    fun displayNotificationForExternalDestination(context: Context, title: String, message: String,
                                                  intent: Intent) {
         // No data URI is set here, so equal intents with request code 0 reuse and keep the
         // earlier PendingIntent.
         val contentIntent =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            } else {
                // Below M no immutability flag is available, so no flags are passed.
                PendingIntent.getActivity(context, 0, intent, 0)
            }

        // Preparing the notification.
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, PushNotificationChannels.Definitions.MAIN.id)
                .setSmallIcon(R.drawable.ic_pn)
                .setColor(ContextCompat.getColor(context, R.color.greenPrimary))
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setTicker(message)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(message)
                        .setBigContentTitle(title))
                .setContentIntent(contentIntent)

        val notification = builder.build()

        // Show the notification.
        showNotification(context, notification)
    }

    /**
     * flags_M_Higher is a getter, so the combined value is computed on each read; the TargetApi
     * mark tells lint that the caller has already checked the SDK level.
     */
    companion object {
        /**
         * Read only on M and higher, where FLAG_IMMUTABLE exists.
         */
        @get:TargetApi(Build.VERSION_CODES.M)
        private val flags_M_Higher: Int
            get() = PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
    }
}
