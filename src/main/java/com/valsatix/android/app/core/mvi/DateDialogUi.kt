package com.valsatix.android.app.core.mvi

import com.valsatix.android.features.profile.dialog.YearDialog
import com.valsatix.android.features.resumebuilder.dialog.MonthYearDialog
import com.valsatix.android.pojos.YearMonthModel

/**
 * Dialog listeners get the dialog itself so the caller can dismiss it, plus the picked values as
 * Ints. maxYear is the last year the picker offers.
 */
interface DateDialogUi {
    fun showDateDialog(
        date: YearMonthModel,
        maxYear: Int,
        listener: (MonthYearDialog, Int, Int) -> Unit,
    )

    fun showYearDialog(
        year: Int,
        maxYear: Int,
        listener: (YearDialog, Int) -> Unit,
    )
}
