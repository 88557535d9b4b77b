/*
 * Two extensions on UiJob choose the action a job card or page offers and the action the
 * qualification grade sheet offers. Both are derived from the job's flags, the sign-in state and
 * the grade, and the sheet falls back to the card's action when the grade is great.
 */
@file:JvmName("UiJobKt")

package com.valsatix.android.pojos

/**
 * The one action a job card or page offers first. Applied jobs show their state (or finishing
 * the application when it was left incomplete), a job that can be applied to from the app offers
 * one-tap apply to a signed-in user and collecting the missing info otherwise, and any other job
 * opens its details.
 */
val UiJob.primaryAction: JobPrimaryAction?
    get() = when {
        // Checked before APPLIED so that an unfinished application offers finishing it.
        job.applied && job.incomplete() -> JobPrimaryAction.FINISH_APPLICATION
        job.applied -> JobPrimaryAction.APPLIED
        // Placed after the applied checks, so a closed job the user applied to still shows
        // APPLIED; any other closed job gets no action.
        job.positionClosed -> null
        job.quickApplyEligible() && userLoggedIn -> JobPrimaryAction.ONE_TAP_APPLY
        job.quickApplyEligible() -> JobPrimaryAction.COLLECT_INFO_TO_APPLY
        else -> JobPrimaryAction.VIEW_DETAILS
    }

/**
 * The action the qualification grade sheet offers: finishing an incomplete application, else
 * improving a grade that is not great (the resume when the grade came from it, the profile
 * otherwise); null when nothing is to be done.
 */
fun UiJob.getQualificationGradeBottomSheetAction(): JobPrimaryAction? {
    // Without a grade, the sheet offers nothing.
    val grade = uiQualificationGrade ?: return null
    return when {
        job.applied && job.incomplete() -> JobPrimaryAction.FINISH_APPLICATION
        job.applied || grade.pending -> null
        // A great grade needs no improving, so the sheet offers the card's own action, for example
        // ONE_TAP_APPLY for a signed-in user on a quick-apply job.
        grade.grade == com.valsatix.android.pojos.qualificationgrades.QualificationGrade.GREAT -> primaryAction
        grade.sourceOfTruth == com.valsatix.android.pojos.qualificationgrades.QualificationGradeSourceOfTruth.RESUME ->
            JobPrimaryAction.REPLACE_RESUME
        else -> JobPrimaryAction.UPDATE_PROFILE
    }
}
