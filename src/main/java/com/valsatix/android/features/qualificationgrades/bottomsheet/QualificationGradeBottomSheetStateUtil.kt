/*
 * Builds the display state for a qualification-grade bottom sheet from a UiJob, plus the explainer
 * rows that describe every grade. map reads the job's grade, pending flag, source of truth and
 * actions, then resolves each field through private lookups of drawable and string resources.
 * gradeExplainerRows walks all QualificationGrade entries in declaration order and emits rows for
 * each one. Header icons use the with-background drawables and explainer icons use the plain ones.
 * Both pass through insightIconContentDesc, so any new icon must also be added to its table or the
 * call throws.
 */
package com.valsatix.android.features.qualificationgrades.bottomsheet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.valsatix.android.R
import com.valsatix.android.core.wrapper.ImageWrapper
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.ui.ButtonType
import com.valsatix.android.pojos.JobPrimaryAction
import com.valsatix.android.pojos.UiJob
import com.valsatix.android.pojos.primaryAction
import com.valsatix.android.pojos.getQualificationGradeBottomSheetAction
import com.valsatix.android.pojos.qualificationgrades.QualificationGrade
import com.valsatix.android.pojos.qualificationgrades.QualificationGradeExplainer
import com.valsatix.android.pojos.qualificationgrades.QualificationGradeSourceOfTruth
import com.valsatix.android.pojos.qualificationgrades.UiQualificationGrade

object QualificationGradeBottomSheetStateUtil {

    /**
     * Produces two rows per grade, a title row followed by a details row, so four entries give
     * eight alternating items. The same gradeSourceOfTruth picks the details message for every
     * grade.
     */
    fun gradeExplainerRows(gradeSourceOfTruth: QualificationGradeSourceOfTruth) = mutableListOf<QualificationGradeExplainer>().apply {
        val grades = QualificationGrade.entries
        grades.forEach { grade ->
            val (icon, description) = matchIconWithDescription(grade)
            val titleRow = QualificationGradeExplainer.TitleRow(
                icon = icon,
                iconContentDesc = description,
                title = gradeTitle(grade),
            )
            // showVerticalLine compares the ordinal with the entries count. With four entries,
            // ordinals 0 to 3 give true, true, true, false, so only the last grade's details row
            // drops the connecting line. This works because entries lists values in ordinal order.
            val detailsRow = QualificationGradeExplainer.DetailsRow(
                showVerticalLine = grade.ordinal < grades.size - 1,
                details = StringWrapper.Resource(
                    detailMessageRes(
                        grade = grade,
                        gradeSourceOfTruth = gradeSourceOfTruth,
                    ),
                ),
            )
            add(titleRow)
            add(detailsRow)
        }
    }

    /**
     * Returns null when the job carries no uiQualificationGrade, so callers must handle a missing
     * sheet state.
     */
    fun map(uiJob: UiJob): QualificationGradeBottomSheetState? {
        val qualificationGrade = uiJob.uiQualificationGrade ?: return null
        // The action may be null. primaryActionText then yields an empty plain string and
        // buttonTypeFor yields null, so the two stay consistent.
        val bottomSheetAction = uiJob.getQualificationGradeBottomSheetAction()
        // Only FAIR and POOR change their icon when pending. GREAT and GOOD keep their grade icon
        // either way.
        val (icon, description) = iconAndDescriptionForGrade(qualificationGrade.grade, qualificationGrade.pending)

        return QualificationGradeBottomSheetState(
            icon = icon,
            iconContentDesc = description,
            title = headerTitle(qualificationGrade),
            message = allGradesDetailMessage(
                jobPrimaryAction = uiJob.primaryAction,
                uiQualificationGrade = qualificationGrade,
            ),
            action = bottomSheetAction,
            text = primaryActionText(bottomSheetAction),
            buttonType = buttonTypeFor(
                bottomSheetAction = bottomSheetAction,
                grade = qualificationGrade.grade,
            ),
        )
    }

