/*
 * Immutable state holding a loading flag and nullable error messages for separate fields.
 */
package com.valsatix.android.features.profile.feature.website

/**
 * The defaults give a state that is not loading and has every error set to null.
 */
data class State(val loading: Boolean = false, val error: String? = null, val facebookError: String? = null, val twitterError: String? = null, val linkedinError: String? = null, val websiteError: String? = null)
