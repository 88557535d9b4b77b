/*
 * Contract for reporting whether opening an email app worked, and for exposing and dismissing the
 * resulting error messages.
 */
package com.valsatix.android.features.externalnavigation.email

import com.valsatix.android.pojos.ErrorMessage
import kotlinx.coroutines.flow.StateFlow

interface OpenEmailAppResultHandler {
    fun getErrorMessagesFlow(): StateFlow<List<ErrorMessage>>
    suspend fun onOpenEmailAppErrorMessageShown(messagedId: Long)
    suspend fun onOpenEmailAppResult(isSuccess: Boolean)
}
