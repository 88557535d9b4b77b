/*
 * Defines the events a jobs view model sends once to its screen through a channel. NavigationEvent
 * subtypes move to other screens, while SnackEvent and RenderJobUrl act in place. The hierarchy is
 * sealed, but handleJobListEvent still keeps an else branch for the events it ignores.
 */
package com.valsatix.android.features.common

import androidx.annotation.StringRes
import com.valsatix.android.R
import com.valsatix.android.pojos.Job

/**
 * A one-shot event from a jobs view model to its screen: a navigation, a snack message, or an
 * external job page to render.
 */
sealed class OneTimeEvent

/**
 * Events that move to another screen; the host's Navigator or the fragment's nav controller
 * carries them out.
 */
sealed class NavigationEvent : OneTimeEvent()

/**
 * A short message; with an action, the compose host shows it with that action's button.
 */
data class SnackEvent(
    @StringRes val textResId: Int,
    val action: SnackAction? = null,
    val useCompose: Boolean = false,
) : OneTimeEvent()

/**
 * The label resource is fixed per kind of action, so the button text comes with the action and
 * cannot be set per event.
 */
sealed class SnackAction(@StringRes val actionLabelId: Int) {
    /** Undoes an unsave by saving the job again. */
    data class SaveJob(val job: Job) : SnackAction(R.string.snack_action_undo)

    object ViewSavedJobs : SnackAction(R.string.snack_action_view_saved_jobs)
}

/**
 * A plain OneTimeEvent rather than a NavigationEvent, carrying only the URL to render.
 */
data class RenderJobUrl(val url: String) : OneTimeEvent()

object GoToMain : NavigationEvent()

object Close : NavigationEvent()

data class OpenExternalJob(val job: Job) : NavigationEvent()

data class OpenExternalApplyForZrRenderedJob(val job: Job) : NavigationEvent()

/**
 * Opens the job set aside in the job listings repository; apply opens its apply step at once.
 */
data class JobDetails(val origin: String, val apply: Boolean = false) : NavigationEvent()

/**
 * Asks the user to sign in first; requestCode says which action resumes after (201 dismiss,
 * 203 apply), on the job with this listing key.
 */
data class LoginToPerformAction(val requestCode: Int, val listingVersionKey: String) : NavigationEvent()

/**
 * In handleJobListEvent this switches to the search tab rather than navigating.
 */
object Search : NavigationEvent()

data class ShareChooser(val name: String, val uri: String) : NavigationEvent()

object ShowPayTransparencyModal : NavigationEvent()

object ReportJob : NavigationEvent()

object OpenAppStore : NavigationEvent()

object OpenEmail : NavigationEvent()

object GoToSavedJobs : NavigationEvent()
