/*
 * Records SCREEN_VIEW with a category and a screen name, building a new JSONObject on each
 * properties() call. As a data class, two views with the same category and screen compare equal.
 */
package com.valsatix.android.tracking.events

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

/**
 * A screen shown, under a category that groups a flow's screens.
 */
data class ScreenViewEvent(
    val category: String,
    val screen: String
) : TrackingEvent() {

    override fun event(): Analytics.Event = Analytics.Event.SCREEN_VIEW

    override fun properties(): JSONObject = JSONObject().apply {
        putProperty(Analytics.Key.KEY_CATEGORY, category)
        putProperty(Analytics.Key.SCREEN_VIEW_NAME, screen)
    }
}
