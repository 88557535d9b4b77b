/*
 * Wraps the deeplink endpoint so callers get a Result instead of a thrown network or parsing
 * error.
 */
package com.valsatix.android.features.deeplink.repository

import com.valsatix.android.runtime.modules.network.RetrofitQualifier
import javax.inject.Inject
import retrofit2.Retrofit

/** Asks the server what a link the app was opened with means. */
class DeeplinkRepository @Inject constructor(
    @RetrofitQualifier.App retrofit: Retrofit,
) {
    /**
     * The Retrofit proxy is built once per repository.
     */
    private val api = retrofit.create(DeeplinkApi::class.java)

    suspend fun getDeeplinkInfo(url: String, referrer: String?): Result<DeeplinkResponse> =
        runCatching { api.getDeeplinkInfo(url, referrer) }
}
