/*
 * Reports the PERMISSION_REQUEST analytics event with a single "name" property taken from the
 * requested permission's trackingName.
 */
package com.valsatix.android.tracking.events.permission

import androidx.compose.runtime.internal.StabilityInferred
import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.permission.Permission
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

/**
 * As a data class, two instances built from equal permissions compare equal and share a hash code.
 */
@StabilityInferred(parameters = 0)
data class PermissionRequestEvent(private val permission: Permission): TrackingEvent() {

    override fun event() = Analytics.Event.PERMISSION_REQUEST

    override fun properties(): JSONObject {
        val properties = JSONObject()
        properties.putProperty("name", permission.trackingName)
        return properties
    }
}
