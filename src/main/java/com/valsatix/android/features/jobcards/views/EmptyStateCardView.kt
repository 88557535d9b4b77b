/*
 * An Epoxy view shown when a job list is empty. Epoxy sets the three model props and the click
 * callback, then calls useProps once all of them are applied. useProps requires a list type and a
 * reason, then makes exactly one of two containers visible. A search with no results gets a
 * sentence built from the keyword, the location and each non-default filter. Every other case
 * fills a title, a message and a button label, chosen per list type by six lookup methods. The
 * button forwards taps to onActionClick.
 */
package com.valsatix.android.features.jobcards.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.textview.MaterialTextView
import com.valsatix.android.R
import com.valsatix.android.design.ui.SecondaryButtonView
import com.valsatix.android.features.search.filter.DateSearchFilter
import com.valsatix.android.features.search.filter.DistanceSearchFilter
import com.valsatix.android.features.search.filter.displayName
import com.valsatix.android.pojos.SearchParams
import com.valsatix.android.pojos.jobcards.EmptyListReason
import com.valsatix.android.pojos.jobcards.JobsListType
import timber.log.Timber

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class EmptyStateCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Read when the button is tapped, not when it is bound; while it is null, taps do nothing.
     */
    @set:CallbackProp
    var onActionClick: (() -> Unit)? = null

    /**
     * Read only in the no-results search case; a null value there is logged and replaced by a
     * fixed message rather than throwing.
     */
    @set:ModelProp
    var searchParams: SearchParams? = null

    /**
     * Required: useProps throws IllegalArgumentException if this is still null when props are
     * applied.
     */
    @set:ModelProp
    var jobsListType: JobsListType? = null

    /**
     * Required in the same way as jobsListType; selects the no-results or error texts.
     */
    @set:ModelProp
    var emptyListReason: EmptyListReason? = null

    // The layout must be inflated before the child views below are looked up.
    init {
        inflate(context, R.layout.view_empty_list_state, this)
    }

    private val emptySearchContainer: View = requireViewById(R.id.emptySearchContainer)

    private val emptySearchResultsMessage: MaterialTextView = requireViewById(R.id.emptySearchResultsMessage)

    private val emptyCard: View = requireViewById(R.id.emptyCard)

    private val titleView: MaterialTextView = requireViewById(R.id.title)

    private val messageView: MaterialTextView = requireViewById(R.id.message)

    private val buttonView: SecondaryButtonView = requireViewById(R.id.button)

    /**
     * Example: keyword "nurse", a blank location and only a distance filter set give the main
     * message with "nurse" and the any-location text, followed by the filter message containing
     * the distance description and a newline.
     */
    private fun buildEmptyMessage(searchParams: SearchParams): String {
        val keyword = when {
            // A blank keyword is replaced by a resource string, so the format placeholder is never
            // filled with an empty value.
            searchParams.keyword.isNullOrBlank() -> context.getString(R.string.search_results_no_keyword)
            else -> searchParams.keyword
        }

        val location = when {
            searchParams.location.isNullOrBlank() -> context.getString(R.string.search_any_location)
            else -> searchParams.location
        }

        val emptyMessage = context.getString(R.string.search_results_empty_message, keyword, location)

        val emptyFilterMessage = StringBuilder().apply {
            // Each filter left at its default adds nothing, and each active one adds its
            // description line.
            if (searchParams.dateSearchFilter != DateSearchFilter.ANYTIME) {
                val dateFilterText = context.getString(searchParams.dateSearchFilter.description)
                append("$dateFilterText\n")
            }
            if (searchParams.distanceSearchFilter != DistanceSearchFilter.ANY_DISTANCE) {
                val distanceFilterText = context.getString(searchParams.distanceSearchFilter.description)
                append("$distanceFilterText\n")
            }
            if (searchParams.minSalary != null) {
                val salaryFilterText = context.getString(R.string.search_filter_salary_option, searchParams.minSalary)
                append(salaryFilterText)
                append('\n')
            }
            // The employment type is appended last with no trailing newline, unlike the filters
            // before it.
            searchParams.employmentType?.let {
                append(it.displayName)
            }
        }
        return StringBuilder(emptyMessage).apply {
            // When every filter is at its default the builder stays empty, and only the first
            // sentence is returned.
            if (emptyFilterMessage.isNotEmpty()) {
                // The builder is passed as a format argument, so its text fills the resource's
                // placeholder.
                val secondMessage = context.getString(R.string.search_results_empty_filter_message, emptyFilterMessage)
                append(secondMessage)
            }
        }.toString()
    }

    /**
     * Runs after every prop of a bind is set, so it sees a consistent combination of list type,
     * reason and search params.
     */
    @AfterPropsSet
    fun useProps() {
        val jobListType =
            requireNotNull(jobsListType) { "jobListType is required" }
        val emptyListReason = requireNotNull(emptyListReason) { "emptyListReason is required" }

        buttonView.setOnClick { onActionClick?.invoke() }

        // A search without results shows a summary of the search instead of the generic card.
        val isNoResultsSearch =
            jobListType == JobsListType.SEARCH_RESULTS && emptyListReason == EmptyListReason.NO_RESULTS

        // Exactly one of the two containers is visible after each bind.
        emptySearchContainer.isVisible = isNoResultsSearch
        emptyCard.isVisible = !isNoResultsSearch

        // If the reason matches none of these branches, no text is set, and the visible card keeps
        // what it held before.
        when {
            isNoResultsSearch -> {
                val params = searchParams

                // A null value is logged through Timber with an exception and then shown as a
                // generic message, so the screen still renders.
                if (params == null) {
                    Timber.e(
                        IllegalArgumentException("null search params"),
                        "searchParams are required for no results search case"
                    )
                    emptySearchResultsMessage.setText(R.string.search_results_empty_message_null_params)
                } else {
                    emptySearchResultsMessage.text = buildEmptyMessage(params)
                }
            }
            // Reached only for lists other than search results, because the search no-results case
            // is taken above; the no-results lookups therefore never reach their SEARCH_RESULTS
            // throw.
            emptyListReason == EmptyListReason.NO_RESULTS -> {
                titleView.setText(getNoResultsTitleTextResId(jobListType))
                messageView.setText(getNoResultsMessageTextResId(jobListType))
                val buttonResourceId = getNoResultsActionTextResId(jobListType)
                buttonView.text = context.getString(buttonResourceId)
            }
            // Errors use the generic card for every list type, including search results, which
            // have their own error strings.
            emptyListReason == EmptyListReason.ERROR -> {
                titleView.setText(getErrorTitleTextResId(jobListType))
                messageView.setText(getErrorMessageTextResId(jobListType))
                val buttonReasourceId = getErrorActionTextResId(jobListType)
                buttonView.text = context.getString(buttonReasourceId)
            }
        }
    }

    /**
     * The when covers every JobsListType value with no else, so adding a value stops compilation
     * until it is handled here; SEARCH_RESULTS throws because that case goes to the summary
     * container.
     */
    private fun getNoResultsTitleTextResId(type: JobsListType): Int {
        return when (type) {
            JobsListType.SUGGESTED_JOBS, JobsListType.EXPLORE -> R.string.find_jobs_empty_state_card_no_results_title
            JobsListType.SAVED_JOBS -> R.string.saved_jobs_empty_state_card_no_results_title
            JobsListType.APPLIED_JOBS -> R.string.applied_jobs_empty_state_card_no_results_title
            JobsListType.SEARCH_RESULTS -> throw IllegalArgumentException("not applicable")
        }
    }

    private fun getNoResultsMessageTextResId(type: JobsListType): Int {
        return when (type) {
            JobsListType.SUGGESTED_JOBS, JobsListType.EXPLORE -> R.string.find_jobs_empty_state_card_no_results_message
            JobsListType.SAVED_JOBS -> R.string.saved_jobs_empty_state_card_no_results_message
            JobsListType.APPLIED_JOBS -> R.string.applied_jobs_empty_state_card_no_results_message
            JobsListType.SEARCH_RESULTS -> throw IllegalArgumentException("not applicable")
        }
    }

    private fun getNoResultsActionTextResId(type: JobsListType): Int {
        return when (type) {
            JobsListType.SUGGESTED_JOBS, JobsListType.EXPLORE -> R.string.find_jobs_empty_state_card_no_results_action
            JobsListType.SAVED_JOBS -> R.string.saved_jobs_empty_state_card_no_results_action
            JobsListType.APPLIED_JOBS -> R.string.applied_jobs_empty_state_card_no_results_action
            JobsListType.SEARCH_RESULTS -> throw IllegalArgumentException("not applicable")
        }
    }

    /**
     * Unlike the no-results lookups, the error lookups return a string for every list type,
     * because errors never use the search summary.
     */
    private fun getErrorTitleTextResId(type: JobsListType): Int {
        return when (type) {
            JobsListType.SUGGESTED_JOBS, JobsListType.EXPLORE -> R.string.find_jobs_empty_state_card_error_title
            JobsListType.SAVED_JOBS -> R.string.saved_jobs_empty_state_card_error_title
            JobsListType.APPLIED_JOBS -> R.string.applied_jobs_empty_state_card_error_title
            JobsListType.SEARCH_RESULTS -> R.string.search_empty_state_card_error_title
        }
    }

    private fun getErrorMessageTextResId(type: JobsListType): Int {
        return when (type) {
            JobsListType.SUGGESTED_JOBS, JobsListType.EXPLORE -> R.string.find_jobs_empty_state_card_error_message
            JobsListType.SAVED_JOBS -> R.string.saved_jobs_empty_state_card_error_message
            JobsListType.APPLIED_JOBS -> R.string.applied_jobs_empty_state_card_error_message
            JobsListType.SEARCH_RESULTS -> R.string.search_empty_state_card_error_message
        }
    }

    private fun getErrorActionTextResId(type: JobsListType): Int {
        return when (type) {
            JobsListType.SUGGESTED_JOBS, JobsListType.EXPLORE -> R.string.find_jobs_empty_state_card_error_action
            JobsListType.SAVED_JOBS -> R.string.saved_jobs_empty_state_card_error_action
            JobsListType.APPLIED_JOBS -> R.string.applied_jobs_empty_state_card_error_action
            JobsListType.SEARCH_RESULTS -> R.string.search_jobs_empty_state_card_error_action
        }
    }
}
