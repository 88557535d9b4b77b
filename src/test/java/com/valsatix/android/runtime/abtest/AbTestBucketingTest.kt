/*
 * Checks AbTest bucketing by tracking id under Robolectric, which supplies the application context
 * for AbTestData and PreferencesManager. Tests are built through AbTest.Builder, with each variant
 * holding a name and a percentage share. `calculateBucket` is deterministic for a given id, and it
 * returns null when the id falls to control. The builder rejects a first variant that isn't
 * control and shares that don't total 100. A config entered without a tracking id can still be
 * forced to control.
 */
package com.valsatix.android.runtime.abtest

import org.robolectric.RuntimeEnvironment
import com.valsatix.android.app.managers.PreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Bucketing on the tracking id: stable, within the configured shares, control as the rest. */
@RunWith(RobolectricTestRunner::class)
class AbTestBucketingTest {

    private val context = RuntimeEnvironment.getApplication()
    private val data = AbTestData(context)
    private val preferences = PreferencesManager(context)

    /**
     * The fold adds the variants in the order given, so the first argument is the variant the
     * builder checks for control.
     */
    private fun test(vararg variants: Variant): AbTest =
        variants.fold(AbTest.Builder("android_test", 0, data, preferences)) { b, v -> b.addVariant(v) }.build()

    @Test
    fun anIdIsAlwaysBucketedTheSameWay() {
        val abTest = test(Variant(AbTests.CONTROL, 50), Variant(AbTests.TEST, 50))
        val ids = (1..200).map { "ptid-$it" }
        // Each id is bucketed twice and the two name lists are compared, so any randomness or
        // state kept between calls would fail this.
        assertEquals(ids.map { abTest.calculateBucket(it)?.name }, ids.map { abTest.calculateBucket(it)?.name })
    }

    @Test
    fun sharesAreKeptAndTheRestIsControl() {
        val abTest = test(Variant(AbTests.CONTROL, 50), Variant(AbTests.TEST, 50))
        // With a 50% share over 2000 ids, about 1000 are expected in TEST. The window of 850 to
        // 1150 allows for hash unevenness of up to 150 either way.
        val inTest = (1..2000).count { abTest.calculateBucket("ptid-$it")?.name == AbTests.TEST }
        // About half; the hash spreads the ids evenly.
        assert(inTest in 850..1150) { "$inTest of 2000 in the test variant" }
        val allControl = test(Variant(AbTests.CONTROL, 100))
        // When control takes all 100 points there is no variant to land in, so the bucket is null.
        assertNull(allControl.calculateBucket("ptid-1"))
    }

    @Test
    fun aTestMustStartWithControlAndAddUpTo100() {
        assertThrows(IllegalArgumentException::class.java) { test(Variant(AbTests.TEST, 100)) }
        // Control 50 plus test 40 totals 90, which is short of 100 and so is rejected.
        assertThrows(IllegalArgumentException::class.java) { test(Variant(AbTests.CONTROL, 50), Variant(AbTests.TEST, 40)) }
    }

    @Test
    fun enteringWithoutATrackingIdKeepsControl() {
        // With the tracking id cleared, the test can't be bucketed by id, so only the forced
        // control variant decides `variantName`.
        preferences.ptid = null
        val abTest = AbTestConfig(1, AbTests.TestDefinition.values(), data, preferences)
            .getTest(AbTests.TestDefinition.NOTIFICATION_CENTER.testName)
        abTest.forceControlVariant()
        assertEquals(AbTests.CONTROL, abTest.variantName)
    }
}
