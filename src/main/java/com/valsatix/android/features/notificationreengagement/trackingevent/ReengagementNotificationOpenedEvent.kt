/*
 * Tracking event that reports the fixed EXTERNAL_CLICK_SIMILAR_JOBS_NOTIFICATION_OPENED constant
 * and overrides no properties.
 */
package com.valsatix.android.features.notificationreengagement.trackingevent

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class ReengagementNotificationOpenedEvent : TrackingEvent() {
    override fun event(): Analytics.Event {
        return Analytics.Event.EXTERNAL_CLICK_SIMILAR_JOBS_NOTIFICATION_OPENED
    }
}
