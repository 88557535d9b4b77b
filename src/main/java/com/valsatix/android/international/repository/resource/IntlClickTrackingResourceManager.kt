/*
 * Sends a HEAD request to a given URL and returns the response as an RxJava Single. trackClick
 * builds the request and the OkHttp Call. The Single waits until subscription, then runs the call
 * synchronously through the Firebase Performance OkHttp wrapper so the request is timed.
 */
package com.valsatix.android.international.repository.resource

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Named

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class IntlClickTrackingResourceManager @Inject constructor(
    @Named("intl_click_tracking_http_client") val client: OkHttpClient
) : IntlClickTrackingResource {

    override fun trackClick(url: String): Single<Response> {
        val request = Request.Builder().url(url).head().build()
        val call = client.newCall(request)
        return call.toSingle()
    }

    private fun Call.toSingle(): Single<Response> {
       return Single.fromCallable { this.executeCall() }
    }

    private fun Call.executeCall(): Response {
        return FirebasePerfOkHttpClient.execute(this)
    }

}
