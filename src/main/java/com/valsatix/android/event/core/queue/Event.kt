/*
 * An immutable record of one queued event; FileEventQueue stores exactly these two fields for each
 * entry.
 */
package com.valsatix.android.event.core.queue

/**
 * One queued event: its serialized body and when it was queued, in epoch milliseconds.
 */
data class Event(
    val data: String,
    val timestamp: Long
) {
    companion object {
        fun new(data: String, timestamp: Long): Event = Event(data, timestamp)
    }
}
