/*
 * Holds a shared height constant for the search bar section.
 */
package com.valsatix.android.features.suggestedjobs

const val SEARCHBAR_SECTION_HEIGHT = 72
