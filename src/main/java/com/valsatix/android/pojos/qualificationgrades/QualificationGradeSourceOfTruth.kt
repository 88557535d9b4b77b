/*
 * Two sources a grade can be based on: profile or resume.
 */
package com.valsatix.android.pojos.qualificationgrades

enum class QualificationGradeSourceOfTruth {
    PROFILE,
    RESUME,
}
