/*
 * Enrolls this install in the A/B tests listed in TestDefinition and hands back AbTest objects
 * taken from testConfig. enter assigns a variant once per ptid and reports it through
 * AbTestTracker. It holds the test in control instead when there is no ptid or the install-version
 * gate fails. enterForDebug assigns a variant without that gate or any report. forceVariant
 * overrides a test and records the test and variant pair with the debug bucketing repository.
 */
package com.valsatix.android.runtime.abtest

import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.features.experimentation.debugserversidebucketing.DebugServerSideBucketingRepository
import com.valsatix.android.tracking.AbTestTracker
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class AbTests @Inject constructor(
    private val abTestData: AbTestData,
    private val abTestTracker: AbTestTracker,
    private val prefsManager: PreferencesManager,
    private val debugServerSideBucketingRepository: DebugServerSideBucketingRepository,
) {
    val testConfig = AbTestConfig(4191, TestDefinition.values(), abTestData, prefsManager)

    /**
     * Each test's variant percentages add up to 100, here 50 plus 50.
     */
    enum class TestDefinition(val testName: String, val minInstallVersion: Int = 0) {
        CONFIG_ENDPOINT_TEST("20180206_android_CONFIG-ENDPOINT-TEST_bugzid123504") {
            override fun variants(): List<Variant> = listOf(Variant(CONTROL, 50), Variant(TEST, 50))
        },
        NEW_LABEL_TEST("global_jobseeker_20240709_android-new-label_ANDROID-4265") {
            override fun variants(): List<Variant> = listOf(Variant(CONTROL, 50), Variant(TREATMENT_1, 50))
        },
        NOTIFICATION_CENTER("android_NOTIFICATION-CENTER") {
            override fun variants(): List<Variant> = listOf(Variant(CONTROL, 50), Variant(TEST, 50))
        },
        REFERENCES_UI("android_REFERENCES-UI") {
            override fun variants(): List<Variant> = listOf(Variant(CONTROL, 50), Variant(TEST, 50))
        };

        abstract fun variants(): List<Variant>
    }

    fun enter(testDefinition: TestDefinition): AbTest =
        testConfig.getTest(testDefinition.testName).apply {
            val ptid = prefsManager.ptid
            // With the default minInstallVersion of 0, control is forced only when
            // appInstallVersion is 0 or below.
            if (ptid == null || minInstallVersion >= prefsManager.appInstallVersion) {
                forceControlVariant()
            } else if (!abTestData.isVariantSet(ptid, this.name)) {
                setVariant()
                abTestTracker.reportVariant(this)
            }
        }

    fun enterForDebug(testName: String): AbTest =
        testConfig.getTest(testName).apply {
            val ptid = prefsManager.ptid
            // Unlike enter, this path has no ptid or install-version check and sends no tracking
            // report.
            if (!abTestData.isVariantSet(ptid, this.name)) {
                setVariant()
            }
        }

    suspend fun forceVariant(testName: String, variantName: String) {
        testConfig.getTestNames().forEach {
            val abTest = testConfig.getTest(it)
            if (abTest.name == testName) {
                Timber.d("Forcing $it to $variantName variant")
                abTest.forceVariant(variantName)
            }
        }
        // Runs even when no test name matched in the loop above.
        debugServerSideBucketingRepository.addAbTestUrlParam(testName, variantName, true)
    }

    companion object {
        const val TEST = "test"
        const val VARIANT_1 = "variant_1"
        const val CONTROL = "control"
        const val TREATMENT_1 = "treatment_1"
    }
}
