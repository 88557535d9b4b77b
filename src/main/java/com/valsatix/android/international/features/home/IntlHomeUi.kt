/*
 * The home screen's contract: State goes in through IntlBaseView. Search bar, bottom navigation,
 * recent search, call-to-action and resume events come out.
 */
package com.valsatix.android.international.features.home

import com.valsatix.android.international.common.IntlBaseView
import com.valsatix.model.partnersearch.PartnerSearchParams
import io.reactivex.Observable

/**
 * Event streams from the home screen that the view model consumes.
 */
interface IntlHomeUi : IntlBaseView<State> {

    val searchBarClicks: Observable<Unit>

    /**
     * Emits the tab chosen in the bottom navigation.
     */
    val bottomNavSelections: Observable<HomeScreen>

    /**
     * Emits the stored search parameters of the recent-search entry that was tapped.
     */
    val recentSearchItemClicks: Observable<PartnerSearchParams>

    val ctaClicks: Observable<Unit>

    val onResumeEvents: Observable<Unit>
}
