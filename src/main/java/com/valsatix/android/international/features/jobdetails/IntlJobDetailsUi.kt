/*
 * The job details screen's contract: it renders State and reports apply taps, error retries and
 * returned activity results.
 */
package com.valsatix.android.international.features.jobdetails

import com.valsatix.android.international.common.IntlBaseView
import com.valsatix.android.international.model.IntlActivityResult
import io.reactivex.Observable

/**
 * Screen contract. Each observable is a stream of user or system events for the view model to
 * subscribe to, and Unit streams carry no data, only the fact that the event happened.
 */
interface IntlJobDetailsUi : IntlBaseView<State> {

    /**
     * Activity results delivered to this screen.
     */
    val activityResults: Observable<IntlActivityResult>

    val applyClicks: Observable<Unit>

    val errorRetryClicks: Observable<Unit>
}
