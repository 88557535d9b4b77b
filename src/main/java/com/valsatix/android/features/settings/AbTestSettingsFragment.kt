/*
 * Debug settings screen that lists each configured A/B test as a choice list of its variants, so a
 * variant can be forced. onCreatePreferences builds one ListPreference per test name and records
 * it in testMap. When a new variant is picked, onVariantChanged uses testMap to find the test,
 * refreshes the summary and forces the variant through AbTests. Leaving the screen triggers an app
 * restart in onPause, and onViewCreated adds a toolbar with a back arrow above the list.
 */
package com.valsatix.android.features.settings

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.google.android.material.appbar.MaterialToolbar
import com.valsatix.android.R
import com.valsatix.android.features.debug.AppRestarter
import com.valsatix.android.runtime.abtest.AbTest
import com.valsatix.android.runtime.abtest.AbTests
import com.valsatix.android.utils.extension.setElevationInDp
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class AbTestSettingsFragment : Hilt_AbTestSettingsFragment() {

    @Inject lateinit var abTests: AbTests
    @Inject lateinit var appRestarter: AppRestarter

    /**
     * Filled in onCreatePreferences before any change listener can fire, so getValue in
     * onVariantChanged finds an entry for every shown preference.
     */
    private lateinit var testMap: MutableMap<Preference, AbTest>

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Each ListPreference is keyed by its test name and stored in this separate preferences
        // file, not the default one.
        preferenceManager.sharedPreferencesName = "abTestPrefs"

        val context = requireContext()

        val screen = preferenceManager.createPreferenceScreen(context)

        val config = abTests.testConfig
        testMap = HashMap(config.getTestNames().size)

        for (testName in config.getTestNames()) {
            val test = abTests.enterForDebug(testName)
            val listPref = createListPreference(context, test)
            testMap[listPref] = test
            screen.addPreference(listPref)
        }

        preferenceScreen = screen
    }

    override fun onPause() {
        super.onPause()
        // This runs on every pause, not only after a change, so the app restarts whenever the
        // screen is left or sent to the background.
        appRestarter.triggerRebirth("AB test settings updated")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // wrap content into a layout with toolbar
        val listContainer = listView.parent as FrameLayout
        // The casts assume the list sits in a FrameLayout inside a LinearLayout; any other
        // hierarchy throws ClassCastException.
        val wrap = listContainer.parent as LinearLayout
        val toolbar = MaterialToolbar(requireContext()).apply {
            title = "AB tests"
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener(::onNavigationClick)
            // add elevation
            setElevationInDp(4f)
        }
        // Index 0 places the toolbar above the list.
        wrap.addView(toolbar, 0)
    }

    private fun createListPreference(context: Context, test: AbTest): ListPreference {
        val variants = test.variants.map { it.name }.toTypedArray()
        val testName = test.name
        return ListPreference(context).apply {
            key = testName
            entries = variants
            entryValues = variants
            dialogTitle = testName
            title = testName
            summary = buildSummary(test.variantName, test)
            setOnPreferenceChangeListener { preference, newValue ->
                onVariantChanged(testName, preference, newValue)
            }
        }
    }

    private fun onVariantChanged(
        testName: String,
        preference: Preference,
        newValue: Any?,
    ): Boolean {
        // The entry values are the variant names, so the new value is a String.
        val newVariantName = newValue as String
        val test = testMap.getValue(preference)
        preference.summary = buildSummary(newVariantName, test)
        // Blocks the calling thread until forceVariant returns; returning true then lets the
        // preference store the new value.
        runBlocking {
            abTests.forceVariant(testName, newVariantName)
        }
        return true
    }

    private fun onNavigationClick(view: View) {
        findNavController().navigateUp()
    }

    /**
     * Example: for test "t" with variants A 50 and B 50 and current B, the lines are "Name: t",
     * "Variants:", "A, 50" and "B, 50 (current)".
     */
    private fun buildSummary(currentVariant: String, test: AbTest): String {
        val summaryBuilder = StringBuilder()
            .append("Name: ")
            .append(test.name)
            .appendLine()

        summaryBuilder
            .append("Variants:")
            .appendLine()
        for (variant in test.variants) {
            summaryBuilder
                .append(variant.name)
                .append(", ")
                .append(variant.percentage)
            if (variant.name == currentVariant) {
                summaryBuilder.append(" (current)")
            }
            summaryBuilder.appendLine()
        }
        return summaryBuilder.toString()
    }
}
