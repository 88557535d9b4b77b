/*
 * Checks the start-up mode functions in ModeManagerKt. toMode maps a country code, in any letter
 * case, to a Mode: the US, Canada and the US territories are USA_OR_CANADA, any other code is
 * INTERNATIONAL, and an empty or null code gives null. modeFromLocal takes a stored mode, a
 * migration level and a CountryInfo, and it returns a ModeResult or null when the API has to
 * decide. At level 1 a stored mode is kept as it is. At level 0 a stored domestic mode or the SIM
 * country decides before the network country, and the result carries level 1.
 */
package com.valsatix.android.international;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valsatix.android.international.repository.resource.CountryInfo;
import com.valsatix.android.international.repository.resource.ModeManager.Mode;
import com.valsatix.android.international.repository.resource.ModeManagerKt;
import com.valsatix.android.international.repository.resource.ModeResult;

import org.junit.Test;

/** The start-up's mode decision: which country codes make the international app. */
public class IntlModeTest {

    @Test
    public void usCanadaAndUsTerritoriesAreDomesticAnythingElseInternational() {
        for (String code : new String[] {"US", "ca", "PR", "gu", "MP", "VI", "AS"}) {
            assertEquals(code, Mode.USA_OR_CANADA, ModeManagerKt.toMode(code));
        }
        for (String code : new String[] {"GB", "de", "MX"}) {
            assertEquals(code, Mode.INTERNATIONAL, ModeManagerKt.toMode(code));
        }
        assertNull(ModeManagerKt.toMode(""));
        assertNull(ModeManagerKt.toMode(null));
    }

    @Test
    public void aModeDecidedAtMigrationLevelOneIsKept() {
        // The CountryInfo says US, yet level 1 keeps the stored INTERNATIONAL, and no new level is
        // returned.
        ModeResult result = ModeManagerKt.modeFromLocal(Mode.INTERNATIONAL, 1, new CountryInfo("US", null, "US"));
        assertEquals(new ModeResult(Mode.INTERNATIONAL, null, null), result);
    }

    @Test
    public void simCountryComesBeforeNetworkCountry() {
        // The SIM's "gb" outweighs the network's "us", so the mode is INTERNATIONAL.
        assertEquals(new ModeResult(Mode.INTERNATIONAL, 1, null),
            ModeManagerKt.modeFromLocal(null, 0, new CountryInfo("gb", "us", "US")));
        // An empty SIM country falls through to the network's "us".
        assertEquals(new ModeResult(Mode.USA_OR_CANADA, 1, null),
            ModeManagerKt.modeFromLocal(null, 0, new CountryInfo("", "us", "US")));
    }

    @Test
    public void withoutSimOrNetworkCountryTheApiDecides() {
        // With no SIM or network country, the third field's "GB" still leaves the decision to the
        // API.
        assertNull(ModeManagerKt.modeFromLocal(null, 0, new CountryInfo("", "", "GB")));
        // At level 0, a stored INTERNATIONAL is not kept on its own, unlike the stored domestic
        // mode below.
        assertNull(ModeManagerKt.modeFromLocal(Mode.INTERNATIONAL, 0, new CountryInfo(null, null, "US")));
    }

    @Test
    public void aStoredDomesticModeIsKeptAndMigrated() {
        // The stored USA_OR_CANADA outweighs the SIM's "gb", and the level moves to 1.
        assertEquals(new ModeResult(Mode.USA_OR_CANADA, 1, null),
            ModeManagerKt.modeFromLocal(Mode.USA_OR_CANADA, 0, new CountryInfo("gb", null, "US")));
    }
}
