package com.valsatix.android.utils.extension

import android.util.Patterns
import android.webkit.URLUtil
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

/** A web address with an http(s) scheme, as a browser can open it. */
fun String.isValidUrl(): Boolean =
    (URLUtil.isHttpUrl(this) || URLUtil.isHttpsUrl(this)) && Patterns.WEB_URL.matcher(this).matches()

/**
 * The address with an https scheme: a blank one stays as given, one with a scheme keeps it, and
 * one without gets "https://" in front.
 */
fun toHttps(url: String): String {
    val trimmed = url.trim()
    return when {
        trimmed.isBlank() -> trimmed
        trimmed.startsWith("https://", ignoreCase = true) || trimmed.startsWith("http://", ignoreCase = true) -> trimmed
        else -> "https://$trimmed"
    }
}

/** A phone number that is valid for its region; one without a country code is read as US. */
fun CharSequence.isValidPhoneNumber(): Boolean {
    if (isBlank()) return false
    val util = PhoneNumberUtil.getInstance()
    return try {
        // A number that starts with + uses its own country code; parse throws for text it can't
        // read as a number at all.
        util.isValidNumber(util.parse(toString(), "US"))
    } catch (e: NumberParseException) {
        false
    }
}

/** The address as a browser would complete it ("example.com" becomes "http://example.com/"). */
fun guessUrl(url: String): String {
    val trimmed = url.trim()
    return if (trimmed.isBlank()) trimmed else URLUtil.guessUrl(trimmed)
}

/** A web address, with or without a scheme. */
fun isValidWebsite(url: String): Boolean = Patterns.WEB_URL.matcher(url.trim()).matches()

/** An address on X (twitter.com or x.com). */
fun isValidTwitter(url: String): Boolean = isOnHost(url, "twitter.com", "x.com")

/**
 * An address on linkedin.com or one of its subdomains.
 */
fun isValidLinkedin(url: String): Boolean = isOnHost(url, "linkedin.com")

/**
 * An address on facebook.com or fb.com, or a subdomain of either.
 */
fun isValidFacebook(url: String): Boolean = isOnHost(url, "facebook.com", "fb.com")

/** A web address on one of [hosts] or their subdomains (www., m., ...), e.g. "linkedin.com/in/jane". */
private fun isOnHost(url: String, vararg hosts: String): Boolean {
    if (!isValidWebsite(url)) return false
    // Without a scheme Uri.parse finds no host, so toHttps adds one first; lowercasing makes the
    // host comparison ignore case.
    val host = android.net.Uri.parse(toHttps(url)).host?.lowercase() ?: return false
    // The dot is required: "m.facebook.com" passes and "notfacebook.com" fails.
    return hosts.any { host == it || host.endsWith(".$it") }
}
