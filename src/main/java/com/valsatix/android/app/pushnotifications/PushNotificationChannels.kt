/*
 * Holds the app's channel definitions and creates them on the notification manager. The channel id
 * that notifications post under comes from Definitions.
 */
package com.valsatix.android.app.pushnotifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import com.valsatix.android.R

/**
 * The notification channels the app posts to. Android 8 and later drop notifications for a channel
 * that was never created, so the app creates them at start.
 */
object PushNotificationChannels {

  enum class Definitions(val id: String, @StringRes val nameRes: Int, val importance: Int) {
    MAIN("main", R.string.notification_channel_main, NotificationManager.IMPORTANCE_DEFAULT),
  }

  /**
   * Creating a channel that exists only updates its name, so this is safe on every start.
   */
  fun createAll(context: Context) {
    // Channels exist only on Android 8 (API 26) and later, so on older versions nothing is done.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    Definitions.values().forEach {
      // The name is read from resources on each call, so it uses the current locale's text.
      manager.createNotificationChannel(NotificationChannel(it.id, context.getString(it.nameRes), it.importance))
    }
  }
}
