/*
 * Drives a search screen. The view's keyword and location input streams fold into a
 * BehaviorSubject that holds the current PartnerSearchParams. A search click takes the latest
 * params, saves them to recent searches when the keyword or location is non-blank, and then
 * navigates to results. A my-location tap asks for coarse location permission, reads the last
 * fused location and reverse-geocodes it into State.location or a string-resource error. Recent
 * searches are loaded into State at construction and again on each resume event, and bindView
 * wires all view streams.
 */
package com.valsatix.android.international.features.search

import android.annotation.SuppressLint
import android.location.Geocoder
import android.location.Location

import com.google.android.gms.location.FusedLocationProviderClient
import com.valsatix.android.R
import com.valsatix.android.international.common.IntlBaseViewModel
import com.valsatix.android.international.common.IntlNavigator
import com.valsatix.android.international.tracking.IntlTracker
import com.valsatix.android.international.tracking.RecentSearchTap
import com.valsatix.android.shared.utils.trimRepeatedWhitespace
import com.valsatix.android.utils.partnersearch.recentsearches.RecentSearchesStorage
import com.valsatix.android.utils.permission.Permission
import com.valsatix.android.utils.permission.PermissionListener
import com.valsatix.android.utils.permission.PermissionManager
import com.valsatix.model.partnersearch.PartnerSearchParams

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject

class IntlSearchViewModel @AssistedInject constructor(
    @Assisted private val navigator: IntlNavigator,
    @Assisted private val permissionManager: PermissionManager,
    @Assisted private val fusedLocationClient: FusedLocationProviderClient,
    @Assisted private val geocoder: Geocoder,
    private val recentSearchesStorage: RecentSearchesStorage,
    private val tracker: IntlTracker,
) : IntlBaseViewModel<IntlSearchUi, State>(State()) {

    /**
     * Seeded with empty params in init, because withLatestFrom drops source emissions until this
     * subject has a value, so the first keystroke or search click would otherwise be lost.
     */
    private val paramsSubject: BehaviorSubject<PartnerSearchParams> = BehaviorSubject.create()

    init {
        paramsSubject.onNext(PartnerSearchParams())
        refreshRecentSearches()
    }

    private fun refreshRecentSearches() {
        val recentSearches = recentSearchesStorage.recentSearches
        update { it.copy(recentSearches = recentSearches) }
    }

    /**
     * A non-null address replaces location and clears any earlier error; otherwise location is
     * cleared and the error resource from the pair is stored.
     */
    private fun reverseGeocodeLocation(location: Location?) {
        val result = reverseGeocode(geocoder, location)
        update { state ->
            result.first
                ?.run { state.copy(location = this, locationError = null) }
                ?: state.copy(location = null, locationError = result.second)
        }
    }

    private fun IntlSearchUi.bindNavigationClicks() {
        upClicks.doOnNext(::closeOnUpClick).subscribe()
        myLocationClicks.doOnNext(::onMyLocationClicked).subscribe()
    }

    private fun closeOnUpClick(any: Unit) = navigator.close()

    private fun onMyLocationClicked(any: Unit) = permissionManager.request(Permission.ACCESS_COARSE_LOCATION, object : PermissionListener {
        @SuppressLint("MissingPermission")
        override fun onGranted(permission: Permission) {
            // The last location can arrive as null, which reverseGeocode turns into the
            // not-available error.
            fusedLocationClient.lastLocation.addOnSuccessListener { reverseGeocodeLocation(it) }
        }

        override fun onDenied(permission: Permission) {
            // Denial shows the same error resource as a null location, and any earlier address is
            // cleared.
            update { it.copy(location = null, locationError = R.string.intl_search_results_gps_location_not_available) }
        }
    })

    private fun IntlSearchUi.bindResumeEvents() {
        onResumeEvents.doOnNext(::refreshOnResume).subscribe()
    }

    private fun refreshOnResume(any: Unit) {
        refreshRecentSearches()
    }

    private fun IntlSearchUi.bindSearchClicks() {
        searchClicks.withLatestFrom(paramsSubject) { _, params ->
            when {
                // A keyword wins over a location, so keyword plus location is saved once through
                // this branch; for example, a blank keyword with location "Paris" is saved by the
                // next branch.
                params.keyword.isNullOrBlank().not() -> recentSearchesStorage.add(params) // Keyword && (Keyword + location)
                params.location.isNullOrBlank().not() -> recentSearchesStorage.add(params) // location without keyword
                else -> Unit /* else we do not save */
            }
            // Runs whichever branch matched, so even empty params open the results screen.
            navigator.goToSearchResults(params)
            Unit
        }.subscribe()

        disposables += recentSearchItemClicks
            .doOnNext(::trackRecentSearchTap)
            .doOnNext(::openRecentSearch)
            .subscribe()
    }

    private fun trackRecentSearchTap(partnerSearchParams: PartnerSearchParams) {
        tracker.track(RecentSearchTap)
    }

    private fun openRecentSearch(partnerSearchParams: PartnerSearchParams) {
        navigator.goToSearchResults(partnerSearchParams)
    }

    private fun IntlSearchUi.bindInputChanges() {
        // Each change copies the latest params and replaces only its own field, so keyword edits
        // keep the location and the reverse.
        keywordChanges.withLatestFrom(paramsSubject) { keywordText, params ->
            paramsSubject.onNext(params.copy(keyword = keywordText.trimRepeatedWhitespace()))
        }.subscribe()

        locationChanges.withLatestFrom(paramsSubject) { locationText, params ->
            paramsSubject.onNext(params.copy(location = locationText.trimRepeatedWhitespace()))
        }.subscribe()
    }

    /**
     * The base binding runs first, and then every input, click and resume stream of the view is
     * subscribed.
     */
    override fun bindView(view: IntlSearchUi) {
        super.bindView(view)
        with(view) {
            bindInputChanges()
            bindSearchClicks()
            bindNavigationClicks()
            bindResumeEvents()
        }
    }
}
