/*
 * Implements OkHttp's cookie jar with an in-memory map keyed by scheme, domain, path and name,
 * mirrored for persistent cookies as JSON strings in private preferences. The constructor reloads
 * that file, saveFromResponse and migrate both store through put, and loadForRequest purges
 * expired cookies before returning matches; every public method is synchronized on the instance.
 */
package com.valsatix.android.repository.cookie

import android.content.Context
import android.content.SharedPreferences
import java.net.HttpCookie
import okhttp3.Cookie
import okhttp3.HttpUrl
import org.json.JSONObject

/**
 * The backend session's cookie jar: every cookie is held in memory, and those with an expiry are
 * also kept in shared preferences, so a session survives a restart of the app. Expired cookies are
 * dropped when read.
 */
class PersistentCookieJar(context: Context) : ClearableCookieJar {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private val cookies: MutableMap<String, Cookie> = LinkedHashMap()

    init {
        // Values that are not strings or fail to decode are skipped and stay in the file.
        preferences.all.forEach { (key, value) ->
            (value as? String)?.let(::decode)?.let { cookies[key] = it }
        }
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookies.forEach(::put)
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        // Session cookies carry OkHttp's far-future expiry, so only cookies given a real expiry
        // can fall out here.
        val expired = cookies.filterValues { it.expiresAt < now }.keys
        if (expired.isNotEmpty()) {
            expired.forEach { cookies.remove(it) }
            preferences.edit().apply { expired.forEach(::remove) }.apply()
        }
        return cookies.values.filter { it.matches(url) }
    }

    /**
     * Takes in cookies of a java.net cookie store (e.g. of an older session), each for its own
     * domain and path.
     */
    @Synchronized
    override fun migrate(cookies: List<HttpCookie>) {
        cookies.forEach { httpCookie ->
            val domain = httpCookie.domain?.removePrefix(".") ?: return@forEach
            val builder = Cookie.Builder()
                .name(httpCookie.name)
                .value(httpCookie.value)
                .path(httpCookie.path ?: "/")
                .domain(domain)
            // maxAge -1 leaves a session cookie without expiry; 0 expires it now, so a later load
            // purges it; 3600 gives now plus 3,600,000 ms.
            if (httpCookie.maxAge >= 0) {
                builder.expiresAt(System.currentTimeMillis() + httpCookie.maxAge * 1000)
            }
            if (httpCookie.secure) builder.secure()
            if (httpCookie.isHttpOnly) builder.httpOnly()
            put(builder.build())
        }
    }

    /** Forgets every cookie, e.g. when the user signs out. */
    @Synchronized
    fun clear() {
        cookies.clear()
        preferences.edit().clear().apply()
    }

    private fun put(cookie: Cookie) {
        val key = key(cookie)
        cookies[key] = cookie
        // Only cookies with an expiry are written; a session cookie under the same key removes a
        // stored one.
        if (cookie.persistent) {
            preferences.edit().putString(key, encode(cookie)).apply()
        } else {
            preferences.edit().remove(key).apply()
        }
    }

    private fun key(cookie: Cookie) =
        (if (cookie.secure) "https" else "http") + "://" + cookie.domain + cookie.path + "|" + cookie.name

    private fun encode(cookie: Cookie): String = JSONObject()
        .put("name", cookie.name)
        .put("value", cookie.value)
        .put("expires_at", cookie.expiresAt)
        .put("domain", cookie.domain)
        .put("path", cookie.path)
        .put("secure", cookie.secure)
        .put("http_only", cookie.httpOnly)
        .put("host_only", cookie.hostOnly)
        .toString()

    private fun decode(encoded: String): Cookie? = try {
        val json = JSONObject(encoded)
        Cookie.Builder()
            .name(json.getString("name"))
            .value(json.getString("value"))
            .expiresAt(json.getLong("expires_at"))
            .path(json.getString("path"))
            .apply {
                val domain = json.getString("domain")
                // host_only restores exact-host matching; optBoolean yields false for an absent
                // field.
                if (json.optBoolean("host_only")) hostOnlyDomain(domain) else domain(domain)
                if (json.optBoolean("secure")) secure()
                if (json.optBoolean("http_only")) httpOnly()
            }
            .build()
    } catch (e: Exception) {
        // A malformed entry yields null instead of throwing, so the constructor never fails on it.
        null
    }

    companion object {
        private const val PREFERENCES_NAME = "backend_cookies"
    }
}
