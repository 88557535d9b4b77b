/*
 * Renders a bordered review card that lists parsed work experiences and sends edit or add taps
 * back through a single callback. Each Experience entry shows its name with an edit icon, then
 * company, period and an optional description. An AddExperience action shows a tinted prompt card,
 * and any other item kind draws nothing. The callback gets the entry's own index for an edit and
 * null for the add row at the bottom, so the caller has to handle both cases. Two previews drive
 * it with sample data.
 */
package com.valsatix.android.features.parseprofile.review

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
 * Holds no state: all content comes from experiences and every tap goes out through
 * onModifyExperienceClick. Entries are drawn in list order.
 */
@Composable
fun ProfileReviewExperiencesWidget(
    experiences: List<ProfileItem>,
    onModifyExperienceClick: (index: Int?) -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        border = BorderStroke(1.dp, Colors.bordersAndDividers)
    ) {
        Column(modifier = Modifier.padding(24.dp)) {
            Text(
                text = stringResource(id = R.string.parse_to_profile_experience_toolbar_create),
                color = Colors.grayText,
                style = DefaultTypography.paragraphBold
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Every entry is followed by a 16dp spacer, whatever its kind, so even a kind that
            // draws nothing still adds a gap. An empty list leaves just the header and the add
            // row.
            experiences.forEach { experience ->
                when (experience) {
                    is ProfileItem.Experience -> {
                        Row(modifier = Modifier.fillMaxWidth()) {
                            // weight(1f) gives the name all the row width the icon leaves, so the
                            // edit icon stays at the end and a long name wraps instead of pushing
                            // the icon off.
                            Text(
                                modifier = Modifier.weight(1f),
                                text = experience.name.get(LocalContext.current),
                                color = Colors.gray83,
                                style = DefaultTypography.paragraphBold
                            )
                            // This remember sits inside forEach, so each entry keeps its own
                            // interaction source by call position across recompositions. The
                            // callback gets experience.index rather than the entry's list
                            // position; in the first preview that index is 0.
                            Image(
                                modifier = Modifier.clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(color = Colors.gray40),
                                    enabled = true
                                ) { onModifyExperienceClick(experience.index) },
                                painter = painterResource(id = R.drawable.ic_edit_pen),
                                contentDescription = stringResource(id = R.string.parse_to_profile_review_edit_experience_desc)
                            )
                        }
                        Text(
                            text = experience.company.get(LocalContext.current),
                            color = Colors.gray83,
                            style = DefaultTypography.paragraph
                        )
                        Text(
                            text = experience.period.get(LocalContext.current),
                            color = Colors.grayText,
                            style = DefaultTypography.paragraph
                        )
                        // The description is nullable. When it is null, no fourth line is drawn
                        // and the block ends at the period.
                        experience.description?.let {
                            Text(
                                text = it.get(LocalContext.current),
                                color = Colors.gray83,
                                style = DefaultTypography.paragraph
                            )
                        }
                    }

                    is ProfileItem.Action -> {
                        // AddExperience is the only Action subtype that draws anything. Any other
                        // Action falls into the empty branch but still gets the spacer after it.
                        when (experience) {
                            is ProfileItem.Action.AddExperience -> {
                                Card(
                                    modifier = Modifier.fillMaxWidth(),
                                    shape = RoundedCornerShape(4.dp),
                                    backgroundColor = Colors.red01,
                                    elevation = 0.dp
                                ) {
                                    // A null title becomes an empty string, so the card still
                                    // shows as a padded, tinted box with no text.
                                    Text(
                                        modifier = Modifier.padding(16.dp),
                                        text = experience.title?.get(LocalContext.current) ?: "",
                                        color = Colors.red,
                                        style = DefaultTypography.paragraph
                                    )
                                }
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
                // This spacer is placed after the whole when, which is why it applies to every
                // entry, including ones that draw nothing.
                Spacer(modifier = Modifier.height(16.dp))
            }

            // The add row sits outside the loop and always appears, even when the list is empty or
            // already holds an AddExperience prompt.
            Row(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = Colors.gray40),
                    enabled = true
                ) {
                    // Passing null instead of an index tells the caller to start a new experience
                    // rather than edit an existing one.
                    onModifyExperienceClick(null)
                }
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_add_plus),
                    contentDescription = stringResource(id = R.string.parse_to_profile_review_add_experience_desc)
                )
                Text(
                    text = stringResource(id = R.string.parse_to_profile_review_add_experience),
                    modifier = Modifier.padding(start = 4.dp),
                    style = DefaultTypography.paragraphBold,
                    color = Colors.linkText
                )
            }
        }
    }
}

@Suppress("UNUSED")
@Composable
@Preview
private fun ExperiencesPreview() {
    // Uses one fully filled experience that includes a description, so the name, edit icon,
    // company, period and description lines all appear.
    ProfileReviewExperiencesWidget(
        experiences = listOf(
            ProfileItem.Experience(
                0,
                name = StringWrapper.Plain("Software Engineer, Android"),
                company = StringWrapper.Plain("Example Company"),
                period = StringWrapper.Plain("2000-2020"),
                description = StringWrapper.Plain("Slava Ukraini"),
            )
        ),
        onModifyExperienceClick = {}
    )
}

@Suppress("UNUSED")
@Composable
@Preview
private fun EmptyExperiencesPreview() {
    // Shows the list holding just the AddExperience prompt; its action text is not read by this
    // widget.
    ProfileReviewExperiencesWidget(
        experiences = listOf(
            ProfileItem.Action.AddExperience(
                title = StringWrapper.Plain("Please add at least one experience to continue"),
                actionText = StringWrapper.Plain("")
            )
        ),
        onModifyExperienceClick = {}
    )
}
