/*
 * Adds JSON and key headers to every job board request before passing it on down the OkHttp chain.
 */
package com.valsatix.android.international.runtime.modules

import android.app.Application
import com.valsatix.android.R
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Every call to the job board API asks for JSON and carries the app's key for that API (a plain
 * setting, R.string.intl_jbio_key).
 */
class JobBoardIoInterceptor(private val app: Application) : Interceptor {

    /**
     * header replaces any header of the same name already set. The key is read from resources on
     * each request.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("Authorization", "Token token=${app.getString(R.string.intl_jbio_key)}")
            .build()
    )
}
