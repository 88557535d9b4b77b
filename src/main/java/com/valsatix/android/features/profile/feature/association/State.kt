package com.valsatix.android.features.profile.feature.association

/**
 * The older association editor's state; State() is idle with save off and no delete button.
 */
data class State(
    val loading: Boolean = false,
    val error: String? = null,
    val enableSaveButton: Boolean = false,
    val showDeleteButton: Boolean = false,
)
