/*
 * Base for the analytics events here; each subclass fixes an Event and fills the shared properties
 * in its init block, and IntlTracker sends trackingName() with those properties. Being sealed, its
 * subclasses stay in this module and package.
 */
package com.valsatix.android.international.tracking

import com.valsatix.android.international.tracking.IntlAnalytics.Event
import org.json.JSONObject

// Mixpanel event name (Event.name lowercased, with '_' replaced by a space), plus properties.
sealed class IntlMixpanelEvent {
    abstract val event: Event
    val properties = JSONObject()

    /**
     * Two events match when their names agree and every property has the same string form, so the
     * number 5 and the string "5" count as equal.
     */
    override fun equals(other: Any?) = other === this ||
            other is IntlMixpanelEvent &&
            trackingName() == other.trackingName() &&
            properties.length() == other.properties.length() &&
            properties.keys().asSequence().all { key ->
                properties.get(key).toString() == other.properties.get(key)?.toString()
            }

    override fun hashCode() = 31 * event.hashCode() + properties.hashCode()

    override fun toString() = "IntlMixpanelEvent name:${trackingName()}, properties: $properties}"

    fun trackingName() = event.name.lowercase().replace("_", " ")
}
