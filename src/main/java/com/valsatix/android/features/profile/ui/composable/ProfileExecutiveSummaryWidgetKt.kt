/*
 * Renders a profile's executive summary section as a tappable header followed by the summary text
 * in an expandable block, with fixed vertical gaps between them. Header taps go to onClick and the
 * expand action goes to onClickExpand. The widget holds no state of its own.
 */
package com.valsatix.android.features.profile.ui.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.ui.EvergreenExpandableText
import com.valsatix.android.features.profile.ui.ProfileItem

@Composable
fun ProfileExecutiveSummaryWidget(
    item: ProfileItem.ExecutiveSummary,
    onClick: () -> Unit,
    onClickExpand: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ProfileHeaderWidget(
            text = stringResource(R.string.profile_executive_summary_title),
            style = DefaultTypography.mobileSectionHeader,
            onClick = onClick
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The expandable text is only shown when a summary exists
        item.description?.let {
            EvergreenExpandableText(
                text = it,
                onShowMore = onClickExpand
            )
        }
        // This bottom gap is outside the null check, so it stays even when there is no description
        // and only the header is shown.
        Spacer(modifier = Modifier.height(60.dp))
    }
}

@Preview
@Composable
private fun EditProfileExecutiveSummaryWidgetPreview() {
    // The preview supplies a non-null description with embedded blank lines, so the expandable
    // text is drawn and not skipped by the null check.
    ProfileExecutiveSummaryWidget(
        ProfileItem.ExecutiveSummary(
            StringWrapper.Plain("I don't know what an executive summary is\n\n\n\nEXPAND")
        ),
        {},
        {}
    )
}
