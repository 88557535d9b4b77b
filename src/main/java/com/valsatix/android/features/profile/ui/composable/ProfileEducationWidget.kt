/*
 * Renders one education entry of a profile as a full-width column: the school as a clickable
 * header, then the degree, the period and an optional expandable description. Each piece of text
 * is resolved from a StringWrapper using the current Android context. A tap on the header reports
 * the entry's index to the caller, and a "show more" tap is forwarded through onShowMoreClick. Two
 * private previews place the widget under a section header: one with a filled entry plus an
 * add-education action, one with only the empty-state action.
 */
package com.valsatix.android.features.profile.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.ui.EvergreenExpandableText
import com.valsatix.android.features.profile.ui.ProfileItem

/**
 * StringWrapper.get takes the composition's context, so each field may hold plain text or a
 * resource reference.
 */
@Composable
fun ProfileEducationWidget(
    item: ProfileItem.Education,
    onClick: (index: Int) -> Unit,
    onShowMoreClick: () -> Unit = {}
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        ProfileHeaderWidget(
            item.school.get(LocalContext.current),
            Modifier,
            DefaultTypography.contentHeader,
            {
                // Passing the entry's own index lets one callback serve a whole list of education
                // entries.
                onClick(item.index)
            }
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = item.degree.get(context),
            style = DefaultTypography.paragraph,
            color = Colors.textPrimary
        )
        // The period uses the secondary text color so it reads as subordinate to the degree above
        // it.
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = item.period.get(context),
            style = DefaultTypography.paragraph,
            color = Colors.textSecondary
        )
        // The spacer and the expandable text are added only when a description exists, so an entry
        // without one has no extra 4dp gap.
        item.description?.let {
            Spacer(modifier = Modifier.height(4.dp))
            EvergreenExpandableText(text = item.description, onShowMore = onShowMoreClick)
        }
        // The trailing 36dp separates this entry from whatever widget follows in the section.
        Spacer(modifier = Modifier.height(36.dp))
    }
}

@Composable
private fun ProfileEducationWidgetPreview() {
    Column(
        modifier = Modifier
            .background(Colors.backgroundPrimary)
            .padding(horizontal = 24.dp)
    ) {
        ProfileHeaderWidget(stringResource(id = R.string.profile_header_education))
        Spacer(modifier = Modifier.height(24.dp))
        // onShowMoreClick is left at its empty default, so tapping "show more" in this preview
        // does nothing.
        ProfileEducationWidget(
            item = ProfileItem.Education(
                index = 0,
                degree = StringWrapper.Plain("Bachelor of Science - BS - Computer Science"),
                school = StringWrapper.Plain("The University of Texas at Austin"),
                period = StringWrapper.Plain("August 2019 - Present"),
                description = StringWrapper.Plain(
                    "Partnered with Dell Medical School and Trend Micro to win the LeapHacks hackathon"
                )
            ),
            onClick = {},
        )
        ProfileActionWidget(
            item = ProfileItem.Action.AddEducation(
                actionText = StringWrapper.Resource(R.string.profile_add_education),
            ),
            onClick = {}
        )
    }
}

@Composable
private fun ProfileEmptyEducationPreview() {
    Column(
        modifier = Modifier
            .background(Colors.backgroundPrimary)
            .padding(horizontal = 24.dp)
    ) {
        ProfileHeaderWidget(stringResource(id = R.string.profile_header_education))
        Spacer(modifier = Modifier.height(24.dp))
        // With no entries, the action carries a description as well as its action text and serves
        // as the empty-state prompt.
        ProfileActionWidget(
            item = ProfileItem.Action.AddEducation(
                description = StringWrapper.Resource(R.string.profile_add_education_description),
                actionText = StringWrapper.Resource(R.string.profile_add_education),
            ),
            onClick = {}
        )
    }
}
