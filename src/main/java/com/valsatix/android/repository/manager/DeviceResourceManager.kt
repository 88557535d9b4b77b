/*
 * Registers the device with the stored ids and the build's device details, and keeps the ptid the
 * backend answers with. The ptid sent on the next call is therefore the one the last call stored.
 */
package com.valsatix.android.repository.manager

import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.repository.api.CommonApi
import com.valsatix.android.repository.response.DeviceResponse
import com.valsatix.android.utility.Device
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance.
 */
@Singleton
class DeviceResourceManager @Inject constructor(
    private val api: CommonApi,
    private val preferencesManager: PreferencesManager,
    private val device: Device,
) : DeviceResource {

    /**
     * The ptid is sent when one is stored, so the backend keeps it; the one it answers with
     * replaces it.
     */
    override fun register(): Single<DeviceResponse> = Single.defer {
        // Inside defer, the stored ids are read when the Single is subscribed to, not when
        // register() is called, so a retried subscription sends the current values. A null ptid in
        // the answer leaves the stored one as it was.
        api.registerDevice(
            deviceId = preferencesManager.deviceId,
            ptid = preferencesManager.ptid,
            platform = "android",
            osVersion = android.os.Build.VERSION.RELEASE.orEmpty(),
            appVersion = Device.APP_VERSION,
            manufacturer = device.manufacturer,
            model = device.model,
        )
    }.doOnSuccess { response ->
        response.ptid?.let { preferencesManager.ptid = it }
    }
}
