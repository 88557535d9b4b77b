package com.valsatix.android.design.ui.textfield

import androidx.compose.runtime.mutableStateOf

/**
 * State of the text input.
 */
data class DefaultTextFieldState(
    val validator: (String) -> Boolean = { true },
    val initialText: String = "",
    val errorText: String = ""
) {

    /**
     * Get the result of validation
     */
    val isValid get() = validator(text)

    /**
     * To show if there is an error or not
     */
    val error get() = if (!isValid) errorText else null

    // Backed by Compose state, so reads of text, isValid and error during composition recompose
    // when text changes; text is not part of equals or copy.
    private val textState = mutableStateOf(initialText)

    /**
     * Text of the input
     */
    var text: String
        get() = textState.value
        set(newValue) {
            textState.value = newValue
        }

}
