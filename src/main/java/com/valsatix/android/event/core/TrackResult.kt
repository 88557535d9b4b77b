/*
 * Outcome of tracking an event, with a message describing it.
 */
package com.valsatix.android.event.core

data class TrackResult(
    val success: Boolean,
    val message: String
)