    /**
     * Branch order matters. A null action gives no button before any other check runs.
     * FINISH_APPLICATION is always PRIMARY whatever the grade. Otherwise only GREAT is PRIMARY.
     * For example, a non-null APPLIED action with grade GOOD falls through to SECONDARY.
     */
    private fun buttonTypeFor(
        bottomSheetAction: JobPrimaryAction?,
        grade: QualificationGrade,
    ): ButtonType? = when {
        bottomSheetAction == null -> null
        bottomSheetAction == JobPrimaryAction.FINISH_APPLICATION -> ButtonType.PRIMARY
        grade == QualificationGrade.GREAT -> ButtonType.PRIMARY
        else -> ButtonType.SECONDARY
    }

    /**
     * Maps both the plain and the with-background variant of each icon to one description. Every
     * drawable chosen by iconAndDescriptionForGrade and matchIconWithDescription is listed here.
     * Any other id throws IllegalArgumentException rather than returning a default.
     */
    private fun insightIconContentDesc(@DrawableRes iconResId: Int): StringWrapper =
        when (iconResId) {
            R.drawable.ic_insight_pending,
            R.drawable.ic_insight_pending_with_bg,
            -> R.string.insights_pending_icon_content_desc
            R.drawable.ic_insight_great_match,
            R.drawable.ic_insight_great_match_with_bg,
            -> R.string.insights_great_match_icon_content_desc
            R.drawable.ic_insight_good_match,
            R.drawable.ic_insight_good_match_with_bg,
            -> R.string.insights_good_match_icon_content_desc
            R.drawable.ic_insight_fair_match,
            R.drawable.ic_insight_fair_match_with_bg,
            -> R.string.insights_fair_match_icon_content_desc
            R.drawable.ic_insight_poor_match,
            R.drawable.ic_insight_poor_match_with_bg,
            -> R.string.insights_poor_match_icon_content_desc
            else -> throw IllegalArgumentException("no insight icon content desc for $iconResId")
        }.let { StringWrapper.Resource(it) }

    /**
     * GREAT has a single message whatever the source. GOOD, FAIR and POOR each split between
     * PROFILE and RESUME wording. Both whens are exhaustive expressions over enums without else,
     * so a new grade or source fails to compile until it gets a branch here.
     */
    @StringRes
    private fun detailMessageRes(
        grade: QualificationGrade,
        gradeSourceOfTruth: QualificationGradeSourceOfTruth,
    ): Int = when (grade) {
        QualificationGrade.GREAT -> R.string.insights_grade_great_detail_message

        QualificationGrade.GOOD -> when (gradeSourceOfTruth) {
            QualificationGradeSourceOfTruth.PROFILE -> R.string.insights_grade_good_profile_detail_message
            QualificationGradeSourceOfTruth.RESUME -> R.string.insights_grade_good_resume_detail_message
        }

        QualificationGrade.FAIR -> when (gradeSourceOfTruth) {
            QualificationGradeSourceOfTruth.PROFILE -> R.string.insights_grade_fair_profile_detail_message
            QualificationGradeSourceOfTruth.RESUME -> R.string.insights_grade_fair_resume_detail_message
        }

        QualificationGrade.POOR -> when (gradeSourceOfTruth) {
            QualificationGradeSourceOfTruth.PROFILE -> R.string.insights_grade_poor_profile_detail_message
            QualificationGradeSourceOfTruth.RESUME -> R.string.insights_grade_poor_resume_detail_message
        }
    }

    /**
     * Example: FAIR with pending true picks ic_insight_pending_with_bg, whose description is the
     * pending text. FAIR with pending false picks the fair-match icon and description.
     */
    private fun iconAndDescriptionForGrade(
        grade: QualificationGrade,
        pending: Boolean,
    ): Pair<ImageWrapper, StringWrapper> {
        val resId = when (grade) {
            QualificationGrade.GREAT -> R.drawable.ic_insight_great_match_with_bg
            QualificationGrade.GOOD -> R.drawable.ic_insight_good_match_with_bg
            QualificationGrade.FAIR -> when {
                pending -> R.drawable.ic_insight_pending_with_bg
                else -> R.drawable.ic_insight_fair_match_with_bg
            }
            QualificationGrade.POOR -> when {
                pending -> R.drawable.ic_insight_pending_with_bg
                else -> R.drawable.ic_insight_poor_match_with_bg
            }
        }
        return ImageWrapper.Resource(resId) to insightIconContentDesc(resId)
    }

