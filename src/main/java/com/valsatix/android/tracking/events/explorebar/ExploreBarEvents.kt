/*
 * Factory functions that each return an anonymous tracking event for the explore bar (loaded,
 * scrolled, section viewed), capturing their arguments so they can be sent later as properties.
 */
package com.valsatix.android.tracking.events.explorebar

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

object ExploreBarEvents {
    fun exploreBarLoadedEvent(numOfSections: Int? = null) = object : TrackingEvent() {
        override fun event(): Analytics.Event {
            return Analytics.Event.EXPLORER_BAR_LOAD
        }

        override fun properties(): JSONObject {
            return JSONObject().apply {
                // The string template converts a null count to the text "null", so num_sections is
                // always passed as a string, e.g. "3" or "null".
                putProperty("num_sections", "$numOfSections")
            }
        }
    }

    fun exploreBarScrolledEvent() = object : TrackingEvent() {
        override fun event(): Analytics.Event {
            return Analytics.Event.EXPLORER_BAR_SCROLLED
        }
    }

    fun exploreBarSectionViewed(
        placementId: String? = null,
        userActions: String? = null,
        position: Int? = null,
        numOfSections: Int? = null
    ) = object : TrackingEvent() {
        override fun event(): Analytics.Event {
            return Analytics.Event.EXPLORER_BAR_SECTION_VIEW
        }

        override fun properties(): JSONObject {
            return JSONObject().apply {
                // Placement id and user action go in as given, while position and section count
                // are turned into strings by the templates below.
                putProperty("placement_id", placementId)
                putProperty("user_action", userActions)
                putProperty("position", "$position")
                putProperty("num_sections", "$numOfSections")
            }
        }
    }
}
