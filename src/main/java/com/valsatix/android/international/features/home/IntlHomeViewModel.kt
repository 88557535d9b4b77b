/*
 * Drives the international home screen. It loads recent searches from storage into State once at
 * construction and again on every resume event. It also turns the view's click and navigation
 * streams into tracker calls and navigator actions.
 */
package com.valsatix.android.international.features.home

import com.valsatix.android.international.common.IntlBaseViewModel
import com.valsatix.android.international.common.IntlNavigator
import com.valsatix.android.international.tracking.AccountNavTap
import com.valsatix.android.international.tracking.IntlTracker
import com.valsatix.android.international.tracking.RecentSearchTap
import com.valsatix.android.utils.partnersearch.recentsearches.RecentSearchesStorage
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class IntlHomeViewModel @AssistedInject constructor(
    @Assisted private val navigator: IntlNavigator,
    private val recentSearchesStorage: RecentSearchesStorage,
    private val tracker: IntlTracker,
) : IntlBaseViewModel<IntlHomeUi, State>(State()) {

    init {
        refreshRecentSearches()
    }

    private fun refreshRecentSearches() {
        // Reads storage on the calling thread, then replaces only the recentSearches field and
        // keeps the rest of State.
        val recentSearches = recentSearchesStorage.recentSearches
        update { state ->
            state.copy(recentSearches = recentSearches)
        }
    }

    private fun IntlHomeUi.bindResumeEvents() {
        onResumeEvents.doOnNext { refreshRecentSearches() }.subscribe()
    }

    private fun IntlHomeUi.bindNavigationClicks() {
        searchBarClicks.doOnNext {
            navigator.goToSearch()
        }.subscribe()
        ctaClicks.doOnNext {
            navigator.goToSearch()
        }.subscribe()
        // Only ACCOUNT acts: it is tracked, the account screen is opened, then this screen is
        // closed; JOB_SEARCH selections do nothing here.
        bottomNavSelections.doOnNext {
            if (it == HomeScreen.ACCOUNT) {
                tracker.track(AccountNavTap)
                navigator.goToAccount()
                navigator.close()
            }
        }.subscribe()
    }

    private fun IntlHomeUi.bindRecentSearchClicks() {
        // Each clicked item is tracked before navigation, and the item's own search params are
        // passed to the results screen.
        recentSearchItemClicks.doOnNext { tracker.track(RecentSearchTap) }
            .doOnNext { navigator.goToSearchResults(it) }
            .subscribe()
    }

    override fun bindView(view: IntlHomeUi) {
        super.bindView(view)
        view.bindNavigationClicks()
        view.bindRecentSearchClicks()
        view.bindResumeEvents()
    }
}
