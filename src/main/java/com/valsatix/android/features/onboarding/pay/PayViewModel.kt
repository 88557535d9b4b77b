/*
 * Drives the pay-expectation onboarding step. It turns the repository's onboarding state and
 * progress into a Compose-backed PayState. It edits that state as the user types, toggles between
 * yearly and hourly pay, or presses next, back or close. On next, the entered amount is written
 * back in yearly units (hourly × 2080) and handed to the resolver with the effects controller. A
 * second collector sends a view event each time the screen flow emits the pay screen. One effects
 * controller is used both to push effects and, through delegation, as this view model's listener.
 */
package com.valsatix.android.features.onboarding.pay

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.R
import com.valsatix.android.core.UiEffectsController
import com.valsatix.android.core.UiEffectsListener
import com.valsatix.android.core.castOrThrow
import com.valsatix.android.core.ext.coroutine.combine
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.features.onboarding.OnboardingEventsUtil
import com.valsatix.android.features.onboarding.OnboardingResolver
import com.valsatix.android.features.onboarding.OnboardingUiEffect
import com.valsatix.android.features.onboarding.SalaryInterval
import com.valsatix.android.features.onboarding.repository.OnboardingRepository
import com.valsatix.android.pojos.onboarding.Screen
import com.valsatix.android.tracking.ZrTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * The controller passed in is also the delegate for UiEffectsListener; castOrThrow adapts it to
 * that interface and throws if the instance does not fit.
 */
