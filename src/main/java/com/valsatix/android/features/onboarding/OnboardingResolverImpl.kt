/*
 * Sends the user's onboarding choices to the repository and turns each server reply into UI
 * effects pushed to a controller supplied by the caller. resolve handles forward steps and
 * resolveBack handles the back step. Both first track an interaction event for the current screen,
 * then call resolveOnboardingStep. resolveBack goes through runIfStateAvailable, so it only runs
 * when the repository holds a non-null state. Failures become error messages, and a missing state
 * exits onboarding.
 */
package com.valsatix.android.features.onboarding

import androidx.work.WorkManager
import com.valsatix.android.R
import com.valsatix.android.core.UiEffectsController
import com.valsatix.android.core.UserMessage
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.features.onboarding.repository.OnboardingRepository
import com.valsatix.android.pojos.onboarding.Resolution
import com.valsatix.android.pojos.onboarding.Screen
import com.valsatix.android.pojos.onboarding.State
import com.valsatix.android.pojos.onboarding.response.ResolveResponse
import com.valsatix.android.repository.error.ApiExceptionUtil
import com.valsatix.android.tracking.ZrTracker
import javax.inject.Inject

/**
 * Default implementation of [OnboardingResolver] that calls [OnboardingRepository] and maps the
 * [ResolveResponse] into the effects that the current onboarding host knows how to handle.
 */
class OnboardingResolverImpl @Inject constructor(
    private val onboardingRepository: OnboardingRepository,
    private val workManager: WorkManager,
    private val tracker: ZrTracker,
) : OnboardingResolver {
    /**
     * When successBlock is non-null, it takes over all handling of a successful response, so no
     * error message, completion or screen effect is pushed here; failures are still turned into
     * error messages either way.
     */
    override suspend fun resolve(
        state: State?,
        resolution: Resolution,
        useCurrentState: Boolean,
        effectsController: UiEffectsController<OnboardingUiEffect>,
        successBlock: ((ResolveResponse) -> Unit)?,
    ) {
        // This is tracked before the null-state check, so the interaction is recorded even when
        // the flow then exits without making a request.
        OnboardingEventsUtil
            .generalInteractionEvent(onboardingRepository.screenFlow.value, resolution)
            ?.let(tracker::track)

        // When useCurrentState is true, the state argument is ignored and the repository's latest
        // state is checked and sent instead.
        val nextState = if (useCurrentState) {
            onboardingRepository.stateFlow.value
        } else {
            state
        }
        if (nextState == null) {
            // No current state to resolve against, so just exit the flow.
            effectsController.push(OnboardingUiEffect.ExitOnboarding(false))
            return
        }

        onboardingRepository
            .resolveOnboardingStep(state = nextState, resolution = resolution)
            .onFailure {
                // If userMessage yields null for this exception, nothing is pushed and the failure
                // ends silently.
                ApiExceptionUtil
                    .userMessage(exception = it, defaultResId = R.string.error_default_message)
                    ?.let { message -> effectsController.push(UserMessage.Error(message)) }
            }.onSuccess { response ->
                if (successBlock != null) {
                    successBlock(response)
                    // This return skips the default handling below, so the caller's block alone
                    // decides what happens with the response.
                    return
                }
                val error = response.error
                // A non-blank error wins over onboardingCompleted and screen; for example, error =
                // " " counts as no error and falls through to the checks below.
                if (!error.isNullOrBlank()) {
                    effectsController.push(
                        UserMessage.Error(message = StringWrapper.Plain(message = error))
                    )
                } else if (response.onboardingCompleted == true) {
                    // Completion needs onboardingCompleted to be exactly true; a null or false
                    // value opens response.screen instead.
                    tracker.track(
                        OnboardingViewEvent(component = "onboarding_success_message")
                    )
                    // The completion worker is enqueued before the effect is pushed, so it is
                    // scheduled no matter how the host reacts to CompleteOnboarding.
                    workManager.enqueue(OnboardingCompletionWorker.request())
                    effectsController.push(OnboardingUiEffect.CompleteOnboarding)
                } else {
                    // generalViewEvent may give null, in which case nothing is tracked but the
                    // screen still opens.
                    response.screen.let(OnboardingEventsUtil::generalViewEvent)
                        ?.let(tracker::track)
                    effectsController.push(OnboardingUiEffect.OpenScreen(screen = response.screen))
                }
            }
    }

    override suspend fun resolveBack(effectsController: UiEffectsController<OnboardingUiEffect>) {
        runIfStateAvailable(effectsController) { state ->

            OnboardingEventsUtil
                .generalInteractionEvent(onboardingRepository.screenFlow.value, Resolution.BACK)
                ?.let(tracker::track)

            // Any error held in the stored state is cleared on this copy, so the back request does
            // not carry it to the server.
            val value = state
                .copy(error = null)
            onboardingRepository
                .resolveOnboardingStep(
                    state = value,
                    resolution = Resolution.BACK,
                ).onSuccess { response ->
                    if (response.onboardingExited == true) {
                        // When the server reports that onboarding was exited, the host is sent
                        // back to the welcome message and response.screen is ignored.
                        effectsController.push(OnboardingUiEffect.GoBack(screen = Screen.WELCOME_MESSAGE))
                    } else {
                        response.screen.let(OnboardingEventsUtil::generalViewEvent)?.let(tracker::track)
                        effectsController.push(OnboardingUiEffect.GoBack(screen = response.screen))
                    }
                }.onFailure {
                    ApiExceptionUtil
                        .userMessage(exception = it, defaultResId = R.string.error_default_message)
                        ?.let { message -> effectsController.push(UserMessage.Error(message)) }
                }
        }
    }

    override suspend fun runIfStateAvailable(
        effectsController: UiEffectsController<OnboardingUiEffect>,
        block: suspend (State) -> Unit,
    ) {
        // The state is read once and passed to block as a snapshot; because block returns Unit,
        // the exit branch runs only when that state is null.
        onboardingRepository
            .stateFlow
            .value
            ?.let { block(it) } ?: run {
            // No current state to resolve against, so just exit the flow.
            effectsController.push(OnboardingUiEffect.ExitOnboarding(false))
        }
    }
}
