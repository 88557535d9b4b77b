/*
 * Renders one work-experience entry of a profile as a vertical stack: a clickable header with the
 * role name, the company, the period, an optional expandable description and a closing gap. Every
 * text comes from a StringWrapper resolved with get(context), so plain strings and string
 * resources go through the same path. A click reports only the entry's index to the caller. Two
 * previews place the widget in a padded section under a header: one with an entry followed by the
 * add action, and one with only the add action.
 */
package com.valsatix.android.features.profile.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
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
import com.valsatix.android.design.ui.EvergreenExpandableText
import com.valsatix.android.features.profile.ui.ProfileItem

@Composable
fun ProfileExperienceWidget(
    item: ProfileItem.Experience,
    onClick: (Int) -> Unit,
) {
    // The Context is read once per composition and handed to each StringWrapper.get call below, so
    // every wrapper can be turned into display text.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header's click passes item.index rather than the item, so the caller must map that
        // index back to its own list of entries.
        ProfileHeaderWidget(
            text = item.name.get(context),
            onClick = { onClick(item.index) },
            style = DefaultTypography.contentHeader,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = item.company.get(context),
            color = Colors.textPrimary,
            style = DefaultTypography.paragraph,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = item.period.get(context),
            color = Colors.textSecondary,
            style = DefaultTypography.paragraph,
        )
        // When description is null, both the spacer and the expandable text are skipped, so the
        // entry ends right after the period line.
        item.description?.let {
            Spacer(modifier = Modifier.height(4.dp))
            EvergreenExpandableText(
                text = item.description,
            )
        }
        // The 36dp gap separates this entry from whatever follows, such as the next entry or, in
        // the preview, the add action.
        Spacer(modifier = Modifier.height(36.dp))
    }
}

@Preview
@Composable
private fun ProfileExperienceWidgetPreview() {
    // The padding, header and 24dp gap wrap the widget in a section layout for the preview.
    Column(
        modifier = Modifier
            .background(Colors.backgroundPrimary)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ProfileHeaderWidget(
            text = stringResource(R.string.profile_header_experience),
        )
        Spacer(modifier = Modifier.height(24.dp))
        ProfileExperienceWidget(
            item = ProfileItem.Experience(
                index = 0,
                name = StringWrapper.Plain("Software Engineer"),
                company = StringWrapper.Plain("Northwind Careers"),
                period = StringWrapper.Plain("2021-2023"),
                description = StringWrapper.Plain("Worked with product designers to redesign the Northwind Careers Android app using Jetpack Compose and Kotlin"),
            ),
            onClick = {},
        )
        // With an entry already shown, the add action is built with action text only, unlike the
        // empty preview.
        ProfileActionWidget(
            item = ProfileItem.Action.AddExperience(
                actionText = StringWrapper.Resource(R.string.profile_add_experience_new),
            ),
            onClick = {},
        )
    }
}

@Preview
@Composable
private fun ProfileExperienceEmptyWidgetPreview() {
    Column(
        modifier = Modifier
            .background(Colors.backgroundPrimary)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ProfileHeaderWidget(
            text = stringResource(R.string.profile_header_experience),
        )
        Spacer(modifier = Modifier.height(24.dp))
        // With no entries, the add action also carries a description, so the empty state still has
        // explanatory text.
        ProfileActionWidget(
            item = ProfileItem.Action.AddExperience(
                description = StringWrapper.Resource(R.string.profile_add_experience_description),
                actionText = StringWrapper.Resource(R.string.profile_add_experience_new),
            ),
            onClick = {},
        )
    }
}
