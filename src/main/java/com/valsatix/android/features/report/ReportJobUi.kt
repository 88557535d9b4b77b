/*
 * Defines the dialogs and toasts the report presenter drives. Each positive-button callback
 * returns whether its dialog may close, so the presenter decides which input is acceptable.
 */
package com.valsatix.android.features.report

import android.content.DialogInterface
import androidx.annotation.StringRes

/** User interface for reporting a job. */
interface ReportJobUi {

    fun showReportReasonsDialog(
        reasons: Array<String?>,
        selectedIndex: Int,
        onSelection: DialogInterface.OnClickListener,
        onPositiveButtonClick: () -> Boolean
    )

    fun showReportDetailsDialog(
        onPositiveButtonClick: (String) -> Boolean
    )

    fun showToast(@StringRes message: Int)
}
