/*
 * A UI effect that carries a JavaScript string to execute, tagged with a debug name.
 */
package com.valsatix.android.features.web.debug

import com.valsatix.android.core.UiEffect

sealed class MawiDebugUiEffect : UiEffect() {
    data class ExecuteDebugJavascript(val script: String, val debugName: String) : MawiDebugUiEffect()
}
