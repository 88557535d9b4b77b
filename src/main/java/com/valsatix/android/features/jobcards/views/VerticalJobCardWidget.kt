/*
 * Renders one job listing as a clickable Compose card, stacked top to bottom: a logo with an
 * overflow button, the title with an optional superscript label, company, location, enhancements,
 * pay details and an action row. Each user action goes back to the caller through a callback.
 * Card, primary-action and overflow clicks pass the whole UiJob, save passes only the listing
 * version key, and the pay-estimate tap passes nothing. A "highlight" enhancement changes the
 * background colour and adds vertical padding. The preview draws a sample job with no-op
 * callbacks.
 */
package com.valsatix.android.features.jobcards.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valsatix.android.R
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.ui.TabDimensions
import com.valsatix.android.pojos.UiJob
import com.valsatix.android.pojos.jobcards.JobsListType
import com.valsatix.android.pojos.jobcards.sampleUiJobCard
import com.valsatix.android.utils.composetest.ComposePreviewUtil

@Composable
@Preview(showBackground = true)
fun VerticalJobCardViewPreview() {
    // The preview leaves showNewLabel at its false default, so it never shows the new label,
    // whatever the list type.
    val jobCard = sampleUiJobCard
    VerticalJobCardWidget(
        jobCard = jobCard,
        listType = JobsListType.SAVED_JOBS,
        onCardClick = {},
        onPrimaryActionClick = {},
        onJobActionsClick = {},
        onSaveClick = {},
        onPayEstimateClick = {},
        painterResolver = ComposePreviewUtil.getPreviewOnlyPainterResolver(LocalContext.current.applicationContext)
    )
}

@Composable
internal fun VerticalJobCardWidget(
    jobCard: UiJob,
    listType: JobsListType,
    onCardClick: (UiJob) -> Unit,
    onPrimaryActionClick: (UiJob) -> Unit,
    onJobActionsClick: (UiJob) -> Unit,
    onSaveClick: (String) -> Unit,
    onPayEstimateClick: () -> Unit,
    painterResolver: PainterResolver,
    showNewLabel: Boolean = false,
) {
    val context = LocalContext.current
    val job = jobCard.job
    // A null enhancements list gives null, and the `== true` check turns that into false; the name
    // match is exact and case-sensitive.
    val hasHighlightEnhancement = job.enhancements?.any { it.name == "highlight" } == true

    // The background is applied before clickable and padding, so the colour, the ripple and the
    // tap area all cover the padded region too.
    var modifier = Modifier.background(if (hasHighlightEnhancement) Colors.backgroundHighlight else Colors.backgroundPrimary)
    // remember keeps the same interaction source across recompositions, so an ongoing press is not
    // lost when the card redraws.
    val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    modifier = modifier.clickable(
        interactionSource = interactionSource,
        indication = ripple(
            color = Colors.borderInteractiveGray
        ),
        onClick = {
            onCardClick(jobCard)
        }
    )

    // Highlighted cards get 24dp above and below their content; plain cards get no vertical
    // padding from this widget.
    modifier = modifier.padding(horizontal = 24.dp, vertical = if (hasHighlightEnhancement)  24.dp else 0.dp)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The overflow lambda captures jobCard, so onJobActionsClick receives the full UiJob
        // rather than a field of it.
        CompanyLogoWithOverflowWidget(
            painterResolver.getPainter(job.companyLogoWrapper),
            { onJobActionsClick(jobCard) }
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text =
                buildAnnotatedString {
                    withStyle(DefaultTypography.contentHeader.toSpanStyle().copy(
                        color = Colors.textPrimary)
                    ) {
                        append(job.name)
                    }

                    // All three conditions must hold: the caller asks for the label, job.isNew()
                    // is true, and the list is EXPLORE or SEARCH_RESULTS. For example, a new job
                    // in SAVED_JOBS gets no label even when showNewLabel is true.
                    if (showNewLabel &&
                        job.isNew() &&
                        (listType in setOf(
                            JobsListType.EXPLORE,
                            JobsListType.SEARCH_RESULTS,
                        ))
                    ) {
                        withStyle(DefaultTypography.microcopyBold.toSpanStyle().copy(
                            color = Colors.labelNew,
                            baselineShift = BaselineShift.Superscript
                        )) {
                            // Both strings are appended inside the same superscript style, so the
                            // separator is raised together with the label.
                            append(stringResource(R.string.job_card_label_non_breaking_whitespace))
                            append(stringResource(R.string.job_card_label_new))
                        }
                    }
                }
        )

        // The company line and its 4dp spacer appear only when both hiringCompany and its name are
        // non-null.
        job.hiringCompany?.name?.let {
            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = it,
                color = Colors.textPrimary,
                style = DefaultTypography.paragraph
            )
        }

        // The location is a value resolved against the current context through get(context), and
        // no spacer goes before it.
        job.displayLocation()?.let {
            Text(
                text = it.get(context),
                color = Colors.textPrimary,
                style = DefaultTypography.paragraph
            )
        }

        // The 12dp spacer sits inside let, so it is dropped along with the enhancements when there
        // are none.
        job.displayEnhancements()?.let { enhancements ->
            Spacer(modifier = Modifier.height(12.dp))
            JobCardEnhancementsWidget(
                enhancements = enhancements,
                tabDimensions = TabDimensions.small()
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Groups pay, benefits and employment type. Each row is omitted when its value is null, so
        // the group can be empty.
        Column(
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null result hides the whole pay widget, together with its estimate flag and tap
            // handler.
            job.displayCompensation(context, true)?.let {
                JobCardPayInfoWidget(
                    payInfo = it,
                    isEstimate = job.compensationIsEstimate,
                    onPayEstimateClick = onPayEstimateClick,
                    tabDimensions = PayInfoDimensions.large()
                )
            }

            job.benefits()?.let {
                Text(
                    text = it,
                    color = Colors.textPrimary,
                    style = DefaultTypography.paragraph
                )
            }

            job.displayEmploymentType?.let {
                Text(
                    text = it,
                    color = Colors.textPrimary,
                    style = DefaultTypography.paragraph
                )
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // The icon depends only on job.saved: the selected bookmark when saved, the outline one
        // otherwise.
        val bookmarkIcon =
            when (listType) {
                JobsListType.SAVED_JOBS -> if (job.saved) R.drawable.ic_bookmark_selected else R.drawable.ic_bookmark
                else -> if (job.saved) R.drawable.ic_bookmark_selected else R.drawable.ic_bookmark
            }

        // The save callback is wrapped so the caller receives job.listingVersionKey instead of the
        // UiJob. job.saveInProgress is passed through so the action row can show the pending
        // state.
        JobActionsWidget(
            uiJob = jobCard,
            onPrimaryActionClick = onPrimaryActionClick,
            onSaveClick = { onSaveClick(job.listingVersionKey) },
            bookmarkIcon = bookmarkIcon,
            vertical = true,
            isSaveInProgress = job.saveInProgress
        )
    }
}
