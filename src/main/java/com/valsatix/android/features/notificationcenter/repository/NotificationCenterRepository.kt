package com.valsatix.android.features.notificationcenter.repository

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The notification center's data; so far only whether the user turned the app's notifications
 * off in the system settings.
 */
@Singleton
class NotificationCenterRepository @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    val areSystemNotificationsTurnedOff: Boolean
        get() = !NotificationManagerCompat.from(context).areNotificationsEnabled()
}
