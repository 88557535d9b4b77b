/*
 * Builds an AbTest for each definition, all sharing one AbTestData and PreferencesManager, and
 * indexes them by test name, rejecting duplicates. When the stored version differs from
 * appVersionCode, it drops stored assignments for tests no longer defined and records the new
 * version. Lookups and manual overrides go through the name index: getTest throws on unknown
 * names, and setVariant accepts only variants the test declares and needs a non-null ptid.
 */
package com.valsatix.android.runtime.abtest

import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.runtime.abtest.AbTests.TestDefinition

@Suppress("MagicNumber")
class AbTestConfig(
    appVersionCode: Int,
    definitions: Array<TestDefinition>,
    val abTestData: AbTestData,
    private val preferencesManager: PreferencesManager
) {
    private val writableAbTestData: AbTestData
    private val testsByName: MutableMap<String, AbTest> = HashMap()

    init {
        require(appVersionCode >= 0) { "appVersionCode must >= 0, appVersionCode:$appVersionCode" }
        writableAbTestData = abTestData

        // createTests reads writableAbTestData, so that field must be assigned above before this
        // loop runs.
        for (test in createTests(definitions)) {
            val testName = test.name
            if (testsByName.containsKey(testName)) {
                throw IllegalArgumentException("Duplicate test name $testName")
            }
            testsByName[testName] = test
        }

        // An unset version reads as -1 and appVersionCode must be non-negative, so the first
        // launch always prunes. Only keys whose part before ":" names a known test survive.
        if (abTestData.version != appVersionCode) { // version has changed
            abTestData.removeUnusedTests(testsByName)
            abTestData.version = appVersionCode
        }
    }

    private fun createTests(definitions: Array<TestDefinition>): Array<AbTest> {
        val tests = ArrayList<AbTest>(definitions.size)

        for (definition in definitions) {
            var builder =
                AbTest.Builder(
                    definition.testName, definition.minInstallVersion,
                    writableAbTestData,
                    preferencesManager
                )
            for (variant in definition.variants()) {
                builder = builder.addVariant(variant)
            }
            // build throws on a bad variant list, so one faulty definition stops the whole config
            // from being created.
            tests.add(builder.build())
        }

        return tests.toTypedArray()
    }

    fun bucketedVariant(definition: TestDefinition): String? {
        val testName = definition.testName
        // With no ptid this returns null without reading storage.
        val ptid = preferencesManager.ptid ?: return null
        return if (writableAbTestData.isVariantSet(ptid, testName)) writableAbTestData.getVariantName(
            ptid,
            testName
        ) else null
    }

    fun getTest(testName: String): AbTest = testsByName[testName] ?: throw IllegalArgumentException("test $testName doesn't exist.")

    /**
     * This is the map's live key view, not a copy.
     */
    fun getTestNames(): Set<String> = testsByName.keys

    fun setVariant(testName: String, variantName: String) {
        val test = getTest(testName)
        val ptid = preferencesManager.ptid

        var matchedVariant = false
        // Names are matched exactly, so case differences make the variant count as unknown.
        for (variant in test.variants) {
            if (variant.name == variantName) {
                matchedVariant = true
                break
            }
        }
        if (!matchedVariant) {
            throw IllegalArgumentException("Variant $variantName" + "doesn't exist in test $testName")
        }

        // requireNotNull throws IllegalArgumentException when no ptid is available. The store then
        // also clears this test's keys for other ptids.
        writableAbTestData.storeVariant(requireNotNull(ptid), testName, variantName)
    }
}
