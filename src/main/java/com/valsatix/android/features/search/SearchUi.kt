/*
 * Defines the search screen's view contract for an MVI setup. User input is exposed as Observable
 * streams that a presenter subscribes to, covering navigation clicks, keyword and location text,
 * focus and clear actions, suggestion and recent-search picks, happy/sad prompt responses,
 * state-bundle events and result scroll changes. Rendering of SearchUiState comes from BaseView,
 * and snack messages come from RxSnackUi. The imperative methods cover one-off actions such as
 * filling or focusing fields, toasts, dialogs, finishing the activity and restarting the app.
 */
package com.valsatix.android.features.search

import android.os.Bundle
import com.afollestad.materialdialogs.MaterialDialog
import com.valsatix.android.app.core.mvi.BaseView
import com.valsatix.android.app.core.mvi.RxSnackUi
import com.valsatix.android.features.search.recyclerview.adapter.LocationSuggestionItem
import com.valsatix.android.features.search.recyclerview.viewholder.KeywordSuggestion
import com.valsatix.android.pojos.SearchParams
import io.reactivex.Observable

interface SearchUi : BaseView<SearchUiState>, RxSnackUi {
    val upClicks: Observable<Unit>
    val backClicks: Observable<Unit>
    val searchClicks: Observable<Unit>

    val keywordChanges: Observable<String>
    val keywordFocus: Observable<Boolean>
    val keywordClearClicks: Observable<Unit>

    val locationChanges: Observable<String>
    val locationFocus: Observable<Boolean>
    val locationClearClicks: Observable<Unit>

    val recentSearchItemClicks: Observable<SearchParams>
    val locationSuggestionClicks: Observable<LocationSuggestionItem>
    val keywordSuggestionClicks: Observable<KeywordSuggestion>

    val happySadPositiveClicks: Observable<Unit>
    val happySadNegativeClicks: Observable<Unit>
    val happySadCloseClicks: Observable<Unit>
    val saveStateEvents: Observable<Bundle>
    val restoreStateEvents: Observable<Bundle>
    val collapsedTextClicks: Observable<Unit>
    val searchResultscrollStateChanges: Observable<Int>

    fun finishActivity()
    /**
     * The detail argument is optional and defaults to null when a caller gives only the location.
     */
    fun setLocation(location: String, detail: String? = null)
    fun setKeyword(keyword: String)
    fun focusLocation()
    fun focusKeyword()
    fun restartApp(reason: String?)

    fun showToast(message: String)
    /**
     * The callback receives the user's single choice from the listed items.
     */
    fun showDismissDialog(title: String, items: List<String>, callback: MaterialDialog.ListCallbackSingleChoice)
}
