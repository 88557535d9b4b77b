/*
 * Renders one job as a fixed-height carousel card. The card is a clickable rounded box holding a
 * column of job details that fades out towards the bottom, with the action row laid over the faded
 * area. The background changes when the job has a "highlight" enhancement. Company, location,
 * enhancements, benefits and employment type rows appear only when their values are non-null, and
 * the pay rows appear only when showDetails is set. Every user action is passed to the caller
 * through a callback, and applyFadingEdge masks the column with the gradient.
 */
package com.valsatix.android.features.jobcards.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valsatix.android.R
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.pojos.UiJob
import com.valsatix.android.pojos.jobcards.UiJobCard
import com.valsatix.android.pojos.jobcards.sampleUiJobCard
import com.valsatix.android.utils.composetest.ComposePreviewUtil

@Composable
fun CarouselJobCardWidget(
    jobCard: UiJobCard,
    onCardClick: (UiJob) -> Unit,
    onPrimaryActionClick: (UiJob) -> Unit,
    onJobActionsClick: (UiJob) -> Unit,
    onSaveClick: (String) -> Unit,
    onPayEstimateClick: () -> Unit,
    painterResolver: PainterResolver,
    modifier: Modifier = Modifier
) {
    val job = jobCard.job
    val context = LocalContext.current
    // enhancements may be null, and comparing with true turns that null into false. So only an
    // enhancement named exactly "highlight" selects the highlight background.
    val isHighlighted = job.enhancements?.any { it.name == "highlight" } == true
    val cardBackground = if (isHighlighted) Colors.backgroundHighlight else Colors.backgroundPrimary
    // Fades the card content out towards the bottom, behind the action buttons
    val fadeBrush = Brush.verticalGradient(
        0.7f to Colors.borderStrong,
        0.9f to Color.Transparent,
        1f to Color.Transparent
    )

    // Modifier order matters here. Border and background share the same 12dp shape, and clip keeps
    // the ripple inside the rounded corners. Padding comes after clickable, so taps on the 24dp
    // margin still count as card clicks.
    Box(
        modifier = modifier
            .height(366.dp)
            .border(1.dp, Colors.borderDividerGray, RoundedCornerShape(12.dp))
            .background(cardBackground, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                onClick = { onCardClick(jobCard) },
                indication = ripple(color = Colors.borderInteractiveGray),
                interactionSource = remember { MutableInteractionSource() }
            )
            .padding(24.dp)
    ) {
        // The fade is applied to this column only, so JobActionsWidget, drawn later in the Box,
        // stays fully visible.
        Column(
            modifier = Modifier.fillMaxSize().applyFadingEdge(fadeBrush)
        ) {
            CompanyLogoWithOverflowWidget(
                painterResolver.getPainter(job.companyLogoWrapper),
                { onJobActionsClick(jobCard) },
                Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = job.name.orEmpty(),
                style = DefaultTypography.paragraphBold.copy(fontSize = 20.sp),
                color = Colors.textPrimary,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )

            // Each optional row puts its 4dp spacer inside the let, so a null value leaves no
            // empty gap.
            job.hiringCompany?.name?.let { companyName ->
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = companyName,
                    style = DefaultTypography.microcopy,
                    color = Colors.textPrimary
                )
            }

            job.displayLocation()?.let { location ->
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = location.get(context),
                    style = DefaultTypography.microcopy,
                    color = Colors.textPrimary
                )
            }

            job.displayEnhancements()?.let {
                Spacer(modifier = Modifier.height(12.dp))
                JobCardEnhancementsWidget(it)
            }

            // The 12dp spacer is added before any detail is checked, so it appears even when
            // compensation, benefits and employment type are all null.
            if (jobCard.showDetails) {
                Spacer(modifier = Modifier.height(12.dp))
                job.displayCompensation(context, true)?.let {
                    // The pay row receives the estimate flag and the estimate callback, so tapping
                    // an estimate is reported through onPayEstimateClick.
                    JobCardPayInfoWidget(
                        it,
                        job.compensationIsEstimate,
                        onPayEstimateClick,
                        PayInfoDimensions.small()
                    )
                }
                job.benefits()?.let {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = it,
                        style = DefaultTypography.microcopy,
                        color = Colors.textPrimary
                    )
                }
                job.displayEmploymentType?.let {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = it,
                        style = DefaultTypography.microcopy,
                        color = Colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
        // Box children are stacked in order, so this row is drawn over the faded bottom of the
        // column and aligned to bottom centre. The save callback passes on the job's
        // listingVersionKey, and the bookmark icon switches to the selected drawable while the job
        // is saved.
        JobActionsWidget(
            uiJob = jobCard,
            onPrimaryActionClick = onPrimaryActionClick,
            modifier = Modifier.align(Alignment.BottomCenter),
            onSaveClick = { onSaveClick(jobCard.job.listingVersionKey) },
            bookmarkIcon = if (jobCard.job.saved) R.drawable.ic_bookmark_selected else R.drawable.ic_bookmark,
            isSaveInProgress = job.saveInProgress
        )
    }
}

/**
 * Previews the card with sampleUiJobCard, no-op callbacks and a preview-only painter resolver.
 */
@Preview(showBackground = true)
@Composable
fun CarouselJobCardWidgetPreview() {
    CarouselJobCardWidget(
        jobCard = sampleUiJobCard,
        onCardClick = {},
        onPrimaryActionClick = {},
        onJobActionsClick = {},
        onSaveClick = {},
        onPayEstimateClick = {},
        painterResolver = ComposePreviewUtil.getPreviewOnlyPainterResolver(LocalContext.current.applicationContext)
    )
}

/**
 * Offscreen compositing draws the column into its own layer. This means the DstIn blend erases
 * only the column's own pixels. Without it, the mask would also cut through the card background
 * drawn beneath the column.
 */
private fun Modifier.applyFadingEdge(brush: Brush) = this
    .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
    .drawWithContent {
        // The content must be drawn first, because DstIn works on what is already in the layer.
        drawContent()
        // DstIn keeps the existing pixels scaled by the brush's alpha. For example, a line of text
        // at 95% of the column height meets a transparent brush and is erased.
        drawRect(
            brush = brush,
            blendMode = BlendMode.DstIn
        )
    }
