/*
 * Holds the display data for the qualification-grade bottom sheet: an icon with its content
 * description, a title, a message, an optional action with label text and button type, a flag for
 * the other-grades button, and explainer rows.
 */
package com.valsatix.android.features.qualificationgrades.bottomsheet

import androidx.compose.runtime.internal.StabilityInferred
import com.valsatix.android.R
import com.valsatix.android.core.wrapper.ImageWrapper
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.ui.ButtonType
import com.valsatix.android.pojos.JobPrimaryAction
import com.valsatix.android.pojos.qualificationgrades.QualificationGradeExplainer

/**
 * Every field has a default, so an instance can be built with no arguments: the
 * ic_insight_pending_with_bg drawable, empty plain strings, null action and button type, the
 * other-grades button shown, and explainer rows null rather than an empty list.
 */
@StabilityInferred(parameters = 0)
data class QualificationGradeBottomSheetState(
    val icon: ImageWrapper = ImageWrapper.Resource(R.drawable.ic_insight_pending_with_bg),
    val iconContentDesc: StringWrapper = StringWrapper.Resource(R.string.insights_pending_icon_content_desc),
    val title: StringWrapper = StringWrapper.Plain(""),
    val message: StringWrapper = StringWrapper.Plain(""),
    val action: JobPrimaryAction? = null,
    val text: StringWrapper = StringWrapper.Plain(""),
    val buttonType: ButtonType? = null,
    val showOtherGradesButton: Boolean = true,
    val gradeExplainerRows: List<QualificationGradeExplainer>? = null
)
