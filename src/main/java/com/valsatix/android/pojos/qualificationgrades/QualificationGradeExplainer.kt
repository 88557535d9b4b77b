/*
 * Models explainer rows as two sealed subtypes: a title row with an icon, and a details row.
 */
package com.valsatix.android.pojos.qualificationgrades

import com.valsatix.android.core.wrapper.ImageWrapper
import com.valsatix.android.core.wrapper.StringWrapper

sealed class QualificationGradeExplainer {
    data class TitleRow(
        val icon: ImageWrapper,
        val iconContentDesc: StringWrapper,
        val title: StringWrapper,
    ) : QualificationGradeExplainer()

    /**
     * Detail text plus a flag for drawing a vertical line.
     */
    data class DetailsRow(
        val showVerticalLine: Boolean,
        val details: StringWrapper,
    ) : QualificationGradeExplainer()
}
