/*
 * Drives the international job search results screen: it pages through partner search results,
 * rebuilds the result list and offers filters and a zip alert signup. Search parameters and paging
 * status live in two BehaviorSubjects. Each new parameter set restarts paging at the first page,
 * and each status with more results appends a loading row and fetches that page. Each response
 * replaces the header, appends its jobs and decides whether to show the zip alert prompt. bindView
 * must run before view events are handled, and it seeds the email stream from stored personal
 * info.
 */
package com.valsatix.android.international.features.searchresults

import android.app.Activity
import android.content.Intent
import androidx.annotation.StringRes
import com.valsatix.android.R
import com.valsatix.android.international.app.IntlPreferencesManager
import com.valsatix.android.international.common.IntlBaseActivity
import com.valsatix.android.international.common.IntlBaseViewModel
import com.valsatix.android.international.common.IntlNavigator
import com.valsatix.android.international.common.JOB_DETAILS_FROM_SEARCH_REQUEST_CODE
import com.valsatix.android.international.common.intlError
import com.valsatix.android.international.common.trimExtraSpaces
import com.valsatix.android.international.features.searchresults.adapter.IntlSearchResultHeaderItem
import com.valsatix.android.international.features.searchresults.adapter.IntlSearchResultItem
import com.valsatix.android.international.features.searchresults.adapter.IntlSearchResultJobItem
import com.valsatix.android.international.features.searchresults.adapter.IntlSearchResultLoadMoreItem
import com.valsatix.android.international.model.HideKeyboardEffect
import com.valsatix.android.international.model.IntlActivityResult
import com.valsatix.android.international.model.IntlError
import com.valsatix.android.international.model.IntlPersonalInfo
import com.valsatix.android.international.model.IntlSnackType
import com.valsatix.android.international.model.SingleChoiceListDialogEffect
import com.valsatix.android.international.model.SnackEffect
import com.valsatix.android.international.repository.resource.IntlSearchResource
import com.valsatix.android.international.repository.resource.IntlZipAlertsResource
import com.valsatix.android.international.tracking.FilterDateTap
import com.valsatix.android.international.tracking.FilterDistanceTap
import com.valsatix.android.international.tracking.IntlTracker
import com.valsatix.android.international.tracking.PageView
import com.valsatix.android.international.tracking.ZipAlertsAlertCreate
import com.valsatix.android.international.tracking.ZipAlertsModalTrigger
import com.valsatix.android.utils.extension.isValidEmail
import com.valsatix.model.partnersearch.PartnerJob
import com.valsatix.model.partnersearch.PartnerSearchParams
import com.valsatix.model.partnersearch.PartnerSearchResponse
import com.valsatix.model.partnersearch.filters.PartnerSearchDateFilter
import com.valsatix.model.partnersearch.filters.PartnerSearchDistanceFilter
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

/**
 * Takes the intent, activity and navigator as assisted arguments, with the tracker, resources and
 * preferences injected, and exposes state to an IntlSearchResultsUi through the base view model's
 * update and trigger.
 */
