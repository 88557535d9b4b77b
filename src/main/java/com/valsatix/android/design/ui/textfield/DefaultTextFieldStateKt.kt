/*
 * Saves and restores a DefaultTextFieldState through Compose state saving by storing its
 * validator, current text and error text in a map. On restore the saved text becomes the new
 * state's initial text.
 */
@file:JvmName("DefaultTextFieldStateKt")

package com.valsatix.android.design.ui.textfield

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver

val DefaultTextFieldStateSaver: Saver<DefaultTextFieldState, Any> = run {
    // The save and restore lambdas share these keys, and restore casts each entry back to its
    // type, so the keys must stay in step.
    val validatorKey = "validator_key"
    val textKey = "text_key"
    val errorTextKey = "error_text_key"
    mapSaver<DefaultTextFieldState>(
        save = {
            mapOf(
                validatorKey to it.validator,
                textKey to it.text,
                errorTextKey to it.errorText,
            )
        },
        restore = {
            // The saved text becomes the initial text of the restored state
            DefaultTextFieldState(
                it[validatorKey] as (String) -> Boolean,
                it[textKey] as String,
                it[errorTextKey] as String,
            )
        }
    )
}
