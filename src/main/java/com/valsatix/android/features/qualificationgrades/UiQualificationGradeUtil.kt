/*
 * Maps a grade status, an optional grade and a closed-position flag to the icon and label to
 * display, or to null when no grade should appear. The public function picks the case and sets
 * pending. The private helpers then turn the grade into drawable and string resources, so a
 * pending grade can get a different icon and wording from a settled one.
 */
package com.valsatix.android.features.qualificationgrades

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.ImageWrapper
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.pojos.qualificationgrades.QualificationGrade
import com.valsatix.android.pojos.qualificationgrades.QualificationGradeStatus
import com.valsatix.android.pojos.qualificationgrades.UiQualificationGrade

internal object UiQualificationGradeUtil {

    /**
     * Cases are checked in order: a closed position wins first, then a non-null grade with an
     * Eligible or Pending status. Any other status, or a null grade, gives null. For example, FAIR
     * with Pending yields the pending icon and the shared fair/poor pending text.
     */
    fun uiQualificationGrade(
        status: QualificationGradeStatus,
        grade: QualificationGrade?,
        positionClosed: Boolean,
    ): UiQualificationGrade? = when {
        // A closed position never shows a grade.
        positionClosed -> null
        grade != null && status is QualificationGradeStatus.Eligible ->
            UiQualificationGrade(
                grade = grade,
                pending = false,
                sourceOfTruth = status.sourceOfTruth,
                icon = iconFor(grade, pending = false),
                text = labelFor(grade),
            )
        grade != null && status is QualificationGradeStatus.Pending ->
            UiQualificationGrade(
                grade = grade,
                pending = true,
                sourceOfTruth = status.sourceOfTruth,
                icon = iconFor(grade, pending = true),
                text = pendingLabelFor(grade),
            )
        else -> null
    }

    /**
     * Only FAIR and POOR switch to the pending icon when pending. GREAT and GOOD keep their own
     * icon either way.
     */
    private fun iconFor(grade: QualificationGrade, pending: Boolean): ImageWrapper = when (grade) {
        QualificationGrade.GREAT -> ImageWrapper.Resource(R.drawable.ic_insight_great_match)
        QualificationGrade.GOOD -> ImageWrapper.Resource(R.drawable.ic_insight_good_match)
        QualificationGrade.FAIR -> ImageWrapper.Resource(
            if (pending) R.drawable.ic_insight_pending else R.drawable.ic_insight_fair_match
        )
        QualificationGrade.POOR -> ImageWrapper.Resource(
            if (pending) R.drawable.ic_insight_pending else R.drawable.ic_insight_poor_match
        )
    }

    private fun labelFor(grade: QualificationGrade): StringWrapper = when (grade) {
        QualificationGrade.GREAT -> StringWrapper.Resource(
            R.string.insights_grade_great
        )
        QualificationGrade.GOOD -> StringWrapper.Resource(
            R.string.insights_grade_good
        )
        QualificationGrade.FAIR -> StringWrapper.Resource(
            R.string.insights_grade_fair
        )
        QualificationGrade.POOR -> StringWrapper.Resource(
            R.string.insights_grade_poor
        )
    }

    /**
     * FAIR and POOR share one pending string, so a pending label does not tell them apart.
     */
    private fun pendingLabelFor(grade: QualificationGrade): StringWrapper = when (grade) {
        QualificationGrade.GREAT -> StringWrapper.Resource(
            R.string.insights_grade_great_pending
        )
        QualificationGrade.GOOD -> StringWrapper.Resource(
            R.string.insights_grade_good_pending
        )
        QualificationGrade.FAIR,
        QualificationGrade.POOR -> StringWrapper.Resource(
            R.string.insights_grade_fair_poor_pending
        )
    }
}
