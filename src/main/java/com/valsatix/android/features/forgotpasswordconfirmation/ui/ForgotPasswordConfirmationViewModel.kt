/*
 * Adds no state of its own: it passes open-email results and the ids of shown messages to the
 * handler, and exposes the handler's message flow.
 */
package com.valsatix.android.features.forgotpasswordconfirmation.ui

import androidx.lifecycle.ViewModel
import com.valsatix.android.features.externalnavigation.email.OpenEmailAppResultHandler
import com.valsatix.android.pojos.ErrorMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/**
 * Queues an error for each failed attempt to open the mail app, for the screen to show.
 */
@HiltViewModel
class ForgotPasswordConfirmationViewModel @Inject constructor(
    private val handler: OpenEmailAppResultHandler,
) : ViewModel() {

    /**
     * Taken once at construction, so every collector gets the same flow object.
     */
    val errorMessagesFlow: StateFlow<List<ErrorMessage>> = handler.getErrorMessagesFlow()

    suspend fun onOpenEmailAppResult(success: Boolean) = handler.onOpenEmailAppResult(success)

    suspend fun onOpenEmailAppErrorMessageShown(id: Long) = handler.onOpenEmailAppErrorMessageShown(id)
}
