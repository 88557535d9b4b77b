package com.valsatix.android.runtime.abtest

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AbTestData @Inject constructor(@ApplicationContext context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences(AB_TEST_PREFS, Context.MODE_PRIVATE)

    /**
     * Removes all unused persisted tests variants keys
     *
     * @param testsToKeep a map of test names to tests (keys of tests missing from it are deleted from shared preferences)
     */
    fun removeUnusedTests(testsToKeep: Map<String, AbTest>) {
        removeUnusedTests(prefs.all.keys, testsToKeep)
    }

    /**
     * Removes all expired persisted tests variants keys
     *
     * @param existingKeys shared preferences' keys
     * @param testsToKeep a map of test names to tests
     */
    fun removeUnusedTests(existingKeys: Set<String>, testsToKeep: Map<String, AbTest>) {
        val editor: SharedPreferences.Editor = prefs.edit()
        for (key in existingKeys) {
            // keys are stored as "testName:ptid"
            if (key != ZR_AB_TEST_VERSION && !testsToKeep.containsKey(key.substringBefore(DELIMITER))) {
                editor.remove(key)
            }
        }
        editor.apply()
    }

    private fun testKey(
        ptid: String?,
        testName: String
    ) = "$testName$DELIMITER${ptid ?: NO_PTID}"

    private fun removeOutdatedKeys(
        testName: String,
        currentPtid: String?
    ) {
        val outdatedKeys: List<String> = AbTestDataUtil.outdatedKeysForTest(prefs.all.keys, testName, currentPtid)

        outdatedKeys.forEach {
            val editor: SharedPreferences.Editor = prefs.edit()
            editor.remove(it)
            editor.apply()
        }
    }

    /**
     * @return the variant name stored for the testName
     * @throws IllegalStateException when the variant name has not been defined
     */
    fun getVariantName(
        ptid: String?,
        testName: String
    ): String {
        val key = testKey(ptid, testName)
        // A missing key reads as empty and is reported the same way as an unset variant.
        val variantName: String = prefs.getString(key, "")!!
        if (variantName.isEmpty()) throw IllegalStateException("Couldn't get variantName for AB test $testName")
        return variantName
    }

    /**
     * @param version store the version of the ab test since the ab tests definition could change across version of a mobile app
     */
    var version: Int
        get() = prefs.getInt(ZR_AB_TEST_VERSION, -1)
        set(version) {
            val editor: SharedPreferences.Editor = prefs.edit()
            editor.putInt(ZR_AB_TEST_VERSION, version)
            editor.apply()
        }

    /**
     * @return true if the variant name has already been defined for the testName
     */
    fun isVariantSet(
        ptid: String?,
        testName: String
    ): Boolean = prefs.getString(testKey(ptid, testName), null) != null

    fun storeVariant(
        ptid: String?,
        testName: String,
        variantName: String
    ) {
        val key = testKey(ptid, testName)
        val editor: SharedPreferences.Editor = prefs.edit()

        editor.putString(key, variantName)
        editor.apply()

        // Keeps one key per test by deleting entries for the same test under any other ptid,
        // including the no-ptid one.
        removeOutdatedKeys(testName, ptid)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    object AbTestDataUtil {
        /**
         * Filter out preferences keys based on their corresponding test names and PTIDs.
         * Each key's value represents a persisted variant name for a test name and PTID combination.
         * PTIDs can be null, which are represented as "noptid"
         *
         * @return a list of outdated preferences keys
         */
        fun outdatedKeysForTest(
            preferencesKeys: Set<String>,
            testName: String,
            currentPtid: String?
        ): List<String> {
            val ptid = currentPtid ?: NO_PTID

            // Keys from other tests and the key for the current ptid are kept; only the same test
            // under a different ptid is returned.
            return (preferencesKeys - ZR_AB_TEST_VERSION).filter { it.substringBefore(DELIMITER) == testName && it.substringAfter(DELIMITER) != ptid }
        }
    }

    companion object {
        const val AB_TEST_PREFS: String = "abTestPrefs" // ab test preferences file
        const val ZR_AB_TEST_VERSION: String = "zr_ab_test_version"
        const val DELIMITER: String = ":"
        const val NO_PTID: String = "noptid"
    }
}
