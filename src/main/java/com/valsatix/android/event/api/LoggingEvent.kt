/*
 * Describes one logging event that Gson serializes with snake_case JSON keys. Only eventType is
 * required; the ids and timestamp default to null, and properties default to empty.
 */
package com.valsatix.android.event.api

import com.google.gson.annotations.SerializedName

/**
 * Batches of these are sent in LoggingEventsRequest.events.
 */
data class LoggingEvent(
    @SerializedName("event_type")
    val eventType: String,
    @SerializedName("device_id")
    val deviceId: String? = null,
    @SerializedName("org_id")
    val orgId: String? = null,
    @SerializedName("contact_id")
    val contactId: String? = null,
    @SerializedName("user_id")
    val userId: String? = null,
    @SerializedName("timestamp")
    val timestamp: String? = null,
    @SerializedName("properties")
    val properties: Map<String, String> = emptyMap(),
)
