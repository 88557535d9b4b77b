package com.valsatix.android.features.jobcards.views

import androidx.compose.ui.graphics.Color
import com.valsatix.android.R
import com.valsatix.android.design.Colors

/**
 * Badges indicating job status
 * @property textRes The string resource to be used as the badge's text
 * @property color The color for the badge's text
 */
enum class Badge(val textRes: Int, val color: Color) {
    /**
     * Ordinal order follows declaration order, so reordering these constants changes any
     * comparison or stored ordinal.
     */
    CLOSED(R.string.job_card_position_closed, Colors.textSecondary),
    APPLICATION_VIEWED(R.string.applied_job_details_status_viewed_new, Colors.textSecondary),
    /**
     * Only INCOMPLETE uses the negative text color; the other two share the secondary color.
     */
    INCOMPLETE(R.string.applied_job_details_status_incomplete_new, Colors.textNegative),
}
