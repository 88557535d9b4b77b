/*
 * Holds queued snackbar messages in a StateFlow list. push appends at the tail, and the screen
 * shows the head and then calls userMessageShown. That call drops the message, so the next one
 * becomes the head.
 */
package com.valsatix.android.core

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** Read side of a message queue: the screen shows the head and reports it shown. */
interface UserMessagesListener {
    val userMessagesFlow: StateFlow<List<UserMessage>>

    suspend fun userMessageShown(message: UserMessage)
}

/** A queue of [UserMessage]s, one per view model (unscoped). */
open class UserMessagesController @Inject constructor() : UserMessagesListener {

    private val messages = MutableStateFlow<List<UserMessage>>(emptyList())

    override val userMessagesFlow: StateFlow<List<UserMessage>>
        get() = messages

    fun push(message: UserMessage) {
        messages.update { it + message }
    }

    override suspend fun userMessageShown(message: UserMessage) {
        // Drops the first equal message only, so a message pushed twice is shown twice.
        messages.update { it - message }
    }
}
