/*
 * Reports the PERMISSION_REPLY analytics event with two properties: the caller's reply string
 * under "reply" and the permission's trackingName under "name".
 */
package com.valsatix.android.tracking.events.permission

import androidx.compose.runtime.internal.StabilityInferred
import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.permission.Permission
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

/**
 * As a data class, two instances with equal permission and reply compare equal and share a hash
 * code.
 */
@StabilityInferred(parameters = 0)
data class PermissionReplyEvent(private val permission: Permission, @param:Analytics.ValueParams private val reply: String): TrackingEvent() {

    override fun event() = Analytics.Event.PERMISSION_REPLY

    override fun properties(): JSONObject {
        val properties = JSONObject()
        properties.putProperty("reply", reply)
        properties.putProperty("name", permission.trackingName)
        return properties
    }
}
