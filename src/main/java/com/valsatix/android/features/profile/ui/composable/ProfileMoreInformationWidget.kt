/*
 * Renders the profile's more-information section as a tappable header followed by one block per
 * field, each with a bold title, an optional tooltip and a value. The public composable handles
 * the header and vertical spacing, then hands each field to a private composable that resolves its
 * wrapped strings against the current Android context. A preview builds sample fields covering
 * answered and unanswered entries, resource and plain strings, an empty value, and fields with and
 * without tooltip text.
 */
package com.valsatix.android.features.profile.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import com.valsatix.android.design.ui.EvergreenTooltip
import com.valsatix.android.features.profile.ui.ProfileItem

/**
 * The onClick callback goes only to the header, so the field rows have no tap handling of their
 * own.
 */
@Composable
fun ProfileMoreInformationWidget(
    item: ProfileItem.MoreInformation,
    onClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ProfileHeaderWidget(
            text = stringResource(R.string.profile_header_more_info),
            onClick = onClick
        )
        // Every field is preceded by a 24dp gap, which also separates the header from the first
        // field; an empty list leaves just the header and the trailing 60dp spacer.
        item.items.forEach { field ->
            Spacer(Modifier.height(24.dp))
            MoreInformationItemWidget(field)
        }
        Spacer(Modifier.height(60.dp))
    }
}

/**
 * Draws one field as a title row above its value, with 4dp between them.
 */
@Composable
private fun MoreInformationItemWidget(
    field: ProfileItem.MoreInformation.Field,
) {
    // The context is read once here and used to resolve both the title and the value strings.
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets the title fill the width left in the row, so a long title wraps
            // instead of pushing the tooltip off screen.
            Text(
                text = field.title.get(context),
                modifier = Modifier.weight(1f),
                color = Colors.textPrimary,
                style = DefaultTypography.paragraphBold
            )
            // When info is null, neither the tooltip nor its 24dp gap is added, so the title spans
            // the whole row.
            field.info?.let {
                Spacer(Modifier.width(24.dp))
                EvergreenTooltip(
                    text = it.get(LocalContext.current)
                )
            }
        }
        Spacer(Modifier.height(4.dp))
        // The text color comes from the field itself rather than a fixed design color.
        Text(
            text = field.value.get(context),
            color = field.color,
            style = DefaultTypography.paragraph
        )
    }
}


@Preview(showBackground = true)
@Composable
private fun ProfileMoreInformationWidgetPreview() {
    // The sample includes a field whose value is an empty plain string, which renders as an empty
    // Text under its title.
    val item = ProfileItem.MoreInformation(
        items = listOf(
            ProfileItem.MoreInformation.Field(
                title = StringWrapper.Resource(R.string.profile_more_info_desired_salary_title),
                value = StringWrapper.Plain("\$100,000/year"),
                info = StringWrapper.Resource(R.string.profile_more_info_desired_salary_info),
                answered = true
            ),
            ProfileItem.MoreInformation.Field(
                title = StringWrapper.Resource(R.string.profile_more_info_experience_title),
                value = StringWrapper.Plain("Mid Level (3-6 years)"),
                answered = true
            ),
            ProfileItem.MoreInformation.Field(
                title = StringWrapper.Resource(R.string.profile_more_info_education_title),
                value = StringWrapper.Resource(R.string.profile_not_answered),
                answered = false
            ),
            ProfileItem.MoreInformation.Field(
                title = StringWrapper.Resource(R.string.profile_more_info_industry_title),
                value = StringWrapper.Plain("Legal"),
                answered = true
            ),
            ProfileItem.MoreInformation.Field(
                title = StringWrapper.Resource(R.string.profile_more_info_veteran_status_title),
                value = StringWrapper.Plain(""),
                info = StringWrapper.Resource(R.string.profile_more_info_veteran_status_info),
                answered = false
            )
        )
    )
    // The widget sets no horizontal padding or background of its own, so the preview wraps it in
    // both.
    Column(
        modifier = Modifier
            .background(Colors.backgroundPrimary)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A no-op click is enough because the preview only checks layout.
        ProfileMoreInformationWidget(item, onClick = { })
    }
}
