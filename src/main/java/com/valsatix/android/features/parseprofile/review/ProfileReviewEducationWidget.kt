/*
 * Renders the education card of the profile review step from a mixed list of ProfileItem values.
 * Each Education item shows its school with an edit icon, then degree, period and an optional
 * description. An AddEducation item shows as a red-tinted notice with its title, and any other
 * item type draws nothing. Editing and adding both go through one callback: an entry's index means
 * edit, and null means add a new entry. Two previews show a filled list and a list holding only
 * the notice.
 */
package com.valsatix.android.features.parseprofile.review

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.features.profile.ui.ProfileItem

/**
 * The widget is stateless: it draws the items in the order the caller gives and reports taps
 * through onModifyEducationClick. An empty list still shows the header and the add row.
 */
@Composable
fun ProfileReviewEducationWidget(
    education: List<ProfileItem>,
    onModifyEducationClick: (Int?) -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        border = BorderStroke(1.dp, Colors.bordersAndDividers),
    ) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.parse_to_profile_education_toolbar_create),
                color = Colors.grayText,
                style = DefaultTypography.paragraphBold,
            )

            Spacer(Modifier.height(16.dp))

            // Every item is followed by the 16dp spacer at the end of this block, whatever its
            // type. An item that falls into the else branch still adds 16dp of blank space.
            education.forEach {
                when (it) {
                    is ProfileItem.Education -> {
                        // The school text takes weight(1f), so it fills the remaining width and
                        // wraps when long, while the edit icon stays at the trailing edge.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(
                                text = it.school.get(LocalContext.current),
                                modifier = Modifier.weight(1f),
                                color = Colors.gray83,
                                style = DefaultTypography.paragraphBold,
                            )

                            // This is remembered at a call site inside the loop, so it lasts
                            // across recompositions for whichever entry is drawn at this position
                            // in the list.
                            val interactionSource = remember { MutableInteractionSource() }
                            val indication = ripple(color = Colors.gray40)

                            Image(
                                painter = painterResource(R.drawable.ic_edit_pen),
                                contentDescription = stringResource(R.string.parse_to_profile_review_edit_education_desc),
                                modifier = Modifier.clickable(
                                    onClick = { onModifyEducationClick(it.index) },
                                    indication = indication,
                                    interactionSource = interactionSource,
                                )
                            )
                        }
                        Text(
                            text = it.degree.get(LocalContext.current),
                            color = Colors.gray83,
                            style = DefaultTypography.paragraph,
                        )
                        Text(
                            text = it.period.get(LocalContext.current),
                            color = Colors.grayText,
                            style = DefaultTypography.paragraph,
                        )

                        // The description is optional. When it is null, no line is drawn and the
                        // trailing spacer follows the period directly.
                        if (it.description != null) {
                            Text(
                                text = it.description.get(LocalContext.current),
                                color = Colors.gray83,
                                style = DefaultTypography.paragraph,
                            )
                        }
                    }

                    is ProfileItem.Action.AddEducation -> Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(4.dp),
                        backgroundColor = Colors.red01,
                        elevation = 0.dp
                    ) {
                        // The title may be null, and then an empty string is shown, which leaves
                        // only the 16dp padding inside the red card. This widget never shows
                        // actionText.
                        Text(
                            text = it.title?.get(LocalContext.current) ?: "",
                            modifier = Modifier.padding(16.dp),
                            color = Colors.red,
                            style = DefaultTypography.paragraph,
                        )
                    }

                    else -> {}
                }
                Spacer(Modifier.height(16.dp))
            }

            // Passing null tells the caller to create a new entry rather than edit an existing
            // index. This row is always drawn after the list, even when an AddEducation notice is
            // already shown.
            Row(
                modifier = Modifier.clickable(
                    onClick = { onModifyEducationClick(null) },
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = Colors.gray40),
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_add_plus),
                    contentDescription = stringResource(R.string.parse_to_profile_review_add_education_desc)
                )

                Text(
                    text = stringResource(R.string.parse_to_profile_review_add_education),
                    modifier = Modifier.padding(start = 4.dp),
                    color = Colors.linkText,
                    style = DefaultTypography.paragraphBold,
                )
            }
        }
    }
}

/**
 * Preview of a single entry with every field filled, including the description, so all four text
 * lines appear.
 */
@Preview
@Composable
private fun EducationPreview() = ProfileReviewEducationWidget(
    education = listOf(
        ProfileItem.Education(
            index = 0,
            degree = StringWrapper.Plain("Bachelor's of Android Engineering"),
            school = StringWrapper.Plain("Greendale Community College"),
            period = StringWrapper.Plain("2000-2020"),
            description = StringWrapper.Plain("Slava Ukraini"),
        ),
    ),
    onModifyEducationClick = {},
)

/**
 * Preview of the empty state, where the list holds only the notice item. The widget does not read
 * its empty actionText.
 */
@Preview
@Composable
private fun EmptyEducationPreview() = ProfileReviewEducationWidget(
    education = listOf(
        ProfileItem.Action.AddEducation(
            title = StringWrapper.Plain("Please add at least one education to continue"),
            actionText = StringWrapper.Plain(""),
        )
    ),
    onModifyEducationClick = {},
)
