/*
 * The base for backend events: each subclass fixes one event and may add properties.
 */
package com.valsatix.android.tracking.events

import com.valsatix.android.tracking.Analytics
import org.json.JSONObject

/**
 * An event sent to the ZR backend: one fixed Analytics.Event and, optionally, its properties.
 */
abstract class TrackingEvent : AnalyticsEvent {

    abstract fun event(): Analytics.Event

    /**
     * Null when the event carries nothing but its name.
     */
    open fun properties(): JSONObject? = null

    /**
     * Calls properties() every time, so overriding subclasses build a new object, and the rest
     * print null in its place.
     */
    override fun toString(): String = "${javaClass.simpleName}(${event()}, ${properties()})"
}
