/*
 * Immutable form screen state: loading and error text, date error, and flags for end date, save
 * and delete buttons.
 */
package com.valsatix.android.features.profile.feature.experience

data class State(
    val loading: Boolean = false,
    val error: String? = null,
    val enabledEndDate: Boolean = true,
    val enabledSaveButton: Boolean = false,
    val showDeleteButton: Boolean = false,
    val dateError: String? = null
)
