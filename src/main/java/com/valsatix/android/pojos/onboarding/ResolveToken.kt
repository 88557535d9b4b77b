/*
 * Carries onboarding state (trigger, screen, market-insights flag, capabilities, platform, screen
 * history) as one payload readable by both Gson and kotlinx.serialization.
 */
package com.valsatix.android.pojos.onboarding

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResolveToken(
    @SerializedName("trigger") val trigger: Trigger? = null,
    @SerializedName("screen") val screen: Screen? = null,
    @SerialName("loaded_market_insights") @SerializedName("loaded_market_insights") val loadedMarketInsights: Boolean? = null,
    @SerializedName("capabilities") val capabilities: List<Capabilities> = emptyList(),
    @SerializedName("platform") val platform: String? = null,
    @SerialName("screen_history") @SerializedName("screen_history") val screenHistory: List<String> = emptyList()
)
