/*
 * Sends a GET to a tracking URI on an I/O thread and reports only whether the response was 2xx.
 * Any error, including a malformed URI rejected by Request.Builder.url, is logged and turned into
 * false.
 */
package com.valsatix.android.tracking

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber
import javax.inject.Inject

/**
 * Hits a click-tracking URI (apply intents, deep-link clicks) with a plain GET through the app's
 * client, so its cookies go along. A failed hit never fails the caller's flow: it emits false.
 */
class ClickTracker @Inject constructor(
    private val okHttpClient: OkHttpClient
) {
    fun track(uri: String): Single<Boolean> =
        Single.fromCallable {
            // use closes the response once isSuccessful is read; the body is never consumed.
            okHttpClient.newCall(Request.Builder().url(uri).get().build()).execute().use { it.isSuccessful }
        }
            .subscribeOn(Schedulers.io())
            .doOnError { Timber.e(it, "click_track failed: $uri") }
            .onErrorReturnItem(false)
}
