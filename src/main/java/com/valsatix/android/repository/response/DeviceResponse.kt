/*
 * The result of a device registration.
 */
package com.valsatix.android.repository.response

import com.google.gson.annotations.SerializedName

/**
 * The answer to a device registration: the location the backend infers for the device (e.g.
 * "Austin, TX"), used as the default search location.
 */
class DeviceResponse : BaseResponse() {

    /**
     * Null when the backend infers none.
     */
    @SerializedName("location")
    val location: String? = null
}
