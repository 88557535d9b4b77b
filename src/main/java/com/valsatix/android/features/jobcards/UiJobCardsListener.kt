/*
 * Extends UiJobListener with list-level callbacks. horizontalSectionFetchMore and onFilterClick
 * have empty default bodies, so screens without carousels or filters need not override them, while
 * vertical paging must be implemented.
 */
package com.valsatix.android.features.jobcards

import com.valsatix.android.features.jobui.UiJobListener
import com.valsatix.android.features.login.LoginResult
import com.valsatix.android.features.web.MawiRequest
import com.valsatix.android.pojos.checkin.Resolution

/**
 * Taps on a list of job cards: its cards (UiJobListener), its empty and error states, paging,
 * and the results the list's screen gets back (sign-in, web screening, profile check-in).
 */
interface UiJobCardsListener : UiJobListener {
    fun onSearchClick()

    fun onRetryClick()

    fun onUploadResumeClick()

    fun onLoginResult(result: LoginResult)

    fun onMawiResult(result: String, request: MawiRequest)

    fun onProfileInfoCheckinComplete(resolution: Resolution?, listingVersionKey: String?)

    /**
     * Fetches the next page of the list, from where requestToken marks.
     */
    fun verticalSectionFetchMore(requestToken: String)

    /**
     * Fetches the next page of a carousel; lists without carousels ignore it.
     */
    fun horizontalSectionFetchMore(requestToken: String) {}

    /**
     * No-op by default, for lists that show no filters.
     */
    fun onFilterClick(filterType: FilterType) {}
}
