/*
 * Provides the Compose pieces of the skills screen: a hint row for an empty list, pill-shaped
 * chips for unselected and selected skills, a show more or less toggle, an empty bordered card,
 * and a preview. The widgets hold no state of their own. Every tap is passed up through a
 * callback, and the caller supplies the expanded flag, so a visible change needs the caller to
 * recompose with new values. The two chips share shape and minimum height. They differ in colours,
 * in the plain chip's optional click, and in the close icon on the selected chip.
 */
package com.valsatix.android.features.profile.feature.skills.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.pojos.Skill

// Hint row with a lightbulb icon and the empty-skills message.
internal val emptySkillsContent: @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp)
    ) {
        // The icon has a null contentDescription, so accessibility services read only the message
        // text.
        Image(
            painter = painterResource(R.drawable.ic_lightbulb_green),
            contentDescription = null
        )
        // weight(1f) gives the text all the width left after the icon, so a long message wraps
        // inside the row.
        Text(
            text = stringResource(R.string.profile_skills_empty),
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp)
        )
    }
}

/** Default skill widget in case of no action required / dismissable. */
@Composable
fun DefaultSkillWidget(
    skill: Skill,
    onClick: (() -> Unit)? = null,
) {
    // RoundedCornerShape(100) takes a percentage, so the corners stay fully rounded into a pill at
    // any chip height. heightIn keeps the chip at least 32dp tall.
    Card(
        shape = RoundedCornerShape(100),
        backgroundColor = Colors.white,
        border = BorderStroke(
            width = 1.dp,
            color = Colors.bordersAndDividers
        ),
        elevation = 0.dp,
        modifier = Modifier.heightIn(min = 32.dp)
    ) {
        // The click handler and ripple are attached only when onClick is given. With null, the
        // chip is drawn the same way but ignores taps.
        val modifier =
            if (onClick != null) {
                // remember keeps one interaction source across recompositions, so press state is
                // not lost when the chip recomposes.
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = Colors.gray40),
                ) { onClick() }
            } else {
                Modifier
            }

        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // A null skill name is shown as empty text.
            Text(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                text = skill.name ?: "",
                style = DefaultTypography.paragraph,
                color = Colors.gray83,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/** Expand-action widget when a list of items is too long to show. */
@Composable
fun ExpandSkillsWidget(
    count: Int = 0,
    expanded: Boolean,
    onClick: () -> Unit,
) {
    // The whole row, label and chevron together, is one click target that calls onClick. The label
    // and the chevron rotation change only when the caller passes a new expanded value.
    Row(
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(color = Colors.gray40),
        ) { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // count is used only in the collapsed label. It defaults to 0 when the caller omits it.
        if (expanded) {
            Text(
                modifier = Modifier.padding(end = 4.dp),
                text = stringResource(id = R.string.profile_show_less),
                style = DefaultTypography.paragraph,
                color = Colors.greenPrimary
            )
        } else {
            Text(
                modifier = Modifier.padding(end = 4.dp),
                text = stringResource(id = R.string.profile_show_more_count, count),
                style = DefaultTypography.paragraph,
                color = Colors.greenPrimary
            )
        }
        // One chevron drawable serves both states. It is turned 180 degrees when expanded, so it
        // points the opposite way from the collapsed state.
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_down_green),
            contentDescription = null,
            modifier = Modifier.rotate(if (expanded) 180f else 0f)
        )
    }
}

/** Skill widget once selected. */
@Composable
fun SelectedSkillWidget(
    skill: Skill,
    onRemove: () -> Unit
) {
    Card(
        shape = RoundedCornerShape(100),
        backgroundColor = Colors.green01,
        border = BorderStroke(
            width = 1.dp,
            color = Colors.greenPrimary
        ),
        elevation = 0.dp,
        modifier = Modifier.heightIn(min = 32.dp)
    ) {
        // The whole chip, not just the close icon, is clickable and calls onRemove.
        Box(
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = Colors.gray40),
            ) { onRemove() },
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.padding(start = 12.dp, top = 6.dp, end = 8.dp, bottom = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    modifier = Modifier.padding(end = 4.dp),
                    text = skill.name ?: "",
                    style = DefaultTypography.paragraph,
                    color = Colors.greenPrimary,
                    textAlign = TextAlign.Center,
                )
                // Unlike the other icons in this file, this one has a content description, which
                // gives the remove action a spoken label.
                Image(
                    painter = painterResource(id = R.drawable.ic_close_green),
                    contentDescription = stringResource(id = R.string.profile_skill_delete_content_desc)
                )
            }
        }
    }
}

/**
 * Draws a card with 8dp corners, a white background and a border, with no content and no click
 * handling.
 */
@Composable
fun SkillsEmptyWidget() {
    Card(
        shape = RoundedCornerShape(8.dp),
        backgroundColor = Colors.white,
        border = BorderStroke(
            width = 1.dp,
            color = Colors.bordersAndDividers
        ),
    ) { }
}

/**
 * Renders both chip states with the same long name, the empty card, and the toggle with count 10
 * in both its collapsed and expanded forms, stacked in one column for comparison.
 */
@Preview
@Composable
fun SkillsWidgetsPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The trailing lambda is onRemove, left empty in the preview.
        SelectedSkillWidget(skill = Skill("Test Test Test Test Test")) {}
        DefaultSkillWidget(skill = Skill("Test Test Test Test Test"))
        SkillsEmptyWidget()
        ExpandSkillsWidget(
            count = 10,
            expanded = false,
            onClick = {},
        )
        ExpandSkillsWidget(
            count = 10,
            expanded = true,
            onClick = {},
        )
    }
}
