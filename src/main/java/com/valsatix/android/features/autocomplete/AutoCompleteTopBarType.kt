/*
 * Chooses the top bar icon; both values pop the screen the same way.
 */
package com.valsatix.android.features.autocomplete

/** The autocomplete screen's top bar leads back (an arrow) or closes (an X). */
enum class AutoCompleteTopBarType {
    BACK,
    CLOSE,
}
