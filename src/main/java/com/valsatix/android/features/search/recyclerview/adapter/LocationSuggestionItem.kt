/*
 * Pairs a suggestion's text with the ItemType that picks its row layout.
 */
package com.valsatix.android.features.search.recyclerview.adapter

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class LocationSuggestionItem(
    val type: ItemType,
    val text: String,
)
