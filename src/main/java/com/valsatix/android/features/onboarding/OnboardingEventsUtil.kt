/*
 * Builds the analytics events the onboarding flow reports, in three kinds: views, interactions and
 * answers, each tagged with a screen component id. The builders keep no state and can be called in
 * any order. They differ on unknown input: the general view and interaction builders return null,
 * while preferenceInteraction and urgencyAnswer throw. Flags are sent as 1 or 0 through boolToInt,
 * but a few properties use words instead, such as yes/no or year/hour.
 */
package com.valsatix.android.features.onboarding

import com.valsatix.android.pojos.onboarding.EmploymentType
import com.valsatix.android.pojos.onboarding.LocationType
import com.valsatix.android.pojos.onboarding.Resolution
import com.valsatix.android.pojos.onboarding.Screen
import com.valsatix.android.pojos.onboarding.Urgency

object OnboardingEventsUtil {

    /**
     * Used wherever a yes/no flag is sent as a number, so a true flag reports 1 and a false one
     * reports 0.
     */
    private fun boolToInt(value: Boolean): Int = if (value) 1 else 0

    /**
     * Maps nine screens to view ids; every other screen, including PAY_EXPECTATION and
     * JOB_CALIBRATION, gives null and so no event. Those two views are built by payView and
     * jobCalibrationView below.
     */
    fun generalViewEvent(screen: Screen): OnboardingViewEvent? = when (screen) {
        Screen.JOB_TITLE -> "title_screen"
        Screen.URGENCY_QUESTION -> "urgency_screen"
        Screen.WORKPLACE_SELECTION -> "workplace_selection_screen"
        Screen.LOCATION_QUESTION_REMOTE -> "location_remote_screen"
        Screen.LOCATION_QUESTION_MIX -> "location_mix_screen"
        Screen.EMPLOYMENT_TYPE -> "employment_type_screen"
        Screen.SKILLS_QUESTION -> "skills_screen"
        Screen.INDUSTRY_INSIGHTS -> "industries_screen"
        Screen.TITLE_SPECIFICITY -> "title_specificity_screen"
        else -> null
    }?.let { OnboardingViewEvent(it) }

    /**
     * Returns an event only when both the screen and the resolution are recognised. For example,
     * SKIP on PAY_EXPECTATION gives component "pay_expectations_screen" with wizard_controls
     * "skip", while any resolution other than NEXT, BACK or SKIP gives null.
     */
    fun generalInteractionEvent(
        screen: Screen,
        resolution: Resolution,
    ): OnboardingInteractionEvent? {

        // These ids match generalViewEvent's, plus pay expectation and job calibration, so
        // navigation on those two screens is still reported.
        val screenId = when (screen) {
            Screen.JOB_TITLE -> "title_screen"
            Screen.URGENCY_QUESTION -> "urgency_screen"
            Screen.WORKPLACE_SELECTION -> "workplace_selection_screen"
            Screen.LOCATION_QUESTION_REMOTE -> "location_remote_screen"
            Screen.LOCATION_QUESTION_MIX -> "location_mix_screen"
            Screen.EMPLOYMENT_TYPE -> "employment_type_screen"
            Screen.SKILLS_QUESTION -> "skills_screen"
            Screen.INDUSTRY_INSIGHTS -> "industries_screen"
            Screen.TITLE_SPECIFICITY -> "title_specificity_screen"
            Screen.PAY_EXPECTATION -> "pay_expectations_screen"
            Screen.JOB_CALIBRATION -> "job_calibration_screen"
            else -> null
        }

        val interactionId = when (resolution) {
            Resolution.NEXT -> "next"
            Resolution.BACK -> "back"
            Resolution.SKIP -> "skip"
            else -> null
        }

        // A null from either lookup drops the whole event rather than sending a partial one.
        return if (screenId != null && interactionId != null)
            OnboardingInteractionEvent(
                component = screenId,
                wizardControls = interactionId,
            ) else null
    }

