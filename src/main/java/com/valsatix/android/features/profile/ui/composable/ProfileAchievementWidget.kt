/*
 * Renders one profile achievement as a tappable header followed by fixed spacing, and provides
 * previews of the achievement list and its add action. ProfileAchievementWidget turns a
 * ProfileItem.Achievement into text and a click callback. That callback reports only the item's
 * index to the caller, not the item itself. The previews set these widgets in a padded column in
 * the order the profile screen shows them.
 */
package com.valsatix.android.features.profile.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.features.profile.ui.ProfileItem

/**
 * Preview of the add-achievement action by itself, with the flag set to true.
 */
@Preview(showBackground = true)
@Composable
fun EmptyProfileAchievementWidgetPreview() {
    ProfileActionWidget(
        item = ProfileItem.Action.AddAchievement(StringWrapper.Resource(R.string.profile_add_achievements), true),
        onClick = {}
    )
}

/**
 * Draws the achievement name and reports taps as item.index, so the caller must map that index
 * back to its own data.
 */
@Composable
fun ProfileAchievementWidget(item: ProfileItem.Achievement, onClick: (Int) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The name is a StringWrapper, resolved here with the current Context so both plain text
        // and resource ids work.
        ProfileHeaderWidget(
            text = item.name.get(LocalContext.current),
            style = DefaultTypography.contentHeader,
            onClick = { onClick(item.index) }
        )

        // Fixed gap below each achievement, so stacked achievements get 36dp between them.
        Spacer(modifier = Modifier.height(36.dp))
    }
}

@Preview
@Composable
fun ProfileAchievementWidgetPreview() {
    Column(
        modifier = Modifier
            .background(Colors.backgroundPrimary)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header with default style, followed by a 24dp gap before the first entry.
        ProfileHeaderWidget(stringResource(R.string.profile_header_achievements))

        Spacer(modifier = Modifier.height(24.dp))

        // Both sample entries use index 0 and no-op callbacks.
        ProfileAchievementWidget(
            item = ProfileItem.Achievement(0, StringWrapper.Plain("TISCA Academic All State Swim Team")),
            onClick = {}
        )

        ProfileAchievementWidget(
            item = ProfileItem.Achievement(0, StringWrapper.Plain("National Merit Scholar")),
            onClick = {}
        )

        // The same action as in the empty preview, but with the flag set to false.
        ProfileActionWidget(
            item = ProfileItem.Action.AddAchievement(StringWrapper.Resource(R.string.profile_add_achievements), false),
            onClick = {}
        )
    }
}
