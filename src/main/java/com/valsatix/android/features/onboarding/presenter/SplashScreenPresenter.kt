/*
 * Turns referring-link parameters into attribution data: three optional keys become utm_source,
 * utm_medium and utm_campaign entries, keys that are absent are left out of the map, and a numeric
 * source id is passed with it to the two-argument capture on Attribution.
 */
package com.valsatix.android.features.onboarding.presenter

import com.valsatix.android.app.attribution.Attribution
import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
fun Attribution.capture(referringParams: JSONObject) {
    val source = if (referringParams.has("~channel"))  referringParams.getString("~channel")    else null
    val medium = if (referringParams.has("~feature"))  referringParams.getString("~feature")    else null
    val campaign = if (referringParams.has("~campaign")) referringParams.getString("~campaign") else null

    @Suppress("UNCHECKED_CAST")
    val referringData: Map<String, String> = mapOf("utm_source" to source,
            "utm_medium" to medium,
            "utm_campaign" to campaign)
            .filterValues { it != null } as Map<String, String>
    val trafficSourceId: Int? = if (referringParams.has("traffic_source_id")) referringParams.getInt("traffic_source_id") else null
    // traffic_source_id wins when present and mid is used only as a fallback; if neither key
    // exists, null is passed.
    capture(trafficSourceId ?: (if (referringParams.has("mid")) referringParams.getInt("mid") else null), referringData)
}
