/*
 * Renders one association entry on the profile screen as a clickable header showing the
 * association's name, followed by a fixed gap. Clicks are passed up as the item's index. Two
 * previews show the add-association action alone and a filled list of rows.
 */
package com.valsatix.android.features.profile.ui.composable

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.features.profile.ui.ProfileItem

/**
 * Clicking the header calls onClick with item.index, not the name, so the caller identifies the
 * tapped association by its position.
 */
@Composable
internal fun ProfileAssociationWidget(
    item: ProfileItem.Association,
    onClick: (Int) -> Unit
) = Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // The name is a StringWrapper resolved against the current Context, so it can be plain text or
    // a string resource.
    ProfileHeaderWidget(
        text = item.name.get(LocalContext.current),
        style = DefaultTypography.contentHeader,
        onClick = { onClick(item.index) }
    )

    // Every row, including the last, ends with this 36dp gap, which separates stacked associations
    // from each other and from whatever follows.
    Spacer(modifier = Modifier.height(36.dp))
}

/**
 * Empty state: with no associations, only the add action is shown, in its small variant.
 */
@Composable
private fun EmptyProfileAssociationWidgetPreview() {
    ProfileActionWidget(
        item = ProfileItem.Action.AddAssociation(
            actionText = StringWrapper.Resource(R.string.profile_add_associations),
            smallVariant = true,
        ),
        onClick = {},
    )
}

/**
 * Filled state: section header, a 24dp gap, two association rows, then the full-size add action
 * (smallVariant false).
 */
@Composable
private fun ProfileAssociationWidgetPreview() {
    Column(
        modifier = Modifier
            .background(Colors.backgroundPrimary)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ProfileHeaderWidget(
            text = stringResource(R.string.profile_header_associations),
        )
        Spacer(Modifier.height(24.dp))
        ProfileAssociationWidget(
            item = ProfileItem.Association(
                index = 0,
                name = StringWrapper.Plain("International Association of Youth Hypnotists"),
            ),
            onClick = {},
        )
        ProfileAssociationWidget(
            item = ProfileItem.Association(
                index = 0,
                name = StringWrapper.Plain("Association for the Preservation of the Coelacanth"),
            ),
            onClick = {},
        )
        ProfileActionWidget(
            item = ProfileItem.Action.AddAssociation(
                actionText = StringWrapper.Resource(R.string.profile_add_associations),
                smallVariant = false,
            ),
            onClick = {},
        )
    }
}
