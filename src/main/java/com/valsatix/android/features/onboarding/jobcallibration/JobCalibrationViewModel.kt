/*
 * Drives the onboarding step where the user ticks the calibration jobs they like and reviews the
 * preferences behind them. uiState is rebuilt from the onboarding State on init and after a
 * successful preference update, with one selection flag per job and only the first five jobs
 * visible until onShowMore. Next, Skip, Back and the preference actions each take the repository's
 * current state, adjust a copy and hand it to onboardingResolver.resolve or resolveBack, while
 * dialogs, errors and exit go out through effectsController. Choosing a preference row stores
 * returnToScreen, which makes applyOnboardingState reopen the preferences modal when state is next
 * applied, and onUpdateClick clears it and resubmits.
 */
package com.valsatix.android.features.onboarding.jobcallibration

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.R
import com.valsatix.android.core.UiEffectsController
import com.valsatix.android.core.UiEffectsListener
import com.valsatix.android.core.UserMessage
import com.valsatix.android.core.castOrThrow
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.core.wrapper.stringWrap
import com.valsatix.android.features.onboarding.OnboardingEventsUtil
import com.valsatix.android.features.onboarding.OnboardingInteractionEvent
import com.valsatix.android.features.onboarding.OnboardingResolver
import com.valsatix.android.features.onboarding.OnboardingUiEffect
import com.valsatix.android.features.onboarding.OnboardingViewEvent
import com.valsatix.android.features.onboarding.SalaryInterval
import com.valsatix.android.features.onboarding.repository.OnboardingRepository
import com.valsatix.android.features.profile.update
import com.valsatix.android.pojos.onboarding.CalibrationJob
import com.valsatix.android.pojos.onboarding.CalibrationResult
import com.valsatix.android.pojos.onboarding.JobCalibrationSelection
import com.valsatix.android.pojos.onboarding.LocationType
import com.valsatix.android.pojos.onboarding.Resolution
import com.valsatix.android.pojos.onboarding.Screen
import com.valsatix.android.pojos.onboarding.State
import com.valsatix.android.pojos.onboarding.toPreferences
import com.valsatix.android.pojos.onboarding.response.ResolveResponse
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.utils.CurrencyFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The listener side of UiEffectsListener is delegated to the same effectsController object, cast
 * by castOrThrow when the view model is built, so effects pushed here are what the listener
 * delivers.
 */
