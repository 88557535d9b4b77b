/*
 * One app-wide list, exposed read-only as a StateFlow, that any class can append to and a debug
 * screen can observe.
 */
package com.valsatix.android.features.debugmessages

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Messages for the developer in debug mode (e.g. a server's refusal of an A/B test report), kept
 * in memory for this run of the app, oldest first.
 */
@Singleton
class DebugMessagesRepository @Inject constructor() {

    private val _messages = MutableStateFlow<List<String>>(emptyList())
    val messages: StateFlow<List<String>> = _messages.asStateFlow()

    /**
     * A null message is kept as "null", so the failure still shows.
     */
    fun pushMessage(message: String?) {
        Timber.d("debug message: $message")
        // update retries its swap when another push races it, so both pushes are kept, and each
        // push makes a new list, e.g. [a] then [a, b].
        _messages.update { it + message.toString() }
    }
}
