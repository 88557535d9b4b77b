/*
 * Renders the skills section of a profile as small chip tabs that wrap across lines, optionally
 * followed by an expand/collapse button, and adds two previews showing the filled and empty
 * states. The widget holds no state of its own: which skills show, whether the button appears and
 * its expanded look all come from the ProfileItem.Skills passed in.
 */
package com.valsatix.android.features.profile.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.ui.DefaultTab
import com.valsatix.android.design.ui.EvergreenExpandableButton
import com.valsatix.android.design.ui.TabDimensions
import com.valsatix.android.features.profile.ui.ProfileItem

/**
 * FlowRow is part of the experimental layout API, so the opt-in is required for it to compile.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ProfileSkillsWidget(item: ProfileItem.Skills, onExpand: () -> Unit) {
    // One arrangement is used for both axes, so chips are 8dp apart within a line and wrapped
    // lines are also 8dp apart.
    val flowSpacing = Arrangement.spacedBy(8.dp)

    Column(modifier = Modifier.fillMaxWidth()) {
        FlowRow(horizontalArrangement = flowSpacing, verticalArrangement = flowSpacing) {
            // Only shownSkills is drawn, not the full list, so which subset appears is decided
            // inside ProfileItem.Skills.
            item.shownSkills.forEach { skill ->
                DefaultTab(text = skill, tabDimensions = TabDimensions.small())
            }
        }
        if (item.expandable) {
            Spacer(Modifier.height(8.dp))
            // onExpand is passed straight through; the button only changes when the caller
            // supplies a new item with a different expanded value.
            EvergreenExpandableButton(onClick = onExpand, expanded = item.expanded)
        }
        // This bottom gap is added even when there is no button.
        Spacer(Modifier.height(36.dp))
    }
}

@Preview
@Composable
private fun ProfileSkillsEmptyWidgetPreview() {
    Column(
        modifier = Modifier
            .background(color = Colors.backgroundPrimary)
            .padding(horizontal = 24.dp)
    ) {
        ProfileHeaderWidget(stringResource(R.string.profile_header_skills))
        Spacer(Modifier.height(24.dp))
        // The empty state shows an add-skills action in place of the skills widget.
        ProfileActionWidget(
            ProfileItem.Action.AddSkills(
                description = StringWrapper.Resource(R.string.profile_add_skills_description),
                actionText = StringWrapper.Resource(R.string.profile_add_skills)
            )
        ) {}
    }
}

@Preview
@Composable
private fun ProfileSkillsWidgetPreview() {
    Column(
        modifier = Modifier
            .background(color = Colors.backgroundPrimary)
            .padding(horizontal = 24.dp)
    ) {
        ProfileHeaderWidget(stringResource(R.string.profile_header_skills))
        Spacer(Modifier.height(24.dp))
        // Fifteen skills with expanded set to false are meant to show the collapsed look, though
        // whether the button appears depends on how Skills derives expandable.
        ProfileSkillsWidget(
            ProfileItem.Skills(
                items = listOf(
                    "Margit", "Godrick", "Red Wolf", "Rennala", "Rykard",
                    "Radahn", "Godfrey", "Morgott", "Fire Giant", "Godskin Duo",
                    "Maliketh", "Sir Gideon Ofnir", "Radagon", "Elden Beast", "Malenia"
                ),
                expanded = false
            )
        ) {}
        ProfileActionWidget(
            ProfileItem.Action.AddSkills(
                actionText = StringWrapper.Resource(R.string.profile_add_skills)
            )
        ) {}
    }
}
