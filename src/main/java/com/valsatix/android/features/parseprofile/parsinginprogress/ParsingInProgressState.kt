/*
 * Holds immutable screen state: the step string resources, a flag per step position saying whether
 * that step loops, and the exit-modal visibility flags.
 */
package com.valsatix.android.features.parseprofile.parsinginprogress

import androidx.annotation.StringRes
import com.valsatix.android.R

data class ParsingInProgressState(
    @StringRes val animationResIds: List<Int> = listOf(R.string.parsing_in_progress_anim1),
    val animateInfinitely: List<Boolean> = listOf(false, false, false, true),
    val showExit: Boolean = false,
    val showExitModal: Boolean = false,
)
