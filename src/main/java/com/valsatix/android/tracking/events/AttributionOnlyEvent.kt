/*
 * The base for events that only name an Analytics.Event; the lower-cased name is derived from that
 * event for lookup.
 */
package com.valsatix.android.tracking.events

import com.valsatix.android.tracking.Analytics

/**
 * An event forwarded to AppsFlyer only, never to the ZR backend.
 */
abstract class AttributionOnlyEvent : AnalyticsEvent {

    abstract fun event(): Analytics.Event

    /**
     * The lower-case name, the form ZrTracker's AppsFlyer table is keyed by.
     */
    fun eventName(): String = event().lowerCaseName()
}