class IntlSearchResultsViewModel @AssistedInject constructor(
    @Assisted intent: Intent,
    @Assisted activity: IntlBaseActivity,
    @Assisted private val navigator: IntlNavigator,
    internal val tracker: IntlTracker,
    private val searchResource: IntlSearchResource,
    private val preferencesManager: IntlPreferencesManager,
    private val zipAlertsResource: IntlZipAlertsResource,
) : IntlBaseViewModel<IntlSearchResultsUi, State>(State()) {

    /**
     * The intent must carry the "search_params" extra, otherwise construction throws; these are
     * the initial parameters that zip alert creation and the title use.
     */
    private val searchParams = intent.getParcelableExtra<PartnerSearchParams>("search_params")!!
    /**
     * Holds the current parameters; every emission, including filter changes, restarts the search.
     */
    private val searchParamsSubject = BehaviorSubject.create<PartnerSearchParams>()
    /**
     * Holds the current page and whether more pages exist; each emission that still has more
     * results starts a page fetch.
     */
    private val searchStatusSubject = BehaviorSubject.create<IntlSearchStatus>()
    /**
     * Latest typed or stored email; create alert clicks are dropped until this has a value.
     */
    private val emailSubject = BehaviorSubject.create<String>()
    /**
     * Holds only the in-flight page requests, so a restart can cancel them without touching other
     * subscriptions; adding it to disposables disposes it with them.
     */
    private val searchDisposables = CompositeDisposable().also { disposables += it }

    private val countrySuffix = activity.getString(R.string.intl_zip_alerts_country_suffix)

    init {
        tracker.track(PageView("jobs-search"))

        // This must subscribe before the parameter stream below, so its withLatestFrom already has
        // the new params when restartSearch emits the first-page status.
        disposables += searchStatusSubject
            .withLatestFrom(searchParamsSubject) { status, params ->
                if (!status.hasMoreResults) return@withLatestFrom

                update { s -> s.copy(items = s.items.addLoadingIndicator()) }
                performSearch(status, params)
            }
            .subscribe()

        disposables += searchParamsSubject
            .doOnNext(::restartSearch)
            .subscribe()

        searchParamsSubject.onNext(searchParams)
    }

    private fun restartSearch(params: PartnerSearchParams) {
        // Cancels page requests for the old parameters so their responses can't be appended to the
        // new list.
        searchDisposables.clear()
        update { s -> s.copy(items = emptyList()) }
        // Resets paging to START_PAGE with more results assumed, which triggers the first fetch.
        searchStatusSubject.onNext(IntlSearchStatus(START_PAGE, true))
    }

    private fun appendCountrySuffix(location: String): String {
        // A location that already ends with the suffix, in any letter case, is returned unchanged,
        // so the suffix is never doubled.
        return if (location.endsWith(countrySuffix, ignoreCase = true)) {
            location
        } else {
            "$location$countrySuffix"
        }
    }

    private fun IntlSearchResultsUi.bindActivityResults() {
        activityResults
            .doOnNext(::handleActivityResult)
            .subscribe()
    }

    private fun handleActivityResult(result: IntlActivityResult) {
        // 10002 is the request code used when opening job details for a ZipApply job
        if (result.requestCode == JOB_DETAILS_FROM_SEARCH_REQUEST_CODE && result.resultCode == Activity.RESULT_OK) {
            trigger(SnackEffect(IntlSnackType.SUCCESS, R.string.intl_job_apply_success_message))
        }
    }

    private fun IntlSearchResultsUi.bindErrorRetry() {
        errorRetryClicks
            .doOnNext(::retryLastSearch)
            .subscribe()
    }

    private fun retryLastSearch(unit: Unit) {
        // Re-emits the last status unchanged, which refetches that same page only if it still has
        // more results; nothing happens before the first status.
        searchStatusSubject.value?.run { searchStatusSubject.onNext(this) }
    }

    private fun IntlSearchResultsUi.bindFilterClicks() {
        dateFilterClicks
            .withLatestFrom(searchParamsSubject) { _, params ->
                trigger(SingleChoiceListDialogEffect(
                    R.string.intl_search_filter_date,
                    PartnerSearchDateFilter.displayStringResList,
                    params.date.ordinal,
                    null
                ))
            }
            .subscribe()

        distanceFilterClicks
            .withLatestFrom(searchParamsSubject) { _, params ->
                trigger(SingleChoiceListDialogEffect(
                    R.string.intl_search_filter_distance,
                    PartnerSearchDistanceFilter.displayStringResList,
                    params.distance.ordinal,
                    null
                ))
            }
            .subscribe()

        dateFilterSelections
            .withLatestFrom(searchParamsSubject) { position, searchParams ->
                val dateFilter = PartnerSearchDateFilter.values()[position]
                tracker.track(FilterDateTap(dateFilter))
                // Emitting new params restarts the search from the first page with an empty list.
                searchParamsSubject.onNext(searchParams.copy(date = dateFilter))
            }
            .subscribe()

        distanceFilterSelections
            .withLatestFrom(searchParamsSubject) { position, searchParams ->
                val distanceFilter = PartnerSearchDistanceFilter.values()[position]
                tracker.track(FilterDistanceTap(distanceFilter))
                // As with the date filter, only distance changes and paging restarts.
                searchParamsSubject.onNext(searchParams.copy(distance = distanceFilter))
            }
            .subscribe()
    }

    private fun IntlSearchResultsUi.bindLoadMore() {
        loadMoreEvents
            .withLatestFrom(searchStatusSubject) { _, status ->
                if (status.hasMoreResults) {
                    searchStatusSubject.onNext(status.copy(page = status.page + 1))
                }
            }
            .subscribe()

        // Each job click first records the page view, then navigates.
        jobItemClicks
            .doOnNext(::trackJobShown)
            .doOnNext(::openJobDetails)
            .subscribe()
    }

    private fun trackJobShown(item: IntlSearchResultJobItem) {
        tracker.track(PageView("jobs-show"))
    }

    private fun openJobDetails(item: IntlSearchResultJobItem) {
        navigateToJob(item.job)
    }

    private fun IntlSearchResultsUi.bindZipAlerts() {
        closeZipAlertClicks
            .doOnNext { markZipAlertsDismissed() }
            .doOnNext { hideZipAlerts() }
            .subscribe()
            .addTo(disposables)

        emailChanges
            .doOnNext { pushEmail(it) }
            .subscribe()
            .addTo(disposables)

        emailChanges
            .map { isEmailValid(it) }
            .doOnNext{ updateEmailValidity(it) }
            .subscribe()
            .addTo(disposables)

        createAlertClicks
            .withLatestFrom(emailSubject) { _, email ->
                if (email.isValidEmail()) {
                    val trimmedEmail = email.trimExtraSpaces()
                    createZipAlert(trimmedEmail)
                    savePersonalInfoEmail(trimmedEmail)

                    update { s -> s.copy(showZipAlerts = false) }

                    trigger(HideKeyboardEffect)
                }
            }
            .subscribe()
            .addTo(disposables)

    }

    private fun markZipAlertsDismissed() {
        // Closing the prompt counts as an action, so shouldShowZipAlerts stays false on later
        // searches.
        preferencesManager.hasUserTakenZipAlertsAction = true
    }

    private fun hideZipAlerts() {
        update { s -> s.copy(showZipAlerts = false) }
    }

    private fun pushEmail(s: String) {
        emailSubject.onNext(s)
    }

    /**
     * Each email change is validated separately from being stored, so the error shows while
     * typing.
     */
    private fun isEmailValid(email: String) = email.isValidEmail()

    private fun updateEmailValidity(valid: Boolean) {
        // A valid email leaves this null, which clears any earlier error.
        var emailError: Int? = null
        if (!valid) {
            emailError = R.string.intl_personal_info_email_error
        }
        update { s -> s.copy(emailError = emailError) }
    }

    private fun navigateToJob(job: PartnerJob) {
        // ZipApply jobs with an id open in-app details for a result, which handleActivityResult
        // turns into a success snack.
        if (job.isZipApply && job.jbioId != null) {
            navigator.goToJobDetailsForResult(job.jbioId!!, job.url, JOB_DETAILS_FROM_SEARCH_REQUEST_CODE)
        } else if (job.isZipApply && job.jbioId == null) {
            // A ZipApply job without an id is logged as an error and then opened like a normal job
            // in a custom tab.
            Timber.e(IllegalArgumentException("INTL_ERROR_ZIPAPPLY_JOB_WITH_NO_JBIO_ID, job: $job"))
            navigator.goToCustomTab(job.url)
        } else {
            navigator.goToCustomTab(job.url)
        }
    }

    private fun savePersonalInfoEmail(email: String) {
        // Only the email changes; other stored personal info fields are kept, or defaults are used
        // if none exist.
        val personalInfo = preferencesManager.personalInfo ?: IntlPersonalInfo()
        preferencesManager.personalInfo = personalInfo.copy(email = email)
    }

    private fun performSearch(status: IntlSearchStatus, params: PartnerSearchParams) {
        // The request runs on the IO scheduler, results arrive on the main thread, and the
        // subscription lives in searchDisposables so a restart can cancel it.
        searchDisposables += searchResource.search(status.page, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { res -> markNoMoreResults(status, res) }
            .subscribe({
                applySearchResponse(params, status, it)
            }, ::handleSearchError)
    }

    private fun markNoMoreResults(status: IntlSearchStatus, res: PartnerSearchResponse) {
        // A page with fewer than 50 jobs is the last one
        if (res.jobs.size < 50) {
            // The emission ends paging: later load more events and retries see hasMoreResults
            // false.
            searchStatusSubject.onNext(status.copy(hasMoreResults = false))
        }
    }

    private fun applySearchResponse(
        params: PartnerSearchParams,
        status: IntlSearchStatus,
        res: PartnerSearchResponse
    ) {
        // For page 2, [header, jobs 1..n, loading row] loses the loading row, gets a fresh header
        // at index 0 and then gets the new jobs appended; on page 1 the list is just the loading
        // row, so it ends up as header plus jobs.
        update { s ->
            var items = s.items.removeLoadingIndicatorIfPresent()
            items = items.updateHeader(res.totalJobs, params)
            items = items.addJobs(res.jobs)

            // The tracker fires inside the update whenever the prompt is shown, so each qualifying
            // first-page response tracks a trigger.
            val showZipAlerts = shouldShowZipAlerts(status.page, params)
            if (showZipAlerts) {
                tracker.track(ZipAlertsModalTrigger())
            }

            s.copy(
                items = items,
                error = null,
                showZipAlerts = showZipAlerts,
                keyword = params.keyword,
                location = params.location,
            )
        }
    }

    private fun handleSearchError(e: Throwable) {
        Timber.e(e, "INTL_SEARCH_ERROR")
        // The loading row is removed so the list ends with real items while the error is shown.
        update { s ->
            s.copy(items = s.items.removeLoadingIndicatorIfPresent(), error = e.intlError())
        }
    }

    internal fun shouldShowZipAlerts(searchPage: Int, params: PartnerSearchParams): Boolean {
        // The prompt is shown only for the first page, with both keyword and location non-empty,
        // and only if the user has neither dismissed it nor created an alert.
        return searchPage == START_PAGE
            && !params.keyword.isNullOrEmpty()
            && !params.location.isNullOrEmpty()
            && !preferencesManager.hasUserTakenZipAlertsAction
    }

    private fun createZipAlert(email: String) {
        // Uses the parameters from the intent; nothing is sent unless both keyword and location
        // are present.
        if (searchParams.keyword != null && searchParams.location != null) {
            zipAlertsResource.createAlert(
                email,
                searchParams.keyword!!,
                appendCountrySuffix(searchParams.location!!)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { trackZipAlertCreated() }
                .doOnComplete { markZipAlertsActionTaken() }
                .subscribe(::onZipAlertCreated, ::handleZipAlertError)
                .addTo(disposables)
        }
    }

    private fun trackZipAlertCreated() {
        tracker.track(ZipAlertsAlertCreate())
    }

    private fun markZipAlertsActionTaken() {
        preferencesManager.hasUserTakenZipAlertsAction = true
    }

    private fun onZipAlertCreated() {
        // Nothing to do on success
    }

    private fun handleZipAlertError(e: Throwable) {
        // Only generic errors are logged; every other error kind is ignored.
        when (e.intlError()) {
            IntlError.GENERIC -> Timber.e(e, "INTL_ERROR_ZIP_ALERTS_CREATE")
            // silently handle other errors
            else -> Unit
        }
    }

    override fun bindView(view: IntlSearchResultsUi) {
        super.bindView(view)

        view.setTitle(searchParams)
        // A stored email prefills the field and seeds emailSubject, so create alert works without
        // retyping.
        preferencesManager.personalInfo?.run {
            email?.let {
                view.setZipAlertsEmail(it)
                emailSubject.onNext(it)
            }
        }

        view.bindLoadMore()
        view.bindFilterClicks()
        view.bindErrorRetry()
        view.bindActivityResults()
        view.bindZipAlerts()
    }

    companion object {
        const val START_PAGE = 1
    }
}

/**
 * Appends one job row per job, keeping their order.
 */
fun List<IntlSearchResultItem>.addJobs(jobs: List<PartnerJob>): List<IntlSearchResultItem> =
    this + jobs.map { IntlSearchResultJobItem(it) }

fun List<IntlSearchResultItem>.addLoadingIndicator(): List<IntlSearchResultItem> =
    this + IntlSearchResultLoadMoreItem

/**
 * Only a trailing loading row is removed; a list without one is returned unchanged.
 */
fun List<IntlSearchResultItem>.removeLoadingIndicatorIfPresent(): List<IntlSearchResultItem> =
    if (this.lastOrNull() is IntlSearchResultLoadMoreItem) this.dropLast(1)
    else this

// Replaces the first item with a fresh header for the given result count and params
fun List<IntlSearchResultItem>.updateHeader(
    resultCount: Int,
    params: PartnerSearchParams
): List<IntlSearchResultItem> {
    val updatedItem = IntlSearchResultHeaderItem(resultCount, params)
    // On an empty list drop(1) yields nothing, so the header simply becomes the only item.
    return listOf<IntlSearchResultItem>(updatedItem) + this.drop(1)
}

/**
 * Maps a [PartnerSearchDateFilter] to its display string resource
 */
@get:StringRes
val PartnerSearchDateFilter.displayStringResId: Int get() = when (this) {
    PartnerSearchDateFilter.ANYTIME -> R.string.intl_search_filter_date_any
    PartnerSearchDateFilter.WITHIN_1 -> R.string.intl_search_filter_date_1
    PartnerSearchDateFilter.WITHIN_5 -> R.string.intl_search_filter_date_5
    PartnerSearchDateFilter.WITHIN_10 -> R.string.intl_search_filter_date_10
    PartnerSearchDateFilter.WITHIN_30 -> R.string.intl_search_filter_date_30
}

/**
 * Maps a [PartnerSearchDistanceFilter] to its display string resource
 */
@get:StringRes
val PartnerSearchDistanceFilter.displayStringResId: Int get() = when (this) {
    PartnerSearchDistanceFilter.ANYWHERE -> R.string.intl_search_filter_distance_any
    PartnerSearchDistanceFilter.WITHIN_5 -> R.string.intl_search_filter_distance_within_5
    PartnerSearchDistanceFilter.WITHIN_10 -> R.string.intl_search_filter_distance_within_10
    PartnerSearchDistanceFilter.WITHIN_25 -> R.string.intl_search_filter_distance_within_25
    PartnerSearchDistanceFilter.WITHIN_50 -> R.string.intl_search_filter_distance_within_50
    PartnerSearchDistanceFilter.WITHIN_100 -> R.string.intl_search_filter_distance_within_100
}

/**
 * Follows values() order, so each list index equals the filter's ordinal, which the dialog's
 * selected position relies on.
 */
val PartnerSearchDateFilter.Companion.displayStringResList: List<Int>
    get() = PartnerSearchDateFilter.values().map(PartnerSearchDateFilter::displayStringResId)

/**
 * Same ordering rule as the date list, for distance filters.
 */
val PartnerSearchDistanceFilter.Companion.displayStringResList: List<Int>
    get() = PartnerSearchDistanceFilter.values().map(PartnerSearchDistanceFilter::displayStringResId)
