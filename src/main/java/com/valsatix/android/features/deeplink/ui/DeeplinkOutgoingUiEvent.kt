/*
 * Events a deeplink screen sends to its UI: open a URL in the browser or in the app, open job
 * details, apply or suggested jobs, run a search, or handle a magic link.
 */
package com.valsatix.android.features.deeplink.ui

import com.valsatix.android.features.deeplink.repository.DeeplinkAction
import com.valsatix.android.pojos.SearchParams

sealed class DeeplinkOutgoingUiEvent {

    data class OpenUrlInBrowser(val url: String) : DeeplinkOutgoingUiEvent()

    data class OpenUrlWithinApp(val url: String) : DeeplinkOutgoingUiEvent()

    /**
     * Carries no data, so one shared instance serves every emission.
     */
    object OpenJobDetails : DeeplinkOutgoingUiEvent()

    object OpenJobApply : DeeplinkOutgoingUiEvent()

    object OpenSuggestedJobs : DeeplinkOutgoingUiEvent()

    data class OpenSearch(val params: SearchParams) : DeeplinkOutgoingUiEvent()

    data class OpenMagicLink(val action: DeeplinkAction.MagicLinkAction) : DeeplinkOutgoingUiEvent()
}
