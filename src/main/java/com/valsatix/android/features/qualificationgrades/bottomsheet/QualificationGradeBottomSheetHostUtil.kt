package com.valsatix.android.features.qualificationgrades.bottomsheet

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.valsatix.android.features.jobui.UiJobListener

object QualificationGradeBottomSheetHostUtil {

    /**
     * Registers a Fragment Result listener on the given FragmentManager that forwards the
     * qualification grade bottom sheet's action click to the UiJobListener.
     */
    fun registerBottomSheetActionClickListener(
        lifecycleOwner: LifecycleOwner,
        fragmentManager: FragmentManager,
        uiJobListener: UiJobListener,
    ) {
        // Bound to lifecycleOwner, so results arrive only while it is at least started and the
        // listener is dropped when it is destroyed.
        fragmentManager.setFragmentResultListener(
            "qualification_grade_bottom_sheet_request_key",
            lifecycleOwner
        ) { requestKey, result ->
            notifyBottomSheetActionClick(uiJobListener, requestKey, result)
        }
    }

    /**
     * requestKey and result are not read; any result under the key counts as an action click.
     */
    private fun notifyBottomSheetActionClick(
        uiJobListener: UiJobListener,
        requestKey: String,
        result: Bundle
    ) {
        uiJobListener.onQualificationGradeBottomSheetActionClick()
    }
}
