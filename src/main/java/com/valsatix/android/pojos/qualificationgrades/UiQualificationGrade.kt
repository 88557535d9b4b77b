/*
 * Bundles a grade with its pending flag, its source, and the icon and text used to show it.
 */
package com.valsatix.android.pojos.qualificationgrades

import com.valsatix.android.core.wrapper.ImageWrapper
import com.valsatix.android.core.wrapper.StringWrapper

data class UiQualificationGrade(
    val grade: QualificationGrade,
    val pending: Boolean,
    val sourceOfTruth: QualificationGradeSourceOfTruth,

    val icon: ImageWrapper,
    val text: StringWrapper,
)
