/*
 * Gives the tracker to the event itself, which decides what to record.
 */
package com.valsatix.android.tracking.events

import com.valsatix.android.tracking.ZrTracker

/**
 * An event that tracks itself, e.g. to send several events or touch preferences first.
 */
abstract class CustomEvent : AnalyticsEvent {

    abstract fun track(tracker: ZrTracker)
}
