/*
 * Holds the screen's state: a loading flag and an optional error message.
 */
package com.valsatix.android.features.profile.feature.moreinfo

data class State(
    val loading: Boolean = false,
    val error: String? = null
)
