/*
 * The search results screen's contract. Job taps, paging, date and distance filters, job alert
 * creation and retries flow out as streams. State, the title and the alert email are pushed in.
 */
package com.valsatix.android.international.features.searchresults

import com.valsatix.android.international.common.IntlBaseView
import com.valsatix.android.international.features.searchresults.adapter.IntlSearchResultJobItem
import com.valsatix.android.international.model.IntlActivityResult
import com.valsatix.model.partnersearch.PartnerSearchParams
import io.reactivex.Observable

/**
 * Contract between the search results screen and its view model: event streams going in, plus
 * setters for title and alert email.
 */
interface IntlSearchResultsUi : IntlBaseView<State> {

    val jobItemClicks: Observable<IntlSearchResultJobItem>

    /**
     * Emits when the list asks for the next page.
     */
    val loadMoreEvents: Observable<Unit>

    /**
     * Taps on the date filter control; the option picked arrives on dateFilterSelections.
     */
    val dateFilterClicks: Observable<Unit>

    val distanceFilterClicks: Observable<Unit>

    /**
     * Emits the chosen date filter option as an integer; the meaning of its values is defined by the
     * view model.
     */
    val dateFilterSelections: Observable<Int>

    /**
     * Emits the chosen distance filter option as an integer, interpreted the same way as the date
     * selection.
     */
    val distanceFilterSelections: Observable<Int>

    val createAlertClicks: Observable<Unit>

    val errorRetryClicks: Observable<Unit>

    val activityResults: Observable<IntlActivityResult>

    val closeZipAlertClicks: Observable<Unit>

    /**
     * Accepts null to leave the email field without a value.
     */
    fun setZipAlertsEmail(email: String?)

    /**
     * The title is built from the search parameters.
     */
    fun setTitle(partnerSearchParams: PartnerSearchParams)

    /**
     * Emits the alert email field's text as it changes.
     */
    val emailChanges: Observable<String>
}
