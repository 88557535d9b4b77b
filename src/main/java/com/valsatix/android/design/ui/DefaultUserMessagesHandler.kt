/*
 * Connects a UserMessagesListener's message queue to a Material 3 SnackbarHost. It always works on
 * the head of the queue: it shows it, runs an action if one was tapped, and reports it back to the
 * listener. The snackbar colours follow the type of that head message. It can serve as a
 * Scaffold's snackbarHost or stand alone.
 */
package com.valsatix.android.design.ui

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.valsatix.android.core.UserMessage
import com.valsatix.android.core.UserMessagesListener
import com.valsatix.android.design.Colors

/**
 * Shows the queued [UserMessage]s of [viewModel] one at a time as snackbars and reports each as
 * shown once it is dismissed. Works as a Scaffold's snackbarHost or on its own.
 */
@Composable
fun DefaultUserMessagesHandler(
    viewModel: UserMessagesListener,
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    val context = LocalContext.current
    val messages by viewModel.userMessagesFlow.collectAsState()
    // Only the head is handled; later messages wait until the listener drops it after
    // userMessageShown.
    val message = messages.firstOrNull()

    // The colour comes from the current head message, not from the snackbar data. A Success
    // message without its own colour falls back to the inverse primary colour.
    SnackbarHost(hostState = snackbarHostState, modifier = modifier) { data ->
        val container = when (message) {
            is UserMessage.Error -> Colors.backgroundNegative
            is UserMessage.Success -> message.color ?: Colors.backgroundInversePrimary
            else -> Colors.backgroundInversePrimary
        }
        Snackbar(
            snackbarData = data,
            containerColor = container,
            contentColor = Colors.textInversePrimary,
            actionColor = Colors.textInversePrimary,
        )
    }

    if (message != null) {
        // Keyed on the message, so a new head cancels the running effect and starts another. If
        // the effect is cancelled, for example by leaving composition, userMessageShown is not
        // called and the message stays queued.
        LaunchedEffect(message) {
            // Suspends until the snackbar is dismissed, times out or has its action tapped. Action
            // messages get a label and the long duration.
            val result = snackbarHostState.showSnackbar(
                message = message.message.get(context),
                actionLabel = (message as? UserMessage.Action)?.actionLabel?.get(context),
                duration = if (message is UserMessage.Action) SnackbarDuration.Long else SnackbarDuration.Short,
            )
            // The action runs only when it was tapped; either way, the message is then reported as
            // shown.
            if (result == SnackbarResult.ActionPerformed && message is UserMessage.Action) message.action()
            viewModel.userMessageShown(message)
        }
    }
}

