package com.valsatix.android.tracking.events

/**
 * Anything ZrTracker.track accepts. Each kind (TrackingEvent, CustomEvent, AttributionOnlyEvent)
 * takes its own path there.
 */
interface AnalyticsEvent
