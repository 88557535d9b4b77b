package com.valsatix.android.app.core.mvi

import com.valsatix.android.app.widgets.dialog.MonthYearDialog
import com.valsatix.android.features.profile.dialog.YearDialog
import com.valsatix.android.pojos.YearMonthModel

/**
 * Dialog listeners get the dialog itself so the caller can dismiss it, plus the picked values as
 * Ints.
 */
interface DateDialogUi {
    fun showDateDialog(
        date: YearMonthModel,
        listener: (MonthYearDialog, Int, Int) -> Unit,
    )

    fun showYearDialog(
        year: Int,
        listener: (YearDialog, Int) -> Unit,
    )
}
