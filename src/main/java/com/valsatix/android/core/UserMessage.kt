/*
 * Describes snackbar messages as values: an error, a success with an optional colour, or a message
 * with a labelled button, plus a one-shot text for channels. Queues remove these data classes by
 * equality, and an Action equals another only when it holds the same lambda instance.
 */
package com.valsatix.android.core

import androidx.compose.ui.graphics.Color
import com.valsatix.android.core.wrapper.StringWrapper

/** A snackbar message queued by a view model and shown by DefaultUserMessagesHandler. */
sealed class UserMessage {

    abstract val message: StringWrapper

    data class Error(override val message: StringWrapper) : UserMessage()

    data class Success(override val message: StringWrapper, val color: Color? = null) : UserMessage()

    /** A message with an action button; [action] runs when the button is tapped. */
    data class Action(
        override val message: StringWrapper,
        val actionLabel: StringWrapper,
        val action: () -> Unit,
    ) : UserMessage()
}

/** A single snackbar text sent once through a channel. */
data class GeneralSnackBarMessage(val message: StringWrapper)
