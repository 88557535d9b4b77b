/*
 * The parcelable result type of the autocomplete screen. Each variant turns into its display text
 * through get, and the screen matches a picked option back to its entry by that text.
 */
package com.valsatix.android.features.autocomplete

import android.os.Parcelable
import com.valsatix.android.pojos.LocationAutoComplete
import kotlinx.parcelize.Parcelize

/**
 * The suggestion picked on the autocomplete screen, handed back to the screen that opened it
 * under "DATA_KEY"; [get] is the text the field shows.
 */
sealed class AutoCompleteData : Parcelable {
    abstract fun get(): String

    /** A typed or suggested text (a job title, a license). */
    @Parcelize
    data class Text(val text: String) : AutoCompleteData() {
        override fun get(): String = text
    }

    /** A suggested place. */
    @Parcelize
    data class Location(val result: LocationAutoComplete) : AutoCompleteData() {
        /**
         * A place with no name shows as an empty text instead of failing.
         */
        override fun get(): String = result.name.orEmpty()
    }
}
