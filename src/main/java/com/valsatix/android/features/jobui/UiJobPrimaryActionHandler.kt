/*
 * Implemented by a screen's view model, as JobDetailsViewModel does, so that
 * handlePrimaryActionClick can route each tapped action to it. The default null lets callers omit
 * methodOverride.
 */
package com.valsatix.android.features.jobui

import com.valsatix.android.pojos.UiJob

/**
 * What a screen does for each primary action of a job; methodOverride names the apply method
 * for tracking, or null for the screen's own.
 */
interface UiJobPrimaryActionHandler {
    fun onViewDetailsActionClick(uiJob: UiJob)

    fun onFinishApplicationActionClick(uiJob: UiJob)

    fun onOneTapActionClick(uiJob: UiJob, methodOverride: String? = null)

    fun onCollectInfoToApplyActionClick(uiJob: UiJob, methodOverride: String? = null)
}
