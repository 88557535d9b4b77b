/*
 * Screen state: loading is set during delete; error defaults to null.
 */
package com.valsatix.android.features.profile.feature.reference

data class State(val loading: Boolean = false, val error: String? = null)
