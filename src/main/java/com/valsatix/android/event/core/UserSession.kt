/*
 * Identifiers attached to every event; any may be null.
 */
package com.valsatix.android.event.core

interface UserSession {
    fun deviceId(): String?
    fun userId(): String?
    fun orgId(): String?
    fun contactId(): String?

    companion object {
        // Fixed identifiers, each returning its own name as the value.
        val FAKE = object : UserSession {
            override fun contactId() = "contact_id"
            override fun deviceId() = "device_id"
            override fun orgId() = "org_id"
            override fun userId() = "user_id"
        }
    }
}
