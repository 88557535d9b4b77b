/*
 * Suggestion text plus the end-exclusive character range of its keyword.
 */
package com.valsatix.android.features.search.recyclerview.viewholder

data class KeywordSuggestion(val suggestion: String, val keywordStart: Int, val keywordEnd: Int)
