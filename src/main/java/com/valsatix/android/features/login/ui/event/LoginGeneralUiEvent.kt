/*
 * Lists one-off UI events as a sealed set of singleton objects and payload-carrying data classes,
 * so a when over them can be exhaustive.
 */
package com.valsatix.android.features.login.ui.event

import android.content.Intent
import com.valsatix.android.core.wrapper.StringWrapper

sealed class LoginGeneralUiEvent {
    data class OpenEmailAlertConfirmation(val message: StringWrapper) : LoginGeneralUiEvent()
    object OpenCcpaWebView : LoginGeneralUiEvent()
    object OpenMain : LoginGeneralUiEvent()
    object OpenGoogleOAuthAuthorization : LoginGeneralUiEvent()
    object OpenOptOutPersonalInformation : LoginGeneralUiEvent()
    data class OpenEmailAuthorization(
        val email: String?,
        val isInitialOnboarding: Boolean
    ) : LoginGeneralUiEvent()

    data class OpenIntent(val intent: Intent) : LoginGeneralUiEvent()
    /**
     * The key defaults to null, so SetResult() can be emitted without one.
     */
    data class SetResult(val resultListingVersionKey: String? = null) : LoginGeneralUiEvent()
}
