/*
 * Checks IntlBaseUrls.resolve, which builds a service's base URL from an optional backend setting,
 * a default and the service's own path. A null or blank setting gives the default, with a trailing
 * slash added when it is missing. Otherwise the service path is appended under the setting, and
 * the setting's own trailing slash is not doubled.
 */
package com.valsatix.android.international

import com.valsatix.android.international.runtime.modules.IntlBaseUrls
import org.junit.Assert.assertEquals
import org.junit.Test

/** The international services' base URLs: their defaults, or under the backend setting. */
class IntlBaseUrlsTest {

    @Test
    fun withoutBackendSettingTheDefaultIsUsed() {
        assertEquals("https://search.jobboard.example/", IntlBaseUrls.resolve(null, "https://search.jobboard.example", IntlBaseUrls.ZIP_SEARCH))
        assertEquals("https://api.jobboard.example/", IntlBaseUrls.resolve(" ", "https://api.jobboard.example/", IntlBaseUrls.JOB_BOARD_IO))
    }

    @Test
    fun withBackendSettingEachServiceHasItsPathUnderIt() {
        assertEquals("http://localhost:4567/intl/zipsearch/", IntlBaseUrls.resolve("http://localhost:4567", "https://x/", IntlBaseUrls.ZIP_SEARCH))
        // The setting's own /api/ path is kept, and the ZIP_ALERTS path follows it.
        assertEquals("http://localhost:4567/api/intl/zipalerts/", IntlBaseUrls.resolve("http://localhost:4567/api/", "https://x/", IntlBaseUrls.ZIP_ALERTS))
    }
}
