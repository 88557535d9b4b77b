/*
 * Closed set of outgoing events, each carrying the data its handler needs; because the class is
 * sealed, a when over it can cover every case without an else branch.
 */
package com.valsatix.android.features.main

sealed class MainOutgoingUiEvent {
    data class NavigationToScreen(
        val screen: Screen,
        val hasUser: Boolean
    ) : MainOutgoingUiEvent()

    data class OpenGoogleStore(
        val link: String
    ) : MainOutgoingUiEvent()

    /**
     * ShowTerms carries no data, so one shared object instance serves every emission.
     */
    object ShowTerms : MainOutgoingUiEvent()

    data class ShowAppUpdate(
        val isForceUpdate: Boolean
    ) : MainOutgoingUiEvent()

    /**
     * Event that opens the given [url] within the application.
     */
    data class OpenUrlWithinApp(val url: String) : MainOutgoingUiEvent()
}
