/*
 * Turns deeplink UI effects into navigation. handleDeeplinkUiEffects collects a StateFlow of
 * effects while the lifecycle is started and passes each non-null effect to handleUiEffect, which
 * either navigates with the NavController or opens a browser. It then reports the effect as
 * consumed through the callback it was given. createNavOptions turns a resetBackStack flag into
 * NavOptions that pop back to the start-up destination; without that flag the screen is pushed
 * onto the current stack.
 */
package com.valsatix.android.features.deeplink.ui

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.valsatix.android.R
import com.valsatix.android.features.browser.BrowserHandler
import com.valsatix.android.features.jobdetails.JobDetailsFragmentArgs
import com.valsatix.android.features.login.ui.LoginFragmentArgs
import com.valsatix.android.features.screeningquestions.startinterview.StartInterviewFragmentArgs
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
object DeeplinkHandlerUiUtil {

    private suspend fun handleUiEffect(
        effect: DeeplinkUiEffect?,
        context: Context,
        activity: Activity,
        navController: NavController,
        browserHandler: BrowserHandler
    ) {
        // A null effect, and any effect type without a branch here, falls to the no-op else
        // branch.
        when (effect) {
            is DeeplinkUiEffect.OpenJobDetails -> {
                navController.navigate(
                    resId = R.id.jobDetailsFragment,
                    args = JobDetailsFragmentArgs(
                        origin = effect.jobOrigin,
                        encryptedId = effect.jobEncryptedId,
                        autoApply = false
                    ).toBundle(),
                    navOptions = effect.resetBackStack.createNavOptions()
                )
            }

            is DeeplinkUiEffect.OpenUrlInBrowser -> {
                browserHandler.openInBrowser(context, effect.url)
                // This is the only branch that finishes the activity, right after the URL is
                // handed to the browser.
                activity.finish()
            }

            is DeeplinkUiEffect.OpenUrlWithinApp -> {
                // Passes no NavOptions, so the web view is always pushed onto the current stack,
                // unlike the EPS branch below, which honours resetBackStack.
                navController.navigate(
                    resId = R.id.defaultWebViewFragment,
                    args = bundleOf("url" to effect.url)
                )
            }

            is DeeplinkUiEffect.OpenJobApply -> {
                // Sets autoApply with a fixed "deeplink" origin and passes no encrypted id, so the
                // args class's default for that id is used.
                navController.navigate(
                    resId = R.id.jobDetailsFragment,
                    args = JobDetailsFragmentArgs(
                        origin = "deeplink",
                        autoApply = true
                    ).toBundle(),
                    navOptions = effect.resetBackStack.createNavOptions()
                )
            }

            is DeeplinkUiEffect.OpenEPSWithinApp -> {
                navController.navigate(
                    resId = R.id.defaultWebViewFragment,
                    args = bundleOf("url" to effect.url),
                    navOptions = effect.resetBackStack.createNavOptions()
                )
            }

            // Always resets the back stack to the start-up destination, whatever flag the caller
            // used.
            DeeplinkUiEffect.OpenSuggestedJobs -> {
                navController.navigate(
                    resId = R.id.suggestedJobsFragment,
                    args = null,
                    navOptions = true.createNavOptions()
                )
            }

            is DeeplinkUiEffect.OpenSearch -> {
                navController.navigate(
                    resId = R.id.searchFragment,
                    args = bundleOf("initialSearchParams" to effect.params)
                )
            }

            is DeeplinkUiEffect.OpenLogin -> {
                navController.navigate(
                    resId = R.id.loginFragment,
                    args = LoginFragmentArgs(
                        comingFromJobAlertSignUpFlow = false,
                        isFromDeeplink = true,
                        deeplinkAction = effect.action
                    ).toBundle(),
                    navOptions = effect.resetBackStack.createNavOptions()
                )
            }

            is DeeplinkUiEffect.OpenInterview -> {
                // Also always resets the back stack, and reads none of the effect's fields.
                navController.navigate(
                    resId = R.id.startInterviewFragment,
                    args = StartInterviewFragmentArgs(
                        origin = "deeplink"
                    ).toBundle(),
                    navOptions = true.createNavOptions()
                )
            }

            else -> {
                // no-op
            }
        }
    }

    /**
     * Example: true gives options that drop everything above startUpFragment, so Back from the new
     * screen lands there; false gives null, meaning a plain push.
     */
    private fun Boolean.createNavOptions(): NavOptions? {
        // When true, pops the back stack up to (not including) the start-up destination
        return if (this) {
            NavOptions.Builder()
                .setPopUpTo(
                    destinationId = R.id.startUpFragment,
                    inclusive = false
                )
                .build()
        } else null
    }

    /**
     * Each call launches its own collector, so calling this more than once for the same flow can
     * handle one effect several times.
     */
    fun handleDeeplinkUiEffects(
        context: Context,
        lifecycle: Lifecycle,
        deeplinkUiEffectsFlow: StateFlow<DeeplinkUiEffect?>,
        activity: Activity,
        navController: NavController,
        browserHandler: BrowserHandler,
        onDeeplinkUiEffectConsumed: (DeeplinkUiEffect) -> Unit
    ) {
        lifecycle.coroutineScope.launch {
            // flowWithLifecycle stops collecting below STARTED and starts again on return. A
            // restarted collection receives the StateFlow's current value again, and an equal
            // value set twice in a row is emitted only once.
            deeplinkUiEffectsFlow
                .flowWithLifecycle(lifecycle)
                .collect { effect ->
                    if (effect != null) {
                        handleUiEffect(
                            effect = effect,
                            context = context,
                            activity = activity,
                            navController = navController,
                            browserHandler = browserHandler
                        )
                        // Runs only after handleUiEffect returns, even for the no-op branch.
                        // Unless the handler then replaces the flow's value, the effect stays
                        // current and is handled again when collection restarts.
                        onDeeplinkUiEffectConsumed(effect)
                    }
                }
        }
    }
}