    /**
     * Reports that the user chose to edit a calibration preference, with edit set to true. Both
     * location screens share one component, so the two location variants cannot be told apart in
     * this event. Any unlisted screen, such as URGENCY_QUESTION, throws IllegalStateException
     * through error() instead of returning null.
     */
    fun preferenceInteraction(screen: Screen): OnboardingInteractionEvent {
        val component = when (screen) {
            Screen.JOB_TITLE -> "job_title_calibration_preference"
            Screen.WORKPLACE_SELECTION -> "workplace_type_calibration_preference"
            Screen.LOCATION_QUESTION_REMOTE -> "location_calibration_preference"
            Screen.LOCATION_QUESTION_MIX -> "location_calibration_preference"
            Screen.EMPLOYMENT_TYPE -> "employment_type_calibration_preference"
            Screen.SKILLS_QUESTION -> "skills_calibration_preference"
            Screen.INDUSTRY_INSIGHTS -> "industry_calibration_preference"
            Screen.PAY_EXPECTATION -> "pay_expectation_calibration_preference"
            else -> error("Unexpected screen: $screen")
        }
        return OnboardingInteractionEvent(
            component = component,
            properties = mapOf("edit" to true)
        )
    }
    fun jobTitleAnswer(jobTitle: String): OnboardingAnswerEvent = OnboardingAnswerEvent(
        component = "title_screen",
        properties = mapOf(
            "title" to jobTitle,
        ),
    )

    /**
     * Sends only the two counts, not the skills themselves.
     */
    fun skillsAnswer(defaultSkillCount: Int, customSkillCount: Int): OnboardingAnswerEvent = OnboardingAnswerEvent(
            component = "skills_screen", properties = mapOf(
            "pre_filled_skills" to defaultSkillCount,
            "custom_skills" to customSkillCount,
        )
    )

    /**
     * For example, a user who uses their current location and sees the checkbox but does not click
     * it is sent current_location 1, checkbox_shown 1 and checkbox_clicked 0, with location passed
     * through unchanged.
     */
    fun locationMixAnswer(
        useCurrentLocation: Boolean,
        location: String,
        checkboxShown: Boolean,
        checkboxClicked: Boolean,
    ): OnboardingAnswerEvent = OnboardingAnswerEvent(
        component = "location_mix_screen",
        properties = mapOf(
            "current_location" to boolToInt(useCurrentLocation),
            "location" to location,
            "checkbox_shown" to boolToInt(checkboxShown),
            "checkbox_clicked" to boolToInt(checkboxClicked),
        )
    )

    fun locationRemoteAnswer(useCurrentLocation: Boolean, location: String): OnboardingAnswerEvent = OnboardingAnswerEvent(
        component = "location_remote_screen",
        properties = mapOf(
            "current_location" to boolToInt(useCurrentLocation),
            "location" to location,
        )
    )

    /**
     * Each flag only checks membership, so order and duplicates do not matter, and an empty list
     * sends all three as 0. REMOTE and LOCAL_REMOTE both count as remote, so [HYBRID,
     * LOCAL_REMOTE] gives in_person 0, hybrid 1 and remote 1.
     */
    fun workplaceTypeAnswer(workplaceTypes: List<LocationType>): OnboardingAnswerEvent =
        OnboardingAnswerEvent(
            component = "workplace_selection_screen",
            properties = mapOf(
                "in_person" to boolToInt(workplaceTypes.contains(LocationType.IN_PERSON)),
                "hybrid" to boolToInt(workplaceTypes.contains(LocationType.HYBRID)),
                "remote" to boolToInt(workplaceTypes.any {
                    it == LocationType.REMOTE || it == LocationType.LOCAL_REMOTE
                }),
            )
        )

