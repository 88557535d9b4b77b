/*
 * Confirms an opt-in by sending a GET to a confirmation URL built from the host and an encoded
 * token. The request is wrapped in a lazy Single, and the companion builds the request and runs it
 * through Firebase performance tracing.
 */
package com.valsatix.android.app.managers

import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

@Deprecated(message = "The logic has been moved into contact repository")
class CoiManager (private val client: OkHttpClient) {

    fun optIn(host: String, token: String): Single<Response> {
        // fromCallable sends nothing until subscription, and any thrown exception becomes the
        // Single's error.
        return Single.fromCallable({executeOptInRequest(token, host, this)})
    }

    companion object {
        private fun executeOptInRequest(token: String, host: String, coiManager: CoiManager): Response {
            // Encoding keeps the token a single path segment, so "a/b" becomes "a%2Fb".
            val encodedToken = Uri.encode(token)
            val request = Request.Builder()
                .url("https://" + host + "/coi/confirm/" + encodedToken)
                .build()
            // The call is synchronous and blocks the subscribing thread; the returned Response is
            // left open for the subscriber to close.
            return FirebasePerfOkHttpClient.execute(coiManager.client.newCall(request))
        }
    }
}
