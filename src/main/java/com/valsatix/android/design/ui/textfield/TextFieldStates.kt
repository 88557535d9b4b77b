/*
 * Models a field's content as immutable states, with a Valid and an Error variant for each kind of
 * text. Validity is derived from whether an error is present rather than stored, and fields read
 * their text through value(context), so plain and resource-backed texts look the same to them.
 */
package com.valsatix.android.design.ui.textfield

import android.content.Context
import com.valsatix.android.core.wrapper.StringWrapper

/** What every text field state shows: a text, maybe an error under it, maybe a placeholder. */
sealed interface BaseTextFieldState {
    /**
     * isValid below depends on this alone, so a state is valid exactly when it carries no error
     * message.
     */
    val error: StringWrapper?
    val placeholder: StringWrapper?

    val isValid: Boolean
        get() = error == null

    /** The text the field shows. */
    fun value(context: Context): String
}

/** A field holding plain text the user types. */
sealed class PlainTextFieldState : BaseTextFieldState {
    abstract val text: String

    override fun value(context: Context): String = text

    data class Valid(
        override val text: String = "",
        override val placeholder: StringWrapper? = null,
    ) : PlainTextFieldState() {
        /**
         * Fixed to null, so a Valid state can never report an error and its isValid is always
         * true.
         */
        override val error: StringWrapper? get() = null
    }

    /**
     * The error has no default, so building an Error state always requires a message and yields
     * isValid false.
     */
    data class Error(
        override val text: String = "",
        override val error: StringWrapper,
        override val placeholder: StringWrapper? = null,
    ) : PlainTextFieldState()
}

/** A read-only field whose text is itself resolved from resources (e.g. a picked location). */
sealed class StringWrapperTextFieldState : BaseTextFieldState {
    abstract val text: StringWrapper

    /**
     * Resolved through the given context on every call rather than stored as a string.
     */
    override fun value(context: Context): String = text.get(context)

    data class Valid(
        override val text: StringWrapper = StringWrapper.Plain(""),
        override val placeholder: StringWrapper? = null,
    ) : StringWrapperTextFieldState() {
        override val error: StringWrapper? get() = null
    }

    /**
     * Unlike the Valid variant, text has no default here, so an error state must name the text it
     * refers to.
     */
    data class Error(
        override val text: StringWrapper,
        override val error: StringWrapper,
        override val placeholder: StringWrapper? = null,
    ) : StringWrapperTextFieldState()
}
