/*
 * Keeps pending error messages in a state flow. A failed open appends one message with a random
 * id, and marking a message as shown removes it by that id. A successful result leaves the list
 * unchanged.
 */
package com.valsatix.android.features.externalnavigation.email

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.pojos.ErrorMessage
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OpenEmailAppResultHandlerImpl @Inject constructor() : OpenEmailAppResultHandler {

    /**
     * Starts empty. Each emission replaces the whole list with a new one built by filter or plus.
     */
    private val errorMessages: MutableStateFlow<List<ErrorMessage>> = MutableStateFlow(listOf())

    override fun getErrorMessagesFlow(): StateFlow<List<ErrorMessage>> = errorMessages.asStateFlow()

    override suspend fun onOpenEmailAppErrorMessageShown(messagedId: Long) {
        coroutineScope {
            launch {
                // Drops every message with this id. An unknown id yields an equal list, which
                // StateFlow does not re-emit.
                errorMessages.emit(
                    errorMessages.value.filter { it.id != messagedId },
                )
            }
        }
    }

    override suspend fun onOpenEmailAppResult(isSuccess: Boolean) {
        coroutineScope {
            if (!isSuccess) {
                launch {
                    errorMessages.emit(
                        errorMessages.value + ErrorMessage(
                            id = UUID.randomUUID().mostSignificantBits,
                            message = StringWrapper.Resource(R.string.magiclink_open_email_error),
                        ),
                    )
                }
            }
        }
    }
}
