/*
 * The search screen's contract: keyword and location text, plus search, my-location, up and recent
 * search taps, flow to the view model, which renders State.
 */
package com.valsatix.android.international.features.search

import com.valsatix.android.international.common.IntlBaseView
import com.valsatix.model.partnersearch.PartnerSearchParams
import io.reactivex.Observable

/**
 * Event streams the search screen exposes to its view model; each getter never returns null.
 */
interface IntlSearchUi : IntlBaseView<State> {

    val keywordChanges: Observable<String>

    val locationChanges: Observable<String>

    val searchClicks: Observable<Unit>

    val myLocationClicks: Observable<Unit>

    /**
     * Emits on every resume so the view model can refresh state such as recent searches.
     */
    val onResumeEvents: Observable<Unit>

    val upClicks: Observable<Unit>

    /**
     * Emits the saved search parameters of a tapped recent search entry.
     */
    val recentSearchItemClicks: Observable<PartnerSearchParams>
}
