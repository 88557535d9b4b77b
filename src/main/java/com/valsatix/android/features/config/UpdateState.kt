package com.valsatix.android.features.config

/**
 * Represents the update state of the application when checking for app updates.
 */
enum class UpdateState {
    /**
     * Starting value, before any update check has produced a result.
     */
    UNINITIALIZED,
    AVAILABLE,
    REQUIRED,
    NO_UPDATE,
}
