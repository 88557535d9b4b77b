/*
 * Stateless pieces that job card layouts assemble: each takes plain values and callbacks and draws
 * them. Text and spacing sizes come from TabDimensions or PayInfoDimensions, so carousel and
 * vertical cards share the same code at different scales. Enhancement icons are looked up by name
 * through a private mapping. The action row swaps its save button for a spinner while a save is in
 * progress.
 */
package com.valsatix.android.features.jobcards.views

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.ui.PrimaryButton
import com.valsatix.android.design.ui.SecondaryButton
import com.valsatix.android.design.ui.TabDimensions
import com.valsatix.android.pojos.JobPrimaryAction
import com.valsatix.android.pojos.UiJob
import com.valsatix.android.pojos.primaryAction
import com.valsatix.model.JobEnhancement

/**
 * The company's logo on the left and the overflow button (the job's actions) on the right.
 */
@Composable
fun CompanyLogoWithOverflowWidget(
    logo: Painter,
    onOverflowClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Image(
            painter = logo,
            contentDescription = null,
            modifier = Modifier.size(48.dp).clip(RoundedCornerShape(8.dp)),
        )
        // The weighted spacer absorbs all leftover width, pushing the overflow button to the row's
        // end.
        Spacer(modifier = Modifier.weight(1f))
        IconButton(onClick = onOverflowClick) {
            Icon(
                painter = painterResource(R.drawable.ic_overflow),
                contentDescription = stringResource(R.string.job_card_actions_content_description),
                tint = Colors.textPrimary,
            )
        }
    }
}

/**
 * The job's enhancements (signing bonus, remote...) as small tabs, each with its icon when the
 * enhancement's name has one.
 */
@Composable
fun JobCardEnhancementsWidget(
    enhancements: List<JobEnhancement>,
    tabDimensions: TabDimensions = TabDimensions.small(),
) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Every enhancement gets a tab, including those with no known icon, and an empty list
        // draws an empty row.
        enhancements.forEach { enhancement ->
            Row(
                modifier = Modifier
                    .background(Colors.backgroundSecondary, RoundedCornerShape(4.dp))
                    .padding(horizontal = tabDimensions.horizontalPadding, vertical = tabDimensions.verticalPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Unknown names get text only, and the 4dp gap belongs to the icon, so tabs
                // without an icon have no leading space.
                enhancementIcon(enhancement.name)?.let {
                    Icon(
                        painter = painterResource(it),
                        contentDescription = null,
                        tint = Colors.textPrimary,
                        modifier = Modifier.size(tabDimensions.iconSize),
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
                // A null title shows an empty tab rather than hiding it.
                Text(text = enhancement.title.orEmpty(), style = tabDimensions.textStyle, color = Colors.textPrimary)
            }
        }
    }
}

/**
 * Matching is by exact string equality, so a name such as "Remote" with different case gets no
 * icon.
 */
@DrawableRes
private fun enhancementIcon(name: String): Int? = when (name) {
    "signing_bonus" -> R.drawable.ic_enhancement_bonus
    "relocation" -> R.drawable.ic_enhancement_relocation
    "willing_to_train" -> R.drawable.ic_enhancement_training
    "remote" -> R.drawable.ic_enhancement_remote
    "urgent" -> R.drawable.ic_enhancement_urgent
    "veteran_friendly" -> R.drawable.ic_enhancement_veteran
    else -> null
}

/**
 * The text sizes of the pay line: large on vertical cards, small in carousels.
 */
data class PayInfoDimensions(val textStyle: TextStyle, val spacing: Dp) {
    companion object {
        /**
         * spacing is the gap between the pay text and the estimate link.
         */
        fun small() = PayInfoDimensions(DefaultTypography.microcopyBold, 4.dp)

        fun large() = PayInfoDimensions(DefaultTypography.paragraphBold, 8.dp)
    }
}

/**
 * The pay; an estimated pay is followed by an "estimated" link that explains it.
 */
@Composable
fun JobCardPayInfoWidget(
    payInfo: String,
    isEstimate: Boolean,
    onPayEstimateClick: () -> Unit,
    tabDimensions: PayInfoDimensions,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text = payInfo, style = tabDimensions.textStyle, color = Colors.textPrimary)
        // The link appears only for estimates and is the only clickable part of the row.
        if (isEstimate) {
            Spacer(modifier = Modifier.width(tabDimensions.spacing))
            Text(
                text = stringResource(R.string.job_card_pay_estimated),
                style = tabDimensions.textStyle.copy(textDecoration = TextDecoration.Underline),
                color = Colors.textSecondary,
                modifier = Modifier.clickable(onClick = onPayEstimateClick),
            )
        }
    }
}

/**
 * The job's primary action button with the save (bookmark) button beside it, or under it when
 * vertical. An applied job shows its state in place of the button.
 */
@Composable
fun JobActionsWidget(
    uiJob: UiJob,
    onPrimaryActionClick: (UiJob) -> Unit,
    onSaveClick: () -> Unit,
    @DrawableRes bookmarkIcon: Int,
    modifier: Modifier = Modifier,
    vertical: Boolean = false,
    isSaveInProgress: Boolean = false,
) {
    // A job with no primary action draws no button. In the horizontal row the save button then
    // sits alone at the start; in the vertical layout it stays at the end.
    val primaryAction = uiJob.primaryAction
    val primaryButton: @Composable (Modifier) -> Unit = { buttonModifier ->
        primaryAction?.let { action ->
            val text = stringResource(action.displayText)
            // An applied job shows its label on a disabled secondary button, so the label cannot
            // be tapped.
            if (action == JobPrimaryAction.APPLIED) {
                SecondaryButton(text = text, modifier = buttonModifier, enabled = false)
            } else {
                PrimaryButton(text = text, modifier = buttonModifier, onClick = { onPrimaryActionClick(uiJob) })
            }
        }
    }
    // A fixed 48dp box keeps the row from shifting when the icon swaps to the 20dp spinner.
    val saveButton: @Composable () -> Unit = {
        Box(modifier = Modifier.size(48.dp), contentAlignment = Alignment.Center) {
            // While a save is in progress the spinner replaces the button, so repeated taps cannot
            // fire onSaveClick.
            if (isSaveInProgress) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp, color = Colors.textPrimary)
            } else {
                IconButton(onClick = onSaveClick) {
                    Icon(
                        painter = painterResource(bookmarkIcon),
                        contentDescription = stringResource(
                            if (uiJob.job.saved) R.string.job_card_unsave_content_description
                            else R.string.job_card_save_content_description
                        ),
                        tint = Colors.textPrimary,
                    )
                }
            }
        }
    }
    // Vertical puts a full-width action above a right-aligned save button; otherwise the action
    // takes the width left over beside the save button.
    if (vertical) {
        Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            primaryButton(Modifier.fillMaxWidth())
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                saveButton()
            }
        }
    } else {
        Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            primaryButton(Modifier.weight(1f))
            saveButton()
        }
    }
}
