/*
 * Renders a qualification-grade explainer as a Compose list, with one entry per explainer model.
 * The table hands each model to a dispatcher, which picks a title-row or details-row layout by the
 * model's subtype. Title rows show a 24dp icon, resolved through PainterResolver, beside a
 * medium-weight title. Details rows show gray body text, optionally after a thin vertical divider.
 * All strings and the icon's content description are resolved from the models with the current
 * LocalContext. A preview fills the table with the profile rows from
 * QualificationGradeBottomSheetStateUtil and a preview-only painter resolver.
 */
package com.valsatix.android.features.qualificationgrades.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.design.Colors
import com.valsatix.android.pojos.qualificationgrades.QualificationGradeExplainer
import com.valsatix.android.pojos.qualificationgrades.QualificationGradeSourceOfTruth
import com.valsatix.android.utils.composetest.ComposePreviewUtil

@Composable
fun GradeExplainerDetailsRow(detailsRowModel: QualificationGradeExplainer.DetailsRow) {
    val context = LocalContext.current
    // IntrinsicSize.Min makes the row as tall as its tallest child, the text. This gives the
    // divider's fillMaxHeight(0.8f) a bounded height to take 80% of.
    Row(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp)
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (detailsRowModel.showVerticalLine) {
            Divider(
                modifier = Modifier
                    .padding(horizontal = 11.dp)
                    .fillMaxHeight(0.8f)
                    .width(2.dp),
                color = Colors.gray10
            )
        }
        // The start padding keeps the text at one horizontal position whether or not the divider
        // is shown. The divider takes 11 + 2 + 11 = 24dp, plus 12dp, which equals 36dp without it.
        // It also equals the title row's 24dp icon plus 12dp, so details text lines up under the
        // title text.
        Text(
            text = detailsRowModel.details.get(context),
            modifier = Modifier.padding(
                start = if (detailsRowModel.showVerticalLine) 12.dp else 36.dp,
                bottom = 22.dp
            ),
            color = Colors.grayText,
            fontSize = 14.sp,
            lineHeight = 21.sp,
        )
    }

}

@Composable
fun GradeExplainerRow(
    rowModel: QualificationGradeExplainer,
    painterResolver: PainterResolver
) {
    // A model that is neither a TitleRow nor a DetailsRow emits nothing, so it takes no space in
    // the list.
    if (rowModel is QualificationGradeExplainer.TitleRow) {
        GradeExplainerTitleRow(rowModel, painterResolver)
    } else if (rowModel is QualificationGradeExplainer.DetailsRow) {
        GradeExplainerDetailsRow(rowModel)
    }

}

@Composable
fun GradeExplainerTitleRow(
    titleRowModel: QualificationGradeExplainer.TitleRow,
    painterResolver: PainterResolver
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painterResolver.getPainter(titleRowModel.icon),
            contentDescription = titleRowModel.iconContentDesc.get(context),
            modifier = Modifier.size(24.dp)
        )
        Text(
            text = titleRowModel.title.get(context),
            modifier = Modifier
            .padding(start = 12.dp),
            color = Colors.darkIcons,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )

    }
}

@Composable
fun GradeExplainerTable(
    rows: List<QualificationGradeExplainer>,
    painterResolver: PainterResolver
) {
    LazyColumn(
        modifier = Modifier
            .padding(vertical = 32.dp)
            .fillMaxWidth()
    ) {
        // No key is passed, so items are identified by their position in the list.
        items(rows) {
            GradeExplainerRow(it, painterResolver)
        }
    }
}

@Preview
@Composable
fun GradesListPreview() {
    val context = LocalContext.current
    val previewOnlyPainterResolver =
        ComposePreviewUtil.getPreviewOnlyPainterResolver(context.applicationContext)
    // The profile source of truth is used only to pick sample rows for the preview.
    GradeExplainerTable(
        QualificationGradeBottomSheetStateUtil.gradeExplainerRows(QualificationGradeSourceOfTruth.PROFILE),
        previewOnlyPainterResolver
    )

}