    /**
     * other_text is sent as given even when OTHER is not in the list.
     */
    fun employmentTypeAnswer(employmentTypes: List<EmploymentType>, otherText: String): OnboardingAnswerEvent =
        OnboardingAnswerEvent(
            component = "employment_type_screen",
            properties = mapOf(
                "full_time" to boolToInt(employmentTypes.contains(EmploymentType.FULL_TIME)),
                "part_time" to boolToInt(employmentTypes.contains(EmploymentType.PART_TIME)),
                "other" to boolToInt(employmentTypes.contains(EmploymentType.OTHER)),
                "other_text" to otherText,
            ),
        )

    /**
     * Turns the three urgency levels into high, medium or low; any other value throws
     * IllegalStateException.
     */
    fun urgencyAnswer(urgency: Urgency): OnboardingAnswerEvent {
        val urgencyValue = when (urgency) {
            Urgency.URGENT -> "high"
            Urgency.SOON -> "medium"
            Urgency.LATER -> "low"
            else -> error("Invalid urgency answer: $urgency")
        }

        return OnboardingAnswerEvent(
            component = "urgency_screen",
            properties = mapOf("urgency" to urgencyValue),
        )
    }

    fun industriesAnswer(industryCount: Int) = OnboardingAnswerEvent(
        component = "industries_screen",
        properties = mapOf("selected_industries" to industryCount)
    )

    /**
     * Sent as the words "yes" or "no", not as 1 or 0.
     */
    fun titleSpecificityAnswer(titleSpecificity: Boolean): OnboardingAnswerEvent = OnboardingAnswerEvent(
        component = "title_specificity_screen",
        properties = mapOf("specific_title" to if (titleSpecificity) "yes" else "no")
    )

    /** The market insights screen as shown: its wording and the figures it showed. */
    fun marketInsightsView(
        positive: Boolean,
        jobCount: Int,
        companyCount: Int,
        remoteCount: Int,
        minSalary: Int,
        maxSalary: Int,
    ): OnboardingViewEvent = OnboardingViewEvent(
        component = "market_insights_screen",
        properties = mapOf(
            "page_variant" to if (positive) "positive" else "neutral",
            "job_count" to jobCount,
            "company_count" to companyCount,
            "remote_count" to remoteCount,
            "min_salary" to minSalary,
            "max_salary" to maxSalary,
        )
    )

    /**
     * A missing average is sent as 0f, so a null average and a real zero look the same in the
     * event.
     */
    fun payView(
        showInsights: Boolean,
        localAverage: Float?,
        nationalAverage: Float?,
    ): OnboardingViewEvent = OnboardingViewEvent(
        component = "pay_expectations_screen",
        properties = mapOf(
            "page_variant" to if (showInsights) "insights" else "no_insights",
            "local_average" to (localAverage ?: 0f),
            "national_average" to (nationalAverage ?: 0f),
        )
    )

    /**
     * The interval is a word: "year" when yearly is true, otherwise "hour".
     */
    fun payToggleInteraction(yearly: Boolean) = OnboardingInteractionEvent(
        component = "pay_expectations_screen",
        properties = mapOf("interval_toggle" to (if (yearly) "year" else "hour"))
    )

    /**
     * pay is sent as the raw string and is not parsed; its interval uses the same year/hour words
     * as the toggle event.
     */
    fun payAnswer(pay: String, yearly: Boolean) = OnboardingAnswerEvent(
        component = "pay_expectations_screen", properties = mapOf(
            "pay" to pay,
            "interval" to (if (yearly) "year" else "hour")
        )
    )

    /**
     * Reports how many jobs were shown, while jobCalibrationAnswer reports how many were selected.
     */
    fun jobCalibrationView(numJobsDisplayed: Int) = OnboardingViewEvent(
        component = "job_calibration_screen", properties = mapOf(
            "num_jobs_displayed" to numJobsDisplayed
        )
    )

    fun jobCalibrationAnswer(selectedJobs: Int) = OnboardingAnswerEvent(
        component = "job_calibration_screen", properties = mapOf(
            "selected_jobs" to selectedJobs
        )
    )

}
