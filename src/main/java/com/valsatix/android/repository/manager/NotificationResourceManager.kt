/*
 * Forwards notification tracking straight to NotificationApi.
 */
package com.valsatix.android.repository.manager

import com.valsatix.android.repository.api.NotificationApi
import com.valsatix.android.repository.response.Response
import io.reactivex.Single
import javax.inject.Inject

/**
 * Unscoped and stateless.
 */
class NotificationResourceManager @Inject constructor(
    private val api: NotificationApi,
) : NotificationResource {

    /**
     * Returns the API's Single unchanged; nothing is sent until it is subscribed.
     */
    override fun openNotification(pid: String): Single<Response> = api.openNotification(pid)
}
