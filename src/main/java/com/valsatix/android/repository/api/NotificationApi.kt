/*
 * Reports that a notification was opened, keyed by pid in the path; the Rx Single sends on
 * subscription.
 */
package com.valsatix.android.repository.api

import com.valsatix.android.repository.response.Response
import io.reactivex.Single
import retrofit2.http.POST
import retrofit2.http.Path

interface NotificationApi {

    @POST("notifications/{pid}/open")
    fun openNotification(@Path("pid") pid: String): Single<Response>
}
