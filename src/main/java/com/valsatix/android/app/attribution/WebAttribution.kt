/*
 * Copies the current attribution value into the WebView cookie store as a secure cookie named zva,
 * scoped to the configured cookie domain. default() builds the implementation: syncCookies() reads
 * the attribution, builds an OkHttp Cookie through cookie(), then turns it into a name, value and
 * domain string for CookieManager.
 */
package com.valsatix.android.app.attribution

import android.webkit.CookieManager
import com.valsatix.android.repository.cookie.CookieDomain
import com.valsatix.android.utility.TimeProvider
import java.io.UnsupportedEncodingException
import okhttp3.Cookie
import timber.log.Timber

/**
 * This class manages web cookies for attribution, so that the cookie can be sync'ed between the
 * mobile app and the web cookie store.
 */
interface WebAttribution {
  @Throws(UnsupportedEncodingException::class)
  fun syncCookies()

  companion object {
    fun default(
      attribution: Attribution,
      cookieDomain: CookieDomain,
      webCookie: CookieManager,
      clock: TimeProvider
    ): WebAttribution = object : WebAttribution {
      @Throws(UnsupportedEncodingException::class)
      override fun syncCookies() {
        // When there is no current attribution, nothing is written and only a warning is logged.
        attribution.current()?.let {
          val zvaCookie = cookie(cookieDomain.name, it, attribution)
          val domainName = cookieDomain.name
          val cookieString = "${zvaCookie.name}=${zvaCookie.value}; domain=${zvaCookie.domain}"
          Timber.w("sync web cookie: domain=$domainName, value=$cookieString")
          webCookie.setCookie(domainName, cookieString)
        } ?: run {
          Timber.w("no web cookie")
        }
      }

      @Throws(UnsupportedEncodingException::class)
      fun cookie(domain: String, value: AttributionValue, attribution: Attribution): Cookie {
        val valueStr = value.toString().encoded()
        return Cookie.Builder().name("zva")
          .domain(domain)
          .value(valueStr)
          .expiresAt(clock.currentMillis() + attribution.lifetime())
          .secure()
          .build()
      }
    }
  }
}