@HiltViewModel
class PayViewModel @Inject constructor(
    private val onboardingRepository: OnboardingRepository,
    private val onboardingResolver: OnboardingResolver,
    private val tracker: ZrTracker,
    private val effectsController: UiEffectsController<OnboardingUiEffect>
) : ViewModel(), UiEffectsListener<OnboardingUiEffect> by effectsController.castOrThrow() {
    // region static

    companion object;

    // endregion

    // region ui state

    private val uiStateHolder: MutableState<PayState> = mutableStateOf(PayState())

    /**
     * Reads go through Compose MutableState, so composables reading uiState recompose after each
     * setUiState. Every update replaces the whole PayState, so callers copy from the current
     * value.
     */
    val uiState: PayState
        get() = uiStateHolder.value

    private fun setUiState(value: PayState) {
        uiStateHolder.value = value
    }

    // endregion

    // region init and logic

    init {
        // Each combined emission builds a brand-new PayState. Fields not passed here, such as
        // inProgress or showCtaSection, return to their PayState defaults, and any unsubmitted
        // typed text is replaced.
        viewModelScope.launch {
            onboardingRepository.stateFlow.combine(
                onboardingRepository.progressFlow
            ).collect { (onboardingUiState, progress) ->
                if (onboardingUiState == null) {
                    // A null onboarding state leaves nothing to show, so the step pushes
                    // ExitOnboarding(false) and skips building state for this emission.
                    effectsController.push(
                        OnboardingUiEffect.ExitOnboarding(false)
                    )
                    return@collect
                }
                val showBack = onboardingUiState.returnToScreen != null
                // The interval is read as a snapshot rather than combined, so a change to the
                // interval alone does not rebuild the state.
                val salaryInterval = onboardingRepository.salaryIntervalFlow.value
                val yearly = salaryInterval == SalaryInterval.YEARLY
                val payExpectation = onboardingUiState.payExpectation
                // The field is filled as follows. With no expectation it uses the location mean,
                // else the national mean. An expectation of 0 gives an empty field. When hourly,
                // the stored yearly Int is divided by 2080 with truncation: 50000 becomes 24.
                val payExpectationValue = if (payExpectation == null) {
                    onboardingUiState.salaryData?.location?.mean
                        ?: onboardingUiState.salaryData?.national?.mean
                } else if (payExpectation == 0) null
                else if (salaryInterval == SalaryInterval.HOURLY) payExpectation.div(2080) else payExpectation

                setUiState(
                    PayState(
                        salaryData = onboardingUiState.salaryData,
                        minimumSalary = PlainTextFieldState.Valid(
                            if (payExpectationValue == null) "" else "${payExpectationValue.toInt()}"
                        ),
                        histogramTitle = StringWrapper.Resource(
                            R.string.onboarding_pay_job_title,
                            onboardingUiState.jobTitle ?: ""
                        ),
                        startIcon = if (showBack) DrawableIcon.back {
                            // Both the back and close icons route to onCloseClick. Only one of
                            // them is set, chosen by whether a return screen exists.
                            onCloseClick()
                        } else null,
                        endIcon = if (!showBack) DrawableIcon.close {
                            onCloseClick()
                        } else null,
                        location = onboardingUiState.location,
                        yearly = yearly,
                        fromPreferences = showBack,
                        progress = progress.toFloat(),
                        showInsights = onboardingUiState.jobTitle.isNullOrBlank().not() &&
                                onboardingUiState.titleSpecificity == true &&
                                onboardingUiState.salaryData?.national?.histogram != null
                    )
                )
            }
        }
        viewModelScope.launch {
            onboardingRepository.screenFlow.collect { screen ->
                if (screen == Screen.PAY_EXPECTATION) {
                    // The view event uses the state value at the moment the screen is emitted.
                    // Here showInsights only checks that salaryData exists, not the stricter rule
                    // used for the UI.
                    val uiStateValue = onboardingRepository.stateFlow.value
                    if (uiStateValue != null) {
                        tracker.track(
                            OnboardingEventsUtil.payView(
                                showInsights = uiStateValue.salaryData != null,
                                localAverage = uiStateValue.salaryData?.location?.mean,
                                nationalAverage = uiStateValue.salaryData?.national?.mean
                            )
                        )
                    }
                }
            }
        }
    }

    fun onNextClick(useCurrentState: Boolean = false) {
        // Validation comes first. On failure the field is already switched to an error state, and
        // nothing is resolved or tracked.
        if (isMinimumSalaryValid().not()) return

        viewModelScope.launch {
            onboardingRepository.runIfResolverAvailable {
                // With useCurrentState the repository state is passed through untouched. Otherwise
                // the text becomes a yearly Int: hourly "20" gives 20 × 2080 = 41600, while blank
                // or unparsable text gives 0.
                val currentState =
                    if (useCurrentState) onboardingRepository.stateFlow.value else onboardingRepository.stateFlow.value?.copy(
                        payExpectation = uiState.minimumSalary.text.toFloatOrNull()?.let { expectation ->
                            val expectationValue = if (uiState.yearly) expectation else expectation * 2080
                            expectationValue.roundToInt()
                        } ?: 0
                    )

                // The flags are set before resolving so the UI reflects the pending navigation
                // while resolve runs. The progress is cleared afterwards, as resolve may leave the
                // screen in place.
                if (useCurrentState) setUiState(uiState.copy(fromPreferences = true)) else setUiState(
                    uiState.copy(inProgress = true)
                )

                // The raw field text is tracked, not the converted yearly value.
                tracker.track(
                    OnboardingEventsUtil.payAnswer(
                        pay = uiState.minimumSalary.text,
                        yearly = uiState.yearly
                    )
                )
                if (!useCurrentState) {
                    onboardingRepository.setSalaryInterval(
                        when {
                            // A missing or zero expectation, including a null state, always stores
                            // YEARLY. A blank entry made while on hourly still saves the interval
                            // as yearly.
                            currentState?.payExpectation.let { payExpectation ->
                                payExpectation == null || payExpectation == 0
                            } -> SalaryInterval.YEARLY
                            uiState.yearly -> SalaryInterval.YEARLY
                            else -> SalaryInterval.HOURLY
                        }
                    )
                }
                onboardingResolver.resolve(state = currentState, effectsController = effectsController)

                if (useCurrentState) setUiState(uiState.copy(fromPreferences = true)) else setUiState(
                    uiState.copy(inProgress = false)
                )
            }
        }
    }

    /**
     * Blank input clears the field. Input that parses as an Int is normalized, so "007" becomes
     * "7". Anything else, such as "12a" or "1.5", keeps the previous text. The result is always
     * Valid, which clears an earlier error.
     */
    fun onMinimumSalaryChange(value: String) {
        val minimumSalaryValueInt = value.toIntOrNull()

        val minimumSalary = if (value.isBlank()) "" else minimumSalaryValueInt?.toString()
            ?: uiState.minimumSalary.text

        setUiState(uiState.copy(minimumSalary = PlainTextFieldState.Valid(minimumSalary)))
    }

    fun onBackClick() {
        // When opened from preferences, back behaves like next with the stored state unchanged, so
        // nothing typed is applied.
        if (uiState.fromPreferences) {
            onNextClick(true)
        } else {
            viewModelScope.launch {
                onboardingRepository.runIfResolverAvailable {
                    // fromPreferences is raised only while resolveBack runs and is lowered after
                    // it returns.
                    setUiState(uiState.copy(fromPreferences = true))
                    onboardingResolver.resolveBack(effectsController)
                    setUiState(uiState.copy(fromPreferences = false))
                }
            }
        }
    }

    fun onCloseClick() {
        // Close follows the same rule as back: from preferences it submits the stored state,
        // otherwise it pushes an exit effect with the default argument.
        if (uiState.fromPreferences) onNextClick(true) else {
            viewModelScope.launch {
                effectsController.push(
                    OnboardingUiEffect.ExitOnboarding()
                )
            }
        }
    }

    fun onFocusChange(keyboardOpen: Boolean) {
        // The buttons make way for the keyboard: an open keyboard hides the CTA section.
        setUiState(uiState.copy(showCtaSection = keyboardOpen.not()))
    }

    fun onSwitchClick(yearly: Boolean) {
        // The toggle acts only on a real change. Yearly 50000 becomes hourly 24 (24.04 rounded),
        // and hourly 24 becomes yearly 49920.
        if (yearly != uiState.yearly) {
            val value = uiState.minimumSalary.text.toFloatOrNull()
            setUiState(
                uiState.copy(
                    // Converts the entered amount between hourly and yearly pay (2080 hours per year)
                    minimumSalary = when {
                        uiState.minimumSalary.text.isBlank() -> {
                            PlainTextFieldState.Valid("")
                        }

                        // Text that is not a number becomes an error but keeps the user's text,
                        // while the interval still flips.
                        value == null -> {
                            PlainTextFieldState.Error(
                                uiState.minimumSalary.text,
                                StringWrapper.Resource(R.string.onboarding_pay_minimum_invalid)
                            )
                        }

                        yearly -> PlainTextFieldState.Valid((value * 2080).roundToInt().toString())
                        else -> PlainTextFieldState.Valid((value / 2080).roundToInt().toString())
                    },
                    yearly = yearly
                )
            )
            // The event is sent only when the toggle actually changes.
            tracker.track(OnboardingEventsUtil.payToggleInteraction(yearly))
        }
    }

    private fun isMinimumSalaryValid(): Boolean {
        // Blank text counts as valid and is saved as 0 by onNextClick. Negative or non-numeric
        // text is marked as an error and blocks submission.
        if (uiState.minimumSalary.text.isNotBlank()) {
            val minimumSalaryValue = uiState.minimumSalary.text.toFloatOrNull()
            if (minimumSalaryValue == null || minimumSalaryValue < 0) {
                setUiState(
                    uiState.copy(
                        minimumSalary = PlainTextFieldState.Error(
                            uiState.minimumSalary.text,
                            StringWrapper.Resource(R.string.onboarding_pay_minimum_invalid)
                        )
                    )
                )
                return false
            }
        }
        return true
    }

    // endregion
}
