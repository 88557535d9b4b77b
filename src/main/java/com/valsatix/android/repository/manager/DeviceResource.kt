/*
 * The Rx contract for device registration.
 */
package com.valsatix.android.repository.manager

import com.valsatix.android.repository.response.DeviceResponse
import io.reactivex.Single

/**
 * Bound to DeviceResourceManager in ResourceModule.
 */
interface DeviceResource {

    /**
     * Registers this installation with the backend, which answers with the device's tracking id
     * (ptid, stored) and inferred location.
     */
    fun register(): Single<DeviceResponse>
}
