/*
 * Selects where the view model gets suggestions; LICENSES gets none.
 */
package com.valsatix.android.features.autocomplete

/** What the autocomplete screen suggests as the user types. */
enum class AutoCompleteType {
    JOB_TITLE,
    LOCATION,
    LICENSES,
    DEGREE,
}
