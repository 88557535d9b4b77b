/*
 * Builds the base URL of each international service from either its string resource or the app's
 * backend setting.
 */
package com.valsatix.android.international.runtime.modules

import android.content.Context
import androidx.annotation.StringRes
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.repository.BackendUrlRepository

/**
 * The base URLs of the international services (job board, job search, job alerts) are settings:
 * each defaults to its string resource, and follows the app's backend setting
 * ([PreferencesManager.backendUrl]) when that is set, under a path of its own
 * (e.g. `<backend>/intl/zipsearch/`), so a local server can stand in for all of them.
 */
object IntlBaseUrls {

    /**
     * Path segments added after intl/ when a backend is set.
     */
    const val JOB_BOARD_IO = "jbio"
    const val ZIP_SEARCH = "zipsearch"
    const val ZIP_ALERTS = "zipalerts"

    /**
     * Reads the backend setting on every call, so a changed setting affects the URLs resolved
     * after it.
     */
    fun get(context: Context, @StringRes default: Int, service: String): String =
        resolve(PreferencesManager(context).backendUrl, context.getString(default), service)

    /** The base URL of [service], always ending in a slash, as Retrofit requires. */
    fun resolve(backendUrl: String?, default: String, service: String): String =
        if (backendUrl.isNullOrBlank()) {
            // A null, empty or whitespace-only backend setting falls back to the resource default.
            BackendUrlRepository.withTrailingSlash(default)
        } else {
            // For example, ZIP_ALERTS with backend B gives withTrailingSlash(B) followed by
            // intl/zipalerts/.
            BackendUrlRepository.withTrailingSlash(backendUrl) + "intl/$service/"
        }
}
