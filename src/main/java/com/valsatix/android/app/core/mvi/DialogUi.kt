/*
 * Dialogs a view can show: message dialogs with optional OK and cancel callbacks, single-choice
 * lists built from strings, resource ids or an array resource, and dismissal.
 */
package com.valsatix.android.app.core.mvi

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes

interface DialogUi {
    fun showDialog(
        @StringRes title: Int,
        @StringRes message: Int,
        cancelable: Boolean = true,
        onOk: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
    )

    /**
     * positiveText and negativeText default to null, so callers that omit them get whatever the
     * implementation shows.
     */
    fun showDialog(
        title: String?,
        message: String?,
        cancelable: Boolean = true,
        onOk: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
        positiveText: String? = null,
        negativeText: String? = null,
    )

    fun showDialog(
        @StringRes title: Int,
        cancelable: Boolean = true,
        selections: List<String>,
        callback: (Int) -> Unit,
    )

    /**
     * cancelable comes before selections, so a call that skips cancelable must name selections and
     * callback.
     */
    fun showDialog(
        title: String? = null,
        cancelable: Boolean = true,
        selections: List<String>,
        callback: (Int) -> Unit,
    )

    fun showDialogFromResourceIds(
        title: Int? = null,
        cancelable: Boolean = true,
        selections: List<Int>,
        callback: (Int) -> Unit,
    )

    fun showDialog(
        @ArrayRes selections: Int,
        callback: (Int) -> Unit,
    )

    fun dismissDialog()
}
