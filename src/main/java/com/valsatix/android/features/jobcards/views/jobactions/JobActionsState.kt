/*
 * Holds the sheet's visibility and content as immutable values, so showing or changing the sheet
 * means replacing the state; JobActionsModal renders nothing unless the flag is on and data is
 * present.
 */
package com.valsatix.android.features.jobcards.views.jobactions

/**
 * Whether the job actions sheet shows, and for which job.
 */
data class JobActionsState(
    val showBottomSheet: Boolean = false,
    val jobActionBottomSheetData: JobActionBottomSheetData? = null,
)

/**
 * The actions the sheet offers for one job; each runs onClick, which also closes the sheet.
 */
data class JobActionBottomSheetData(
    val listingVersionKey: String,
    val source: JobSource,
    val actions: List<JobAction>,
)

/**
 * enabled false greys the row and ignores taps, and the default onClick does nothing.
 */
data class JobAction(
    val type: JobActionType,
    val enabled: Boolean = true,
    val onClick: () -> Unit = {},
)

enum class JobActionType { SAVE, UNSAVE, DISMISS, REPORTED }
