/*
 * Batch body for the events endpoint, carrying a required client timestamp with events and shared
 * properties, both empty by default.
 */
package com.valsatix.android.event.api

import com.google.gson.annotations.SerializedName

data class LoggingEventsRequest(
    @SerializedName("client_timestamp")
    val clientTimestamp: String,
    @SerializedName("events")
    val events: List<LoggingEvent> = emptyList(),
    @SerializedName("properties")
    val properties: Map<String, String> = emptyMap(),
)
