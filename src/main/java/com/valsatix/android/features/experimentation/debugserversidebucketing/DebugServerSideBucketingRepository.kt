/*
 * Keeps forced variants in a private preferences file, one entry per test name, so a later call
 * for the same test replaces or removes just that entry.
 */
package com.valsatix.android.features.experimentation.debugserversidebucketing

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The A/B test variants forced from the debug settings, kept for the server's own bucketing: one
 * test name to variant name each.
 */
@Singleton
class DebugServerSideBucketingRepository @Inject constructor(
    @ApplicationContext context: Context
) {
    private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * With enabled false the test's forced variant is dropped instead.
     */
    suspend fun addAbTestUrlParam(testName: String, variantName: String, enabled: Boolean) {
        // apply() commits in memory at once and writes to disk in the background, e.g. (t, b,
        // true) stores t=b and (t, b, false) removes t.
        prefs.edit().apply {
            if (enabled) putString(testName, variantName) else remove(testName)
        }.apply()
    }

    companion object {
        private const val PREFS = "debug_server_side_bucketing"
    }
}
