/*
 * The Rx contract for notification tracking.
 */
package com.valsatix.android.repository.manager

import com.valsatix.android.repository.response.Response
import io.reactivex.Single

/**
 * Bound to NotificationResourceManager in RepositoryModule.
 */
interface NotificationResource {

    /** Tells the backend that the push notification [pid] was opened. */
    fun openNotification(pid: String): Single<Response>
}
