/*
 * Lays out the body of a qualification grade bottom sheet from a single state object: a header row
 * with the grade icon and a close button, a centered title and message, and then up to three
 * optional sections. Which sections appear is decided only by the state: a primary button, an
 * other-grades button and an explainer table. String wrappers are resolved against the current
 * context during composition. A PainterResolver turns the state's image wrappers into painters. A
 * preview builds a sample state and draws the sheet on a white background.
 */
package com.valsatix.android.features.qualificationgrades.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valsatix.android.R
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.core.wrapper.ImageWrapper
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.ui.ButtonType
import com.valsatix.android.design.ui.BaseButton
import com.valsatix.android.design.ui.GhostButton
import com.valsatix.android.utils.composetest.ComposePreviewUtil

/**
 * Holds no state of its own, so showing, hiding or relabelling any part needs a new state from the
 * caller. Each callback is wired to exactly one control: the close icon, the primary button or the
 * other-grades button.
 */
@Composable
fun QualificationGradeBottomSheet(
    state: QualificationGradeBottomSheetState,
    onCloseIconClick: () -> Unit,
    onOtherGradesClick: () -> Unit,
    onPrimaryActionClick: () -> Unit,
    painterResolver: PainterResolver
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With Top alignment, the different top paddings on the icon (20dp) and the close button
        // (8dp) set the icon lower than the close button.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Empty box as wide as the close button so the icon stays centered
            Box(modifier = Modifier.size(48.dp))

            // The painter and content description are read from the state on every recomposition,
            // so a changed icon in a new state shows at once.
            Image(
                painter = painterResolver.getPainter(state.icon),
                contentDescription = state.iconContentDesc.get(LocalContext.current),
                modifier = Modifier
                    .padding(top = 20.dp)
                    .size(42.dp)
            )

            // The drawable and tint are fixed here and do not depend on the state.
            IconButton(
                modifier = Modifier.padding(top = 8.dp),
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close_outline_16px),
                        contentDescription = null,
                        tint = Colors.gray53
                    )
                },
                onClick = onCloseIconClick
            )
        }

        Text(
            text = state.title.get(LocalContext.current),
            modifier = Modifier.padding(start = 20.dp, top = 16.dp, end = 20.dp),
            color = Colors.gray83,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        // The 30dp bottom padding stays even when none of the optional sections below is shown.
        Text(
            text = state.message.get(LocalContext.current),
            modifier = Modifier.padding(start = 20.dp, top = 6.dp, end = 20.dp, bottom = 30.dp),
            color = Colors.grayText,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            textAlign = TextAlign.Center
        )

        // The primary button appears only when buttonType is non-null, and state.text is read only
        // in that case. The preview sets PRIMARY, so the button is shown there.
        state.buttonType?.let { buttonType ->
            Box(
                modifier = Modifier.padding(horizontal = 20.dp),
                contentAlignment = Alignment.TopStart
            ) {
                BaseButton(
                    buttonText = state.text.get(LocalContext.current),
                    modifier = Modifier.fillMaxWidth(),
                    buttonType = buttonType,
                    onClick = onPrimaryActionClick,
                )
            }
        }

        // Unlike the primary button, this label comes from a fixed string resource rather than
        // from the state.
        if (state.showOtherGradesButton) {
            Box(
                modifier = Modifier.padding(horizontal = 20.dp),
                contentAlignment = Alignment.TopStart
            ) {
                GhostButton(
                    buttonText = stringResource(id = R.string.insights_other_grades_button),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onOtherGradesClick,
                )
            }
        }

        // The table is skipped only when the rows are null, so an empty list is still passed in.
        // It uses the same resolver as the header icon.
        state.gradeExplainerRows?.let { rows ->
            GradeExplainerTable(rows, painterResolver)
        }
    }
}

@Preview
@Composable
fun SheetPreview() {
    // showOtherGradesButton and gradeExplainerRows are not set here, so the preview shows whatever
    // the state's defaults produce for them.
    val state = QualificationGradeBottomSheetState(
        message = StringWrapper.Plain("Many that live deserve death. Some that die deserve life. Sticklebacks tobacco mister fireworks? Storeroom Dori known sword? Fours darker endure stolen laid Smaug flower and carrots."),
        icon = ImageWrapper.Resource(R.drawable.ic_insight_great_match_with_bg),
        title = StringWrapper.Plain("Sam > Frodo"),
        text = StringWrapper.Plain("Destroy Ring"),
        buttonType = ButtonType.PRIMARY
    )

    Box(
        modifier = Modifier.background(color = Colors.white),
        contentAlignment = Alignment.TopStart
    ) {
        QualificationGradeBottomSheet(
            state = state,
            onCloseIconClick = {},
            onOtherGradesClick = {},
            onPrimaryActionClick = {},
            painterResolver = ComposePreviewUtil.getPreviewOnlyPainterResolver(LocalContext.current.applicationContext),
        )
    }
}
