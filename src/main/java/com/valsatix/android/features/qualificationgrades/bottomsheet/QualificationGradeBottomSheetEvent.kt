/*
 * Declares three singleton events in a sealed hierarchy, so a when over them can be exhaustive
 * without an else branch.
 */
package com.valsatix.android.features.qualificationgrades.bottomsheet

sealed class QualificationGradeBottomSheetEvent {

    object Expand : QualificationGradeBottomSheetEvent()

    object PassActionClickToCaller : QualificationGradeBottomSheetEvent()

    object Close : QualificationGradeBottomSheetEvent()
}
