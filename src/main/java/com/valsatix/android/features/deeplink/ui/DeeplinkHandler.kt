/*
 * Declares the deeplink handling contract: suspending handlers take a URL or a pending deeplink,
 * their results reach the UI as effects on a StateFlow, and the UI reports back each effect it has
 * consumed.
 */
package com.valsatix.android.features.deeplink.ui

import com.valsatix.android.features.deeplink.pending.PendingDeeplink
import kotlinx.coroutines.flow.StateFlow

interface DeeplinkHandler {
    val deeplinkUiEffectsFlow: StateFlow<DeeplinkUiEffect?>
    fun onDeeplinkUiEffectConsumed(effect: DeeplinkUiEffect)
    suspend fun handleUrlWebView(url: String, resetBackStack: Boolean)
    suspend fun handlePendingDeeplink(pendingDeeplink: PendingDeeplink): Boolean
    suspend fun handleUrlDeeplink(
        url: String,
        referrer: String? = null,
        resetBackStack: Boolean
    ): Boolean
}