@HiltViewModel
class JobCalibrationViewModel @Inject constructor(
    private val onboardingRepository: OnboardingRepository,
    private val onboardingResolver: OnboardingResolver,
    private val tracker: ZrTracker,
    private val effectsController: UiEffectsController<OnboardingUiEffect>,
) : ViewModel(), UiEffectsListener<OnboardingUiEffect> by castOrThrow(effectsController) {

    /**
     * Compose state read by the screen; only this class writes it, always by copying the previous
     * value.
     */
    var uiState by mutableStateOf(JobCalibrationState())
        private set

    init {
        viewModelScope.launch {
            // Fills the list, selections and preference rows from the onboarding state, then
            // reports how many calibration jobs were offered.
            onboardingResolver.runIfStateAvailable(effectsController) { state ->
                uiState = uiState.applyOnboardingState(state)
                tracker.track(OnboardingEventsUtil.jobCalibrationView(state.calibrationJobs.size))
            }
        }
    }

    fun onSkip() {
        viewModelScope.launch {
            onboardingRepository.runIfResolverAvailable {
                // The progress flag wraps resolve, which suspends, so the Next button shows a
                // spinner until resolving returns.
                uiState = uiState.copy(showNextButtonProgress = true)
                tracker.track(OnboardingEventsUtil.jobCalibrationAnswer(0))
                val state = onboardingRepository.stateFlow.value
                onboardingResolver.resolve(
                    state = state,
                    resolution = Resolution.SKIP,
                    effectsController = effectsController,
                )
                uiState = uiState.copy(showNextButtonProgress = false)
            }
        }
    }

    fun onNextClick() {
        viewModelScope.launch {
            onboardingRepository.runIfResolverAvailable {
                // With no job ticked nothing is submitted; the review preferences dialog opens
                // instead.
                if (uiState.selections.none { it }) {
                    effectsController.push(OnboardingUiEffect.OpenReviewPreferencesDialog)
                    return@runIfResolverAvailable
                }

                // selections and calibrationJobs have the same length because applyOnboardingState
                // sizes one from the other, so selections[idx] is in range for every job; the copy
                // is null if the repository has no state yet.
                val state = onboardingRepository.stateFlow.value?.copy(
                    jobCalibrationSelections = uiState.calibrationJobs.mapIndexed { idx, job ->
                        job.createSelection(idx, uiState.selections[idx])
                    }
                )
                uiState = uiState.copy(showNextButtonProgress = true)
                tracker.track(OnboardingEventsUtil.jobCalibrationAnswer(uiState.selections.count()))
                onboardingResolver.resolve(
                    state = state,
                    effectsController = effectsController,
                )
                uiState = uiState.copy(showNextButtonProgress = false)
            }
        }
    }

    /**
     * Stores the chosen screen as returnToScreen, so that when state is applied here again
     * showPreferences comes out true and the modal reopens.
     */
    fun onPreferenceClick(screen: Screen) {
        viewModelScope.launch {
            val state = onboardingRepository.stateFlow.value?.let {
                it.copy(
                    returnToScreen = screen,
                    preferences = it.toPreferences()
                )
            }
            uiState = uiState.copy(inProgress = true)
            tracker.track(OnboardingEventsUtil.preferenceInteraction(screen))
            onboardingResolver.resolve(state, Resolution.UPDATE, effectsController = effectsController)
            uiState = uiState.copy(inProgress = false)
        }
    }

    fun onBackClick() {
        // While the preferences modal is open, Back only closes it; otherwise the resolver
        // navigates to the previous step.
        if (uiState.showPreferences) closePreferences()
        else
            viewModelScope.launch {
                onboardingRepository.runIfResolverAvailable {
                    uiState = uiState.copy(inProgress = true)
                    onboardingResolver.resolveBack(effectsController)
                    uiState = uiState.copy(inProgress = false)
                }
            }
    }

    fun onCloseClick() {
        // Close follows the same rule as Back: close the modal first, and exit onboarding only
        // when it is not open.
        if (uiState.showPreferences) closePreferences()
        else viewModelScope.launch { effectsController.push(OnboardingUiEffect.ExitOnboarding()) }
    }

    private fun closePreferences() {
        uiState = uiState.copy(showPreferences = false)
        tracker.track(OnboardingInteractionEvent("calibration_preferences_modal", "close"))
    }

    fun onCalibrationJobCheck(index: Int) {
        // Flips one checkbox; index must be within selections, since selections[index] is read
        // before the update and throws otherwise.
        uiState = uiState.copy(selections = uiState.selections.update(index, !uiState.selections[index]))
    }

    /**
     * Reveals every job and hides the show-more control; createSelection then reports all unticked
     * jobs as IGNORED rather than unspecified.
     */
    fun onShowMore() {
        uiState = uiState.copy(
            showMore = false,
            shownJobCount = uiState.calibrationJobs.size,
        )
    }

    fun onEditPreferencesConfirmed() {
        viewModelScope.launch { uiState = uiState.copy(showPreferences = true) }
        tracker.track(OnboardingViewEvent("calibration_preferences_modal"))
    }

    fun onUpdateClick() {
        viewModelScope.launch {
            onboardingRepository.runIfResolverAvailable {
                uiState = uiState.copy(showNextButtonProgress = true)
                // Holds the progress spinner for 3000 ms before the update is sent.
                delay(3000)
                val state = onboardingRepository.stateFlow.value?.let {
                    // returnToScreen is cleared so the update is not treated as a detour to
                    // another screen.
                    it.copy(
                        returnToScreen = null,
                        preferences = it.toPreferences()
                    )
                }
                tracker.track(OnboardingInteractionEvent("calibration_preferences_modal", "submit"))
                // showNextButtonProgress is not reset here; updateSuccessBlock resets it on each
                // of its three branches.
                onboardingResolver.resolve(state, Resolution.UPDATE, effectsController = effectsController, successBlock = ::updateSuccessBlock)
            }
        }
    }

    /**
     * Example: with 8 jobs, shownJobCount is 5 and showMore is true; with 3 jobs, shownJobCount is
     * 3 and showMore is false. All selections start unticked.
     */
    private fun JobCalibrationState.applyOnboardingState(state: State) = copy(
        calibrationJobs = state.calibrationJobs,
        selections = List(state.calibrationJobs.size) { false },
        shownJobCount = minOf(CALIBRATION_JOBS_SHOWN_COUNT, state.calibrationJobs.size),
        showMore = state.calibrationJobs.size > CALIBRATION_JOBS_SHOWN_COUNT,
        preferences = buildPreferences(state),
        showPreferences = state.returnToScreen != null,
        progress = onboardingRepository.progressFlow.value.toFloat(),
    )

    /**
     * Missing keys become empty strings. The result is SELECTED if ticked, IGNORED if the job was
     * visible but unticked, and unspecified if it was never shown. Example with shownJobCount 5:
     * unticked idx 3 is IGNORED, unticked idx 6 is unspecified, and idx 6 has pageNumber 6 / 5 =
     * 1.
     */
    private fun CalibrationJob.createSelection(idx: Int, selected: Boolean) = JobCalibrationSelection(
        listingKey = listingKey.orEmpty(),
        listingVersionKey = listingVersionKey.orEmpty(),
        encryptedId = encryptedId.orEmpty(),
        calibrationResult = when {
            selected -> CalibrationResult.SELECTED
            uiState.shownJobCount > idx -> CalibrationResult.IGNORED
            else -> CalibrationResult.CALIBRATION_RESULT_UNSPECIFIED
        },
        title = title,
        positionOnPage = idx,
        pageNumber = idx / CALIBRATION_JOBS_SHOWN_COUNT,
    )

    /**
     * Builds the preference rows shown in the review modal; a row with a null description relies
     * on its hint text instead.
     */
    private fun buildPreferences(state: State): MutableList<OnboardingPreference> {
        val workplacePreference = state.locationTypes.takeIf { it.isNotEmpty() }?.map { it.description }?.let { StringWrapper.ResourceJoin(it) }
        // The remote screen is chosen only when there is exactly one location type and it is
        // REMOTE or LOCAL_REMOTE; no types, or any mix, gives the mixed question.
        val locationScreen = if (state.locationTypes.any { it == LocationType.REMOTE || it == LocationType.LOCAL_REMOTE } &&
            state.locationTypes.size == 1
        ) Screen.LOCATION_QUESTION_REMOTE else Screen.LOCATION_QUESTION_MIX
        return mutableListOf(
            OnboardingPreference(
                titleResId = R.string.onboarding_review_preferences_workplace_type,
                description = workplacePreference,
                hintResId = R.string.onboarding_review_preferences_add_workplace_type,
                screen = Screen.WORKPLACE_SELECTION
            ),
            OnboardingPreference(
                screen = locationScreen,
                titleResId = R.string.onboarding_review_preferences_location,
                description = when (locationScreen) {
                    // Remote-only REMOTE shows the "any location" text, while LOCAL_REMOTE shows
                    // the stored location, or an empty string if none.
                    Screen.LOCATION_QUESTION_REMOTE -> if (state.locationTypes.contains(LocationType.REMOTE)) {
                        StringWrapper.Resource(R.string.onboarding_location_any)
                    } else {
                        state.location.orEmpty().stringWrap()
                    }

                    // For the mixed question, a blank or missing location also falls back to the
                    // "any location" text.
                    Screen.LOCATION_QUESTION_MIX -> state.location.takeIf { !it.isNullOrBlank() }?.stringWrap()
                        ?: StringWrapper.Resource(R.string.onboarding_location_any)

                    else -> null
                },
                hintResId = R.string.onboarding_review_preferences_add_location,
            ),
            OnboardingPreference(
                screen = Screen.PAY_EXPECTATION,
                titleResId = R.string.onboarding_review_preferences_pay,
                description = state.payExpectation?.takeIf { it > 0 }?.let { expectation ->
                    val interval = onboardingRepository.salaryIntervalFlow.value
                    // The stored expectation is divided by 2080 for the hourly display, e.g.
                    // 104000 becomes 50; a missing or non-positive expectation leaves the
                    // description null.
                    val amount = if (interval == SalaryInterval.HOURLY) (expectation / 2080) else expectation
                    StringWrapper.Resource(interval.resId, CurrencyFormatter.format(amount.toString()))
                },
                hintResId = R.string.onboarding_review_preferences_add_pay,
            ),
        ).apply {
            // titleSpecificity true puts the job title row first; false appends industry and
            // skills rows after pay; null adds neither.
            if (state.titleSpecificity == true) {
                add(
                    0,
                    OnboardingPreference(
                        screen = Screen.JOB_TITLE,
                        titleResId = R.string.onboarding_review_preferences_job_title,
                        description = state.jobTitle?.stringWrap(),
                        hintResId = R.string.onboarding_review_preferences_add_job_title,
                    )
                )
            }
            if (state.titleSpecificity == false) {
                add(
                    OnboardingPreference(
                        screen = Screen.INDUSTRY_INSIGHTS,
                        titleResId = R.string.onboarding_review_preferences_industry,
                        description = state.industries.takeIf { it.isNotEmpty() }?.joinToString(", ")?.stringWrap(),
                        hintResId = R.string.onboarding_review_preferences_add_industry,
                    )
                )
                add(
                    OnboardingPreference(
                        screen = Screen.SKILLS_QUESTION,
                        titleResId = R.string.onboarding_review_preferences_skills,
                        description = state.skills.takeIf { it.isNotEmpty() }?.joinToString(", ")?.stringWrap(),
                        hintResId = R.string.onboarding_review_preferences_add_skills,
                    )
                )
            }
        }
    }

    /**
     * Runs only after a successful resolve from onUpdateClick. A non-blank server error or an
     * empty job list keeps the modal open and shows a message; otherwise the new state replaces
     * the list and closes the modal.
     */
    private fun updateSuccessBlock(response: ResolveResponse) {
        viewModelScope.launch {
            onboardingResolver.runIfStateAvailable(effectsController) { state ->
                if (response.error.orEmpty().isNotBlank()) {
                    uiState = uiState.copy(showNextButtonProgress = false)
                    effectsController.push(UserMessage.Error(StringWrapper.Plain(response.error.orEmpty())))
                } else if (state.calibrationJobs.isNullOrEmpty()) {
                    uiState = uiState.copy(showNextButtonProgress = false)
                    effectsController.push(UserMessage.Error(StringWrapper.Resource(R.string.onboarding_review_preferences_empty)))
                } else {
                    // The job list and everything sized by it are rebuilt from the new state, so
                    // selections stays in line with calibrationJobs.
                    uiState =
                        uiState.applyOnboardingState(state).copy(showPreferences = false, showNextButtonProgress = false)
                }
            }
        }
    }

    companion object {
        /**
         * Page size, used both for the number of jobs visible at first and for each selection's
         * pageNumber.
         */
        private const val CALIBRATION_JOBS_SHOWN_COUNT = 5
    }
}
