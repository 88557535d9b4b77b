/*
 * Effects are data classes, or an object for OpenSuggestedJobs, so two effects with the same
 * fields are equal; SafeDeeplinkUiEffectsController compares them by that equality.
 */
package com.valsatix.android.features.deeplink.ui

import com.valsatix.android.features.deeplink.repository.DeeplinkAction
import com.valsatix.android.pojos.SearchParams

/**
 * Where a handled deeplink takes the user; [DeeplinkHandlerUiUtil] navigates the main graph.
 * resetBackStack pops the back stack to the start-up destination first.
 */
sealed class DeeplinkUiEffect {

    /**
     * jobOrigin defaults to "deeplink" while jobEncryptedId may be null, so the origin is always
     * set even when the id is not.
     */
    data class OpenJobDetails(
        val jobOrigin: String = "deeplink",
        val jobEncryptedId: String? = null,
        val resetBackStack: Boolean = false,
    ) : DeeplinkUiEffect()

    data class OpenUrlInBrowser(val url: String) : DeeplinkUiEffect()

    data class OpenUrlWithinApp(val url: String, val resetBackStack: Boolean = false) : DeeplinkUiEffect()

    data class OpenJobApply(val resetBackStack: Boolean = false) : DeeplinkUiEffect()

    data class OpenEPSWithinApp(val url: String, val resetBackStack: Boolean = false) : DeeplinkUiEffect()

    object OpenSuggestedJobs : DeeplinkUiEffect()

    /**
     * Carries a prebuilt SearchParams rather than separate terms, location and radius.
     */
    data class OpenSearch(val params: SearchParams) : DeeplinkUiEffect()

    data class OpenLogin(
        val action: DeeplinkAction.MagicLinkAction? = null,
        val resetBackStack: Boolean = false,
    ) : DeeplinkUiEffect()

    data class OpenInterview(val responseId: String) : DeeplinkUiEffect()
}
