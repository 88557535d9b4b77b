/*
 * Builds the screen-view and screen-interaction events for the recruiter check-in flows, all under
 * one fixed category. Each public factory returns a new event object on each call. The location
 * and saved-jobs factories go through private helpers that fix the screen name, so callers only
 * pick the interaction string. promptView turns a check-in Action into its screen name through
 * promptNameFor.
 */
package com.valsatix.android.tracking.events.recruitercheckins

import com.valsatix.android.pojos.checkin.Action
import com.valsatix.android.tracking.events.ScreenInteractionEvent
import com.valsatix.android.tracking.events.ScreenViewEvent

object RecruiterCheckInEvents {
    /**
     * This is the shared category for every event built here, so changing it moves all recruiter
     * check-in events at once.
     */
    private const val CATEGORY = "recruiter_checkin"

    /**
     * Fixes the screen to recruiter_enter_location, the same name locationEnterView reports, so
     * views and interactions on that screen line up.
     */
    private fun locationInteraction(interaction: String): ScreenInteractionEvent = ScreenInteractionEvent(
        category = CATEGORY,
        screen = "recruiter_enter_location",
        interaction = interaction
    )

    /**
     * Fixes the screen to recruiter_saved_jobs, which is also the screen name promptNameFor gives
     * for REMIND_SAVED_JOBS.
     */
    private fun savedJobsInteraction(interaction: String): ScreenInteractionEvent = ScreenInteractionEvent(
        category = CATEGORY,
        screen = "recruiter_saved_jobs",
        interaction = interaction
    )

    /** A skill added from the skills check-in, e.g. "autocomplete_3" for the third skill picked from suggestions. */
    fun skillsAddInteraction(isAutoComplete: Boolean, skillCount: Int): ScreenInteractionEvent = ScreenInteractionEvent(
        category = CATEGORY,
        screen = "recruiter_add_skills",
        interaction = (if (isAutoComplete) "autocomplete_" else "manual_") + skillCount
    )

    fun locationAutocompleteInteraction(): ScreenInteractionEvent = locationInteraction("current_location_autocomplete")

    fun locationCancelInteraction(): ScreenInteractionEvent = locationInteraction("cancel")

    fun locationEditInteraction(): ScreenInteractionEvent = locationInteraction("current_location_edit")

    fun locationEnterView(): ScreenViewEvent = ScreenViewEvent(
        category = CATEGORY,
        screen = "recruiter_enter_location"
    )

    /**
     * Encodes the flag in the interaction name: true gives relocate_true and false gives
     * relocate_false.
     */
    fun locationRelocationInteraction(
        willingToRelocate: Boolean
    ): ScreenInteractionEvent = locationInteraction(
        if (willingToRelocate) {
            "relocate_true"
        } else {
            "relocate_false"
        }
    )

    /**
     * Encodes the flag in the interaction name: true gives remote_true and false gives
     * remote_false.
     */
    fun locationRemoteInteraction(
        willingToWorkRemotely: Boolean
    ): ScreenInteractionEvent = locationInteraction(
        if (willingToWorkRemotely) {
            "remote_true"
        } else {
            "remote_false"
        }
    )

    fun locationSaveInteraction(): ScreenInteractionEvent = locationInteraction("save")

    /**
     * Accepts only NEED_LOCATION and REMIND_SAVED_JOBS. Any other action makes promptNameFor throw
     * IllegalArgumentException, so callers must filter out those actions first.
     */
    fun promptView(action: Action): ScreenViewEvent = ScreenViewEvent(
        category = CATEGORY,
        screen = promptNameFor(action)
    )

    fun savedJobsViewAllSavedJobs(): ScreenInteractionEvent = savedJobsInteraction("recruiter_view_all_saved_jobs")

    /**
     * The when has no else branch, so each Action value must be listed here before it compiles.
     * The two actions without a prompt screen throw instead of returning a name.
     */
    private fun promptNameFor(action: Action): String = when (action) {
        Action.NEED_APPLY_PROFILE_INFO -> throw IllegalArgumentException("this should never happen")
        Action.NEED_LOCATION -> "recruiter_prompt_location"
        Action.NONE -> throw IllegalArgumentException("this should never happen")
        Action.REMIND_SAVED_JOBS -> "recruiter_saved_jobs"
    }
}