    /**
     * Used only by the explainer, so pending is ignored and the no-background variants are chosen.
     */
    private fun matchIconWithDescription(grade: QualificationGrade): Pair<ImageWrapper, StringWrapper> {
        val resId = when (grade) {
            QualificationGrade.GREAT -> R.drawable.ic_insight_great_match
            QualificationGrade.GOOD -> R.drawable.ic_insight_good_match
            QualificationGrade.FAIR -> R.drawable.ic_insight_fair_match
            QualificationGrade.POOR -> R.drawable.ic_insight_poor_match
        }
        return ImageWrapper.Resource(resId) to insightIconContentDesc(resId)
    }

    private fun gradeTitle(grade: QualificationGrade): StringWrapper {
        val resId = when (grade) {
            QualificationGrade.GREAT -> R.string.insights_grade_great
            QualificationGrade.GOOD -> R.string.insights_grade_good
            QualificationGrade.FAIR -> R.string.insights_grade_fair
            QualificationGrade.POOR -> R.string.insights_grade_poor
        }
        return StringWrapper.Resource(resId)
    }

    /**
     * Priority runs from FINISH_APPLICATION, to APPLIED, to pending, to the per-grade message. So
     * a job whose primary action is APPLIED shows the applied message even if its grade is
     * pending. Only when neither action matches do pending and source of truth decide.
     */
    private fun allGradesDetailMessage(
        jobPrimaryAction: JobPrimaryAction?,
        uiQualificationGrade: UiQualificationGrade,
    ): StringWrapper {
        val grade = uiQualificationGrade.grade
        val gradeSourceOfTruth = uiQualificationGrade.sourceOfTruth
        val pending = uiQualificationGrade.pending
        val resId = when {
            jobPrimaryAction == JobPrimaryAction.FINISH_APPLICATION ->
                R.string.insights_grade_all_grades_finish_application_detail_message

            jobPrimaryAction == JobPrimaryAction.APPLIED ->
                R.string.insights_grade_all_grades_applied_detail_message

            // The pending message depends only on the source of truth, not on the grade.
            pending -> when (gradeSourceOfTruth) {
                QualificationGradeSourceOfTruth.PROFILE ->
                    R.string.insights_grade_all_grades_profile_pending_detail_message

                QualificationGradeSourceOfTruth.RESUME ->
                    R.string.insights_grade_all_grades_resume_pending_detail_message
            }

            else -> detailMessageRes(
                grade = grade,
                gradeSourceOfTruth = gradeSourceOfTruth,
            )
        }
        return StringWrapper.Resource(resId)
    }

    /**
     * FAIR and POOR share one pending title, while GREAT and GOOD each have their own.
     */
    private fun pendingDetailTitle(grade: QualificationGrade): StringWrapper {
        val resId = when (grade) {
            QualificationGrade.GREAT -> R.string.insights_grade_great_pending_detail_title
            QualificationGrade.GOOD -> R.string.insights_grade_good_pending_detail_title
            QualificationGrade.FAIR, QualificationGrade.POOR -> R.string.insights_grade_fair_poor_pending_detail_title
        }
        return StringWrapper.Resource(resId)
    }

    private fun detailTitle(grade: QualificationGrade): StringWrapper {
        val resId = when (grade) {
            QualificationGrade.GREAT -> R.string.insights_grade_great_detail_title
            QualificationGrade.GOOD -> R.string.insights_grade_good_detail_title
            QualificationGrade.FAIR -> R.string.insights_grade_fair_detail_title
            QualificationGrade.POOR -> R.string.insights_grade_poor_detail_title
        }
        return StringWrapper.Resource(resId)
    }

    /**
     * A non-null action shows its displayText resource. Null gives an empty plain string instead
     * of a resource.
     */
    private fun primaryActionText(bottomSheetAction: JobPrimaryAction?): StringWrapper = when {
        bottomSheetAction == null -> StringWrapper.Plain("")
        else -> StringWrapper.Resource(bottomSheetAction.displayText)
    }

    /**
     * The pending flag switches to pending titles for all four grades, even though the header icon
     * changes only for FAIR and POOR.
     */
    private fun headerTitle(uiQualificationGrade: UiQualificationGrade): StringWrapper = when {
        uiQualificationGrade.pending -> pendingDetailTitle(uiQualificationGrade.grade)
        else -> detailTitle(uiQualificationGrade.grade)
    }
}
