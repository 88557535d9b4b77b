/*
 * The account screen's contract: the view model renders State through IntlBaseView and subscribes
 * to these streams. They cover resume upload and replacement, the overflow menu, bottom navigation
 * and info card taps.
 */
package com.valsatix.android.international.features.account

import com.valsatix.android.international.common.IntlBaseView
import com.valsatix.android.international.features.home.HomeScreen
import com.valsatix.android.international.model.IntlActivityResult
import io.reactivex.Observable

/**
 * Event streams that the account screen emits for the view model to subscribe to.
 */
interface IntlAccountUi : IntlBaseView<State> {

    val onResumeEvents: Observable<Unit>

    val uploadResumeClicks: Observable<Unit>

    val replaceResumeClicks: Observable<Unit>

    /**
     * Carries an Integer id identifying which overflow menu entry was clicked.
     */
    val overflowMenuClicks: Observable<Int>

    /**
     * Emits results that come back from document-picking activities.
     */
    val receivedDocuments: Observable<IntlActivityResult>

    /**
     * Emits the HomeScreen tab picked in the bottom navigation.
     */
    val bottomNavSelections: Observable<HomeScreen>

    val infoCardClicks: Observable<Unit>
}
