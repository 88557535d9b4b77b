/*
 * Whether grading applies: not eligible, or pending or eligible, where the last two also name
 * their source.
 */
package com.valsatix.android.pojos.qualificationgrades

sealed class QualificationGradeStatus {
    object NotEligible : QualificationGradeStatus()

    class Pending(val sourceOfTruth: QualificationGradeSourceOfTruth) : QualificationGradeStatus()

    class Eligible(val sourceOfTruth: QualificationGradeSourceOfTruth) : QualificationGradeStatus()
}
