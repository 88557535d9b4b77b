/*
 * Immutable snapshot of the education form's screen state: loading, errors, and which buttons and
 * fields are enabled.
 */
package com.valsatix.android.features.profile.feature.education

data class State(
        val loading: Boolean = false,
        val error: String? = null,
        val dateError: String? = null,
        val showDeleteButton: Boolean = false,
        val enableSaveButton: Boolean = false,
        val enableEndDate: Boolean = true
)
