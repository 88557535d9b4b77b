/*
 * Works out the backend's base URL anew on every read, from a non-blank stored preference or else
 * the built-in string, so host and getUrl follow a changed preference on the next call; the
 * companion's pure helpers need no instance.
 */
package com.valsatix.android.repository

import android.content.Context
import com.valsatix.android.R
import com.valsatix.android.app.managers.PreferencesManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The base URL of the app's backend, and the URLs of its files (resume PDFs...), which the
 * backend often gives relative to it. The base URL is a setting: [PreferencesManager.backendUrl]
 * when set, else the built-in R.string.backend_url.
 */
@Singleton
class BackendUrlRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesManager: PreferencesManager,
) {

    /** The base URL, always ending in a slash, as Retrofit requires. */
    val baseUrl: String
        get() = withTrailingSlash(
            preferencesManager.backendUrl?.takeIf { it.isNotBlank() } ?: context.getString(R.string.backend_url)
        )

    /** The host of the base URL, the domain of the session and attribution cookies. */
    val host: String
        get() = baseUrl.toHttpUrl().host

    /**
     * The full URL of [path]: as it is when [absolute], else resolved against the base URL (a path
     * that is already a full URL stays as it is).
     */
    fun getUrl(path: String, absolute: Boolean): String = resolve(baseUrl, path, absolute)

    companion object {

        fun withTrailingSlash(url: String): String = if (url.endsWith("/")) url else "$url/"

        fun resolve(baseUrl: String, path: String, absolute: Boolean): String {
            if (absolute) return path
            // Relative-reference rules apply: "files/cv.pdf" lands after the base's last slash,
            // "/files/cv.pdf" replaces its path and a full URL replaces it outright; a null result
            // returns the path unchanged. toHttpUrl throws on an invalid base.
            return baseUrl.toHttpUrl().resolve(path)?.toString() ?: path
        }
    }
}
