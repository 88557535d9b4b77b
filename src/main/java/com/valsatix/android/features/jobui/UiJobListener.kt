/*
 * Callbacks for taps on one job. The view, primary-action and actions-menu taps pass the whole
 * UiJob, save and dismiss pass only the job's listingVersionKey, and the remaining callbacks pass
 * nothing.
 */
package com.valsatix.android.features.jobui

import com.valsatix.android.pojos.UiJob

/**
 * Taps on one job as a card or a page shows it. The grade taps have no effect unless a screen
 * shows the qualification grade.
 */
interface UiJobListener {
    fun onViewClick(uiJob: UiJob)

    fun onPrimaryActionClick(uiJob: UiJob)

    fun onSaveClick(listingVersionKey: String)

    fun onDismissClick(listingVersionKey: String)

    fun onJobActionsClick(uiJob: UiJob)

    fun onJobActionsDismiss()

    fun onPayEstimateClick()

    /**
     * The empty bodies make both grade callbacks optional for implementers.
     */
    fun onQualificationGradeClick(uiJob: UiJob) {}

    fun onQualificationGradeBottomSheetActionClick() {}
}
