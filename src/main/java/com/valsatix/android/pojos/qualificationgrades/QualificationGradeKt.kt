/*
 * Gives each grade a string name for tracking.
 */
@file:JvmName("QualificationGradeKt")

package com.valsatix.android.pojos.qualificationgrades

val QualificationGrade.trackingName
    get() =
        when (this) {
            // POOR maps to not_match, while GOOD becomes good.
            QualificationGrade.POOR -> "not_match"
            else -> name.lowercase()
        }
