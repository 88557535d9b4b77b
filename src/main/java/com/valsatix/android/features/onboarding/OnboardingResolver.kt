package com.valsatix.android.features.onboarding

import com.valsatix.android.core.UiEffectsController
import com.valsatix.android.pojos.onboarding.Resolution
import com.valsatix.android.pojos.onboarding.State
import com.valsatix.android.pojos.onboarding.response.ResolveResponse

interface OnboardingResolver {

    /***
     * Only runs if the state is available.
     *
     * @param block block of code to run on the state
     */
    suspend fun runIfStateAvailable(
        effectsController: UiEffectsController<OnboardingUiEffect>,
        block: suspend (State) -> Unit,
    )

    /**
     * A null state or a failed resolve is reported through effectsController; successBlock runs
     * only on a successful response.
     */
    suspend fun resolve(
        state: State?,
        resolution: Resolution = Resolution.NEXT,
        useCurrentState: Boolean = false,
        effectsController: UiEffectsController<OnboardingUiEffect>,

        /***
         * Any special processing to the resultant state
         */
        successBlock: ((ResolveResponse) -> Unit)? = null,
    )

    /**
     * Steps back from the current screen, reporting results through the given effects controller.
     */
    suspend fun resolveBack(effectsController: UiEffectsController<OnboardingUiEffect>)
}
