/*
 * Resume screen state, which is idle by default: not loading and no error message.
 */
package com.valsatix.android.features.profile.feature.resume

data class State(
    val loading: Boolean = false,
    val error: String? = null
)
