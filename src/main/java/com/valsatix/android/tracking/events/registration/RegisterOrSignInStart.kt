/*
 * Reports the start of a registration or sign-in as REG_SIGNIN_START, with the chosen type sent as
 * the type property.
 */
package com.valsatix.android.tracking.events.registration

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

class RegisterOrSignInStart(
    val type: String
): TrackingEvent() {
    override fun event(): Analytics.Event {
        return Analytics.Event.REG_SIGNIN_START
    }

    override fun properties(): JSONObject {
        return JSONObject().also {
            it.putProperty(
                "type",
                type,
            )
        }
    }

    /**
     * Equality uses only type, and hashCode matches it. Two starts with the same type therefore
     * compare equal and hash alike, so change both together when adding fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterOrSignInStart) return false

        return type == other.type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }
}
