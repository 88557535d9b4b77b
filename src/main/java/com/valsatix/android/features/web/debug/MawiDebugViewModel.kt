/*
 * Turns debug button taps into UI effects that carry JavaScript snippets calling a `MobileClient`
 * object. Each click handler passes a fixed script and a short label to `executeScript`. That
 * method pushes an `ExecuteDebugJavascript` effect through `effectsController` from
 * `viewModelScope`. The listener side is delegated to the result of `castOrThrow` on that same
 * injected controller, so the pushing and the listening go through one controller.
 */
package com.valsatix.android.features.web.debug

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.core.UiEffectsController
import com.valsatix.android.core.UiEffectsListener
import com.valsatix.android.core.UserMessage
import com.valsatix.android.core.castOrThrow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MawiDebugViewModel @Inject constructor(
  val effectsController: UiEffectsController<MawiDebugUiEffect>,
) : ViewModel(), UiEffectsListener<MawiDebugUiEffect> by effectsController.castOrThrow() {
  fun onCloseClick() {
    executeScript("(function() { MobileClient.closeWebview(); })();", "close webview")
  }

  fun onLogoutClick() {
    executeScript("(function() { MobileClient.logout(); })();", "log out")
  }

  fun onClickAlert() {
    // The script only writes `MobileClient.version` and `deviceData.appVersion` to the console. It
    // passes `script` by name and the label by position.
    executeScript(
      script =
        """
    (function() {
        console.log('MobileClient version: ' + MobileClient.version);
        console.log('MobileClient appVersion: ' + MobileClient.deviceData.appVersion);
    })();
  """,
      "alert",
    )
  }

  fun onPageReadyClick() {
    executeScript("(function() { MobileClient.pageReady(20.0); })();", "page ready")
  }

  fun onEnableConfirmModalClick() {
    // The triple-quoted string keeps its indentation and line breaks, which JavaScript ignores.
    // The four strings are the fixed arguments to `enableConfirmCloseModal`.
    executeScript(
      """
        (function() {
        MobileClient.enableConfirmCloseModal(
        "Test Title",
        "Test Message",
        "Test Confirm",
        "Test Cancel"
      ); })();
    """,
      "enable confirm modal",
    )
  }

  fun onDisableConfirmModalClick() {
    executeScript(
      """
        (function() {
        MobileClient.disableConfirmCloseModal();
         })();
    """,
      "disable confirm modal",
    )
  }

  // Pushes the script as a UI effect so the webview host can evaluate it
  private fun executeScript(
    script: String,
    debugName: String,
  ) {
    // Launching in `viewModelScope` ties each push to the view model's lifetime, so a push still
    // pending when the view model is cleared is cancelled.
    viewModelScope.launch {
      effectsController.push(MawiDebugUiEffect.ExecuteDebugJavascript(script, debugName))
    }
  }
}
