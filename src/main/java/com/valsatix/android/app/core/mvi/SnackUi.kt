/*
 * Feedback messages a view shows. error, success and warn each take text or a string resource.
 * toast also takes an optional action label, a duration defaulting to 5_000, and an optional
 * dismissal callback that receives an Int.
 */
package com.valsatix.android.app.core.mvi

import androidx.annotation.StringRes

interface SnackUi {

    fun error(message: String?)

    fun error(@StringRes message: Int)

    fun success(message: String?)

    fun success(@StringRes message: Int)

    fun warn(message: String?)

    fun warn(@StringRes message: Int)

    fun toast(
        message: String?,
        action: String? = null,
        duration: Int = 5_000,
        onDismissed: ((Int) -> Unit)? = null,
    )

    fun toast(
        @StringRes messageId: Int,
        @StringRes actionId: Int? = null,
        duration: Int = 5_000,
        onDismissed: ((Int) -> Unit)? = null,
    )
}
