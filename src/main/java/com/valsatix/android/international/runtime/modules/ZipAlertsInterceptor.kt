/*
 * Adds JSON and key headers to every job alerts request, sending the key under X-Api-Key.
 */
package com.valsatix.android.international.runtime.modules

import android.app.Application
import com.valsatix.android.R
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Every call to the job alerts API asks for JSON and carries the app's key for that API (a plain
 * setting, R.string.intl_zipalerts_key).
 */
class ZipAlertsInterceptor(private val app: Application) : Interceptor {

    /**
     * header overrides any existing value of the same name, and the key string is fetched on every
     * call.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("X-Api-Key", app.getString(R.string.intl_zipalerts_key))
            .build()
    )
}
