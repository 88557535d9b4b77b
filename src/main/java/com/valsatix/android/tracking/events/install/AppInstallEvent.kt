/*
 * Records FIRST_RUN with the install moment and the version string given by the caller.
 */
package com.valsatix.android.tracking.events.install

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.joda.time.DateTime
import org.json.JSONObject

/**
 * Sent on the first run: the install time (ISO 8601) and the version that was installed.
 */
data class AppInstallEvent(
    val installDate: DateTime,
    val installVersion: String
) : TrackingEvent() {

    override fun event(): Analytics.Event = Analytics.Event.FIRST_RUN

    override fun properties(): JSONObject = JSONObject().apply {
        // DateTime.toString() prints ISO 8601 with milliseconds and the DateTime's own zone
        // offset, without converting to UTC.
        putProperty(Analytics.Key.APP_INSTALL_DATE, installDate.toString())
        putProperty(Analytics.Key.APP_INSTALL_VERSION, installVersion)
    }
}
