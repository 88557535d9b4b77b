/*
 * Renders the objective section of a profile: a section header that passes taps to onClick, then
 * the item's description as expandable text when one exists, separated by fixed spacers. The
 * composable holds no state of its own, so the caller owns what both taps do, and the private
 * preview shows it with a multi-line plain string.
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
fun ProfileObjectiveWidget(
    item: ProfileItem.Objective,
    onClick: () -> Unit,
    onClickExpand: () -> Unit
) {
    Column (verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        ProfileHeaderWidget(
            stringResource(R.string.profile_objective_title),
            style = DefaultTypography.mobileSectionHeader,
            onClick = onClick)
        Spacer(modifier = Modifier.height(24.dp))

        // A null description draws no text, but both the 24dp and 60dp spacers still render, so
        // the header keeps its spacing below.
        item.description?.let {
            // The show-more tap is only reported upward through onClickExpand; nothing here
            // changes in response.
            EvergreenExpandableText(text = it, onShowMore = onClickExpand)
        }
        Spacer(modifier = Modifier.height(60.dp))
    }
}

@Preview
@Composable
private fun EditProfileObjectiveWidgetPreview() {
    // Both callbacks are no-ops, so taps in the preview do nothing.
    ProfileObjectiveWidget(
        item = ProfileItem.Objective(StringWrapper.Plain("I don't know what an objective is\na\nb\nc\nEXPAND")),
        onClick = {},
        onClickExpand = {}
    )
}
