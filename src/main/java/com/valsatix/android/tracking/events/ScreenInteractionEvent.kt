/*
 * Records SCREEN_INTERACTION with three properties; as a data class, two interactions with equal
 * fields compare equal.
 */
package com.valsatix.android.tracking.events

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

/**
 * An interaction within a screen; category and screen match the screen's ScreenViewEvent.
 */
data class ScreenInteractionEvent(
    val category: String,
    val screen: String,
    val interaction: String
) : TrackingEvent() {

    override fun event(): Analytics.Event = Analytics.Event.SCREEN_INTERACTION

    /**
     * Builds a new JSONObject on every call, so a caller that changes the result leaves the event
     * itself unchanged.
     */
    override fun properties(): JSONObject = JSONObject().apply {
        putProperty(Analytics.Key.KEY_CATEGORY, category)
        putProperty(Analytics.Key.SCREEN_VIEW_NAME, screen)
        putProperty(Analytics.Key.INTERACTION, interaction)
    }
}
