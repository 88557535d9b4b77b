/*
 * Checks this package's URL and phone helpers under Robolectric, with a plain Application in place
 * of the app's own.
 */
package com.valsatix.android.utils.extension

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The website editor's checks and the contact info's phone check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UrlPhoneExtTest {

    @Test
    fun socialLinksMustBeOnTheirSite() {
        assertTrue(isValidLinkedin("linkedin.com/in/jane-doe"))
        assertTrue(isValidLinkedin("https://www.linkedin.com/in/jane-doe"))
        // A matching path on another host is refused.
        assertFalse(isValidLinkedin("https://example.com/in/jane-doe"))
        assertTrue(isValidTwitter("x.com/jane"))
        assertTrue(isValidTwitter("https://mobile.twitter.com/jane"))
        // notx.com is refused, so a host that merely ends in x.com does not pass.
        assertFalse(isValidTwitter("notx.com/jane"))
        assertTrue(isValidFacebook("fb.com/jane"))
        assertFalse(isValidFacebook("jane"))
    }

    @Test
    fun websitesAndSchemes() {
        assertTrue(isValidWebsite("janedoe.dev"))
        assertFalse(isValidWebsite("not a site"))
        // toHttps trims the input and adds https only when no scheme is given; an http link keeps
        // http, and blank input gives an empty string.
        assertEquals("https://janedoe.dev", toHttps(" janedoe.dev "))
        assertEquals("http://janedoe.dev", toHttps("http://janedoe.dev"))
        assertEquals("", toHttps("  "))
        assertTrue("https://janedoe.dev".isValidUrl())
        // Unlike isValidWebsite, isValidUrl needs a scheme.
        assertFalse("janedoe.dev".isValidUrl())
    }

    @Test
    fun phoneNumbers() {
        assertTrue("+1 650 253 0000".isValidPhoneNumber())
        // Three digits are too short for a number.
        assertFalse("123".isValidPhoneNumber())
        assertFalse("".isValidPhoneNumber())
    }
}
