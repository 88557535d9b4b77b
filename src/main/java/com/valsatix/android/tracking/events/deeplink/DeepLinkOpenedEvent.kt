/*
 * Turns a deeplink response into a deeplink-opened tracking event, with the response action's name
 * as "type" plus any attribution properties drawn from the response's UTM data.
 */
package com.valsatix.android.tracking.events.deeplink

import com.valsatix.android.app.attribution.eventProperties
import com.valsatix.android.features.deeplink.repository.DeeplinkResponse
import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import org.json.JSONObject

class DeepLinkOpenedEvent(val response: DeeplinkResponse) : TrackingEvent() {

    override fun event(): Analytics.Event {
        return Analytics.Event.DEEPLINK_OPENED
    }

    override fun properties(): JSONObject {
        val jsonProperties = JSONObject()
        jsonProperties.put("type", response.action.name)

        // if there is no attribution data then we don't want to put in any extra base properties
        val attrProperties = response.trafficSourceId?.let {
            response.utm?.eventProperties(it)
        } ?: emptyMap()

        // These entries are copied after "type", so an attribution key named "type" would replace
        // the action name, because JSONObject.put overwrites an existing key.
        attrProperties.entries.forEach { entry ->
            jsonProperties.put(entry.key, entry.value)
        }
       return jsonProperties
    }
}
