package com.valsatix.android.app.eventbus

/**
 * Marker for events posted through [EventBusProxy].
 */
interface Broadcast
