package com.valsatix.android.international

import com.valsatix.android.international.repository.resource.CountryInfo
import com.valsatix.android.international.repository.resource.ModeManager.Mode
import com.valsatix.android.international.repository.resource.ModeResult
import com.valsatix.android.international.repository.resource.modeFromLocal
import com.valsatix.android.international.repository.resource.toMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The start-up's mode decision: which country codes make the international app. */
class IntlModeTest {

    @Test
    fun usCanadaAndUsTerritoriesAreDomesticAnythingElseInternational() {
        listOf("US", "ca", "PR", "gu", "MP", "VI", "AS").forEach { assertEquals(it, Mode.USA_OR_CANADA, it.toMode()) }
        listOf("GB", "de", "MX").forEach { assertEquals(it, Mode.INTERNATIONAL, it.toMode()) }
        assertNull("".toMode())
        assertNull((null as String?).toMode())
    }

    @Test
    fun aModeDecidedAtMigrationLevelOneIsKept() {
        val result = modeFromLocal(Mode.INTERNATIONAL, 1, CountryInfo(sim = "US"))
        assertEquals(ModeResult(Mode.INTERNATIONAL, null, null), result)
    }

    @Test
    fun simCountryComesBeforeNetworkCountry() {
        assertEquals(ModeResult(Mode.INTERNATIONAL, 1, null), modeFromLocal(null, 0, CountryInfo(sim = "gb", network = "us")))
        assertEquals(ModeResult(Mode.USA_OR_CANADA, 1, null), modeFromLocal(null, 0, CountryInfo(sim = "", network = "us")))
    }

    @Test
    fun withoutSimOrNetworkCountryTheApiDecides() {
        assertNull(modeFromLocal(null, 0, CountryInfo(sim = "", network = "", locale = "GB")))
        assertNull(modeFromLocal(Mode.INTERNATIONAL, 0, CountryInfo()))
    }

    @Test
    fun aStoredDomesticModeIsKeptAndMigrated() {
        assertEquals(ModeResult(Mode.USA_OR_CANADA, 1, null), modeFromLocal(Mode.USA_OR_CANADA, 0, CountryInfo(sim = "gb")))
    }
}
