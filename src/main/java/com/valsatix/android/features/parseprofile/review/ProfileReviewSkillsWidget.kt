/*
 * Renders the skills card on a profile review screen: a header row with a title and an edit pen
 * icon, then a body chosen by the kind of ProfileItem passed in. A Skills item shows its
 * shownSkills joined by commas, and when expandable it appends a bold show more or show less
 * label, and the whole text area taps through to onExpand. An Action item shows an add-skills row
 * that calls onModifySkillsClick, the same callback as the pen icon. Any other ProfileItem leaves
 * the body empty under the header. The widget keeps no state: which skills show and whether they
 * are expanded come from the caller's ProfileItem, so the label changes only when the caller
 * passes a new item after onExpand.
 */
package com.valsatix.android.features.parseprofile.review

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.features.profile.ui.ProfileItem

/**
 * Stateless, so each user action is passed out through the callbacks and the result depends only
 * on the skills argument.
 */
@Composable
fun ProfileReviewSkillsWidget(
    skills: ProfileItem,
    onModifySkillsClick: () -> Unit,
    onExpand: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        border = BorderStroke(1.dp, Colors.bordersAndDividers)
    ) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(alignment = Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) makes the title take all width left over, which pushes the pen icon
                // to the end of the row.
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.parse_to_profile_skills_toolbar),
                    style = DefaultTypography.paragraphBold,
                    color = Colors.grayText
                )
                // The remembered interaction source lives across recompositions, so the gray
                // ripple keeps its pressed state while the header redraws.
                Image(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(
                            color = Colors.gray40
                        ),
                        enabled = true,
                        onClick = onModifySkillsClick
                    ),
                    painter = painterResource(id = R.drawable.ic_edit_pen),
                    contentDescription = stringResource(id = R.string.parse_to_profile_review_edit_skills_desc)
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Only the Skills and Action subtypes draw anything under the spacer.
            when (skills) {
                is ProfileItem.Skills -> {
                    // Role.Button tells accessibility services that the text block acts as a
                    // button, which matters because plain Text is not announced as tappable.
                    Box(
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(
                                color = Colors.gray40
                            ),
                            role = Role.Button,
                            onClick = onExpand
                        ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        if (skills.expandable) {
                            // The label follows the current state: expanded true picks the
                            // show-less string and false picks show-more.
                            val expandText = stringResource(if (skills.expanded) R.string.profile_show_less else R.string.profile_show_more)
                            Text(
                                text = buildAnnotatedString {
                                    // The trailing space keeps the label apart from the last
                                    // skill, so ["Alpha", "Beta"] becomes "Alpha, Beta " followed
                                    // by the styled label.
                                    append(skills.shownSkills.joinToString(", ") + " ")
                                    // Only the appended label gets the blue bold span, and the
                                    // skills text keeps the gray83 colour set on the Text.
                                    withStyle(
                                        style = SpanStyle(
                                            color = Colors.blue07,
                                            fontWeight = FontWeight.Bold
                                        )
                                    ) { append(expandText) }
                                },
                                color = Colors.gray83,
                                style = DefaultTypography.paragraph,
                            )
                        } else {
                            // With no label to attach, the list is joined without a trailing
                            // space.
                            Text(
                                text = skills.shownSkills.joinToString(", "),
                                color = Colors.gray83,
                                style = DefaultTypography.paragraph,
                            )
                        }
                    }
                }

                is ProfileItem.Action -> {
                    // The add-skills row reuses onModifySkillsClick, so adding skills and editing
                    // skills go to the same handler.
                    Row(
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(
                                color = Colors.gray40
                            ),
                            enabled = true,
                            onClick = onModifySkillsClick
                        ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_add_plus),
                            contentDescription = stringResource(id = R.string.parse_to_profile_review_add_skills_desc)
                        )
                        // The 4dp start padding spaces the text from the plus icon, and the
                        // wording comes from a fixed string resource rather than from the item's
                        // actionText.
                        Text(
                            modifier = Modifier.padding(start = 4.dp),
                            text = stringResource(id = R.string.parse_to_profile_review_add_skills),
                            style = DefaultTypography.paragraphBold,
                            color = Colors.linkText
                        )
                    }
                }

                else -> {}
            }
        }
    }
}

/**
 * Previews a Skills item with six entries; how many of them appear and whether the expand label
 * shows is decided inside ProfileItem.Skills, not here.
 */
@Preview
@Composable
private fun SkillsPreview() {
    ProfileReviewSkillsWidget(
        skills = ProfileItem.Skills(
            items = listOf(
                "Alpha",
                "Beta",
                "Gamma",
                "Delta",
                "Omicron BA.1",
                "Omicron BA.2"
            )
        ),
        onModifySkillsClick = {},
        onExpand = {}
    )
}

/**
 * Previews the Action branch; the actionText given here is never read by the widget, which takes
 * its label from resources.
 */
@Preview
@Composable
private fun EmptySkillsPreview() {
    ProfileReviewSkillsWidget(
        skills = ProfileItem.Action.AddSkills(actionText = StringWrapper.Plain("")),
        onModifySkillsClick = {},
        onExpand = {}
    )
}
