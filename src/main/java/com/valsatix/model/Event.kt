/*
 * Analytics event that Gson writes with snake_case keys; only the event type is required, and
 * extra details go into a string-to-string properties map.
 */
package com.valsatix.model

import com.google.gson.annotations.SerializedName

data class Event(
    @SerializedName("event_type")
    val eventType:  String,
    @SerializedName("device_id")
    val deviceId:   String? = null,
    @SerializedName("org_id")
    val orgId:      String? = null,
    @SerializedName("user_id")
    val userId:     String? = null,
    @SerializedName("timestamp")
    val timestamp:  String? = null,
    @SerializedName("properties")
    val properties: Map<String, String> = emptyMap())
