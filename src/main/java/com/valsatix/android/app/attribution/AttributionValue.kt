/*
 * Converts a capture between its fields, a flat JSON object and a map of tracking properties.
 * toString writes the traffic source, each utm pair and captured_at side by side, and parse sorts
 * the keys back apart. The extensions cover URL-encoding and building properties without a stored
 * capture.
 */
package com.valsatix.android.app.attribution

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import org.json.JSONObject

/**
 * One captured attribution: the traffic source and the utm parameters of the link that opened the
 * app, and when it was captured. toString() is its JSON form, the value of the web cookie.
 */
data class AttributionValue(
  val trafficSourceId: Int?,
  val utm: Map<String, String>,
  val capturedAt: Long
) {

  /**
   * The properties attached to tracked events, e.g. traffic_source_id and utm_source.
   */
  fun properties(): Map<String, Any> {
    val properties = mutableMapOf<String, Any>()
    trafficSourceId?.let { properties[TRAFFIC_SOURCE_ID] = it }
    // utm entries go in after the traffic source, so a utm key named traffic_source_id would
    // replace the Int with its String.
    properties.putAll(utm)
    return properties
  }

  override fun toString(): String = JSONObject().apply {
    trafficSourceId?.let { put(TRAFFIC_SOURCE_ID, it) }
    utm.forEach { (key, value) -> put(key, value) }
    put(CAPTURED_AT, capturedAt)
  }.toString()

  companion object {
    private const val TRAFFIC_SOURCE_ID = "traffic_source_id"
    private const val CAPTURED_AT = "captured_at"

    /**
     * Reads back what toString() wrote; null for anything else.
     */
    fun parse(json: String?): AttributionValue? = json?.let {
      // Any failure, such as text that is not JSON, yields null rather than an exception.
      try {
        val obj = JSONObject(it)
        val utm = mutableMapOf<String, String>()
        // Every key other than the two reserved ones is read back as a utm string.
        obj.keys().forEach { key ->
          if (key != TRAFFIC_SOURCE_ID && key != CAPTURED_AT) utm[key] = obj.getString(key)
        }
        // A missing traffic_source_id gives null and a missing captured_at gives 0. A
        // traffic_source_id that is not a number throws, which lands in the catch.
        AttributionValue(
          trafficSourceId = if (obj.has(TRAFFIC_SOURCE_ID)) obj.getInt(TRAFFIC_SOURCE_ID) else null,
          utm = utm,
          capturedAt = obj.optLong(CAPTURED_AT)
        )
      } catch (e: Exception) {
        null
      }
    }
  }
}

/**
 * URL-encodes the string as UTF-8, e.g. for a cookie value.
 */
@Throws(UnsupportedEncodingException::class)
fun String.encoded(): String = URLEncoder.encode(this, "UTF-8")

/**
 * These utm parameters with [trafficSourceId] as tracking properties, as a capture of them gives.
 */
fun Map<String, String>.eventProperties(trafficSourceId: Int): Map<String, Any> =
  AttributionValue(trafficSourceId, this, 0L).properties()
