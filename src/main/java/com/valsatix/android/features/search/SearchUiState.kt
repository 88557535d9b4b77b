/*
 * Holds one immutable snapshot of the search screen's state, implementing JobCardsState so the
 * Lce-wrapped job card data and its list type sit beside search inputs, suggestions, filters and
 * recent searches. Every field has a default. canGoBackToResults is computed once, when an
 * instance is built, from contentType, data and searchParams, so each copy() computes it again.
 */
package com.valsatix.android.features.search

import androidx.annotation.StringRes
import com.valsatix.android.core.Lce
import com.valsatix.android.features.search.recyclerview.adapter.LocationSuggestionItem
import com.valsatix.android.features.search.recyclerview.viewholder.KeywordSuggestion
import com.valsatix.android.pojos.SearchParams
import com.valsatix.android.pojos.jobcards.JobCardsData
import com.valsatix.android.pojos.jobcards.JobCardsState
import com.valsatix.android.pojos.jobcards.JobsListType
import com.valsatix.android.repository.response.jobsapp.EmploymentType
import com.valsatix.android.repository.response.jobsapp.SalaryValues

/**
 * Defaults start with data as Content wrapping a default JobCardsData rather than another Lce
 * state, and locationError, when set, holds a string resource id.
 */
data class SearchUiState(
    override val jobsListType: JobsListType = JobsListType.SEARCH_RESULTS,
    override val data: Lce<JobCardsData> = Lce.Content(JobCardsData()),
    val searchParams: SearchParams? = null,
    val keywordClearIsVisible: Boolean = false,
    val keywordSuggestions: List<KeywordSuggestion> = listOf(),
    val locationClearIsVisible: Boolean = false,
    val locationSuggestionItems: List<LocationSuggestionItem> = listOf(),
    @StringRes val locationError: Int? = null,
    val contentType: ContentType = ContentType.NONE,
    val recentSearches: List<SearchParams> = emptyList(),
    val salaryFilterValues: List<SalaryValues> = listOf(),
    val employmentTypes: List<EmploymentType> = emptyList(),
    val happySadVisible: Boolean = false
) : JobCardsState {
    // True when loaded, non-empty results exist while another content type is shown
    val canGoBackToResults: Boolean = contentType != ContentType.SEARCH_RESULTS &&
            data is Lce.Content && data.value.sectionModels.isNotEmpty() &&
            searchParams != null

    /**
     * Prints only a summary: the result count is the jobCards size of the first section, and is
     * null when data is not Content or has no section, while suggestions, filters and recent
     * searches are left out.
     */
    override fun toString(): String {
        return "State(contentType=$contentType, keywordClearIsVisible=$keywordClearIsVisible, locationError=$locationError, " +
                "searchParams=$searchParams, " +
                "searchResultItem count=${((data as? Lce.Content)?.value?.sectionModels?.firstOrNull()?.jobCards?.size)}, )"
    }
}
