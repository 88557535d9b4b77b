/*
 * Rx forms of the snack messages: error, success, toast and warn each return a Single<Unit> and
 * come in a nullable String overload and a string resource overload.
 */
package com.valsatix.android.app.core.mvi

import androidx.annotation.StringRes
import io.reactivex.Single

interface RxSnackUi {
    fun rxError(message: String?): Single<Unit>
    fun rxError(@StringRes message: Int): Single<Unit>
    fun rxSuccess(message: String?): Single<Unit>
    fun rxSuccess(@StringRes message: Int): Single<Unit>
    fun rxToast(message: String?): Single<Unit>
    fun rxToast(@StringRes message: Int): Single<Unit>
    fun rxWarn(message: String?): Single<Unit>
    fun rxWarn(@StringRes message: Int): Single<Unit>
}
