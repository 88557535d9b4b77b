/*
 * Adds a debug overlay to a web-view fragment. A Compose widget in the debug container sends
 * button clicks to a fragment-scoped view model, and, when debug is shown, the view model's effect
 * lists are collected. Only the first effect of each list is handled: a script effect runs in the
 * web view, and then any handled effect is reported back as consumed. Call this only once the
 * fragment's view exists, since it uses viewLifecycleOwner.
 */
package com.valsatix.android.features.web.debug

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.valsatix.android.databinding.FragmentWebviewBinding
import com.valsatix.android.features.web.debug.MawiDebugUiEffect.ExecuteDebugJavascript
import kotlinx.coroutines.launch
import timber.log.Timber

fun Fragment.configureMawiDebugUi(
    showDebug: Boolean,
    binding: FragmentWebviewBinding
) {
    val debugViewModel: MawiDebugViewModel by viewModels()

    @Suppress("KotlinConstantConditions")
    fun handleDebugEffects(
        effects: List<MawiDebugUiEffect>
    ) {
        effects.firstOrNull()?.also { effect ->

            if (effect is ExecuteDebugJavascript) {
                binding.webview.evaluateJavascript(effect.script) {
                    Timber.tag("webview-debug")
                        .d("executed ${(effect as ExecuteDebugJavascript).debugName} debug script")
                }
            }

            viewLifecycleOwner.lifecycleScope.launch { debugViewModel.onUiEffectConsumed(effect) }
        }
    }

    binding.debugWidget.run {
        // Disposes the composition with the view tree's lifecycle, which ends before the
        // fragment's own lifecycle does.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            if (showDebug) {
                MawiDebugWidget(
                    modifier = Modifier.fillMaxWidth(),
                    onCloseClick = debugViewModel::onCloseClick,
                    onLogoutClick = debugViewModel::onLogoutClick,
                    onAlertClick = debugViewModel::onClickAlert,
                    onPageReadyClick = debugViewModel::onPageReadyClick,
                    onEnableConfirmModalClick = debugViewModel::onEnableConfirmModalClick,
                    onDisableConfirmModalClick = debugViewModel::onDisableConfirmModalClick
                )
            }
        }
    }

    // flowWithLifecycle pauses collection whenever the view lifecycle drops below STARTED and
    // resumes it on return.
    if (showDebug) {
        viewLifecycleOwner.lifecycleScope.launch {
            debugViewModel.uiEffectsFlow
                .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle)
                .collect(::handleDebugEffects)
        }
    }
}
