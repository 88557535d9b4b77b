/*
 * Turns an A/B test name plus a date and issue id into a pair of identifiers: a built name and the
 * same name with a "mobile-" prefix. The DEFAULT resolver picks one of two string layouts
 * depending on whether the name is in its legacy list. When the date or the issue id is empty, it
 * returns the bare name for both fields.
 */
package com.valsatix.android.runtime.abtest

import java.util.Locale

/**
 * Resolves A/B test names into their short and "mobile-" prefixed forms.
 */
interface AbTestName {

    fun resolve(name: String, date: String, issueId: String): Name

    data class Name(
        val zr: String,
        val full: String,
    )

    companion object {

        val DEFAULT = object : AbTestName {

            private val legacyNames = listOf("TEST_NAME")

            override fun resolve(name: String, date: String, issueId: String): Name {
                // With either part empty, e.g. resolve("FOO", "", "12"), both fields are "FOO" and
                // no prefix is added.
                if (date.isEmpty() || issueId.isEmpty()) {
                    return Name(name, name)
                }
                // Legacy names keep their case and underscores and get a "bugzid" marker:
                // "TEST_NAME" with date d and issue 7 gives "d_android_TEST_NAME_bugzid7", while
                // "My_Test" gives "d_android_my-test_7".
                val full = if (name in legacyNames) {
                    buildBugzidName(name, date, issueId)
                } else {
                    buildNormalizedName(name, date, issueId)
                }
                // The first field receives the built name and full gets that same name with
                // "mobile-" in front.
                return Name(full, "mobile-$full")
            }

            /**
             * Replaces underscores in test names with dashes and lowercases them.
             */
            private fun normalize(name: String): String {
                return name.replace("_", "-").lowercase(Locale.ROOT)
            }

            /**
             * Builds "<date>_android_<normalized name>_<issueId>".
             */
            private fun buildNormalizedName(name: String, date: String, issueId: String): String {
                return "${date}_android_${normalize(name)}_$issueId"
            }

            /**
             * Builds "<date>_android_<name>_bugzid<issueId>".
             */
            private fun buildBugzidName(name: String, date: String, issueId: String): String {
                return "${date}_android_${name}_bugzid$issueId"
            }
        }
    }
}
