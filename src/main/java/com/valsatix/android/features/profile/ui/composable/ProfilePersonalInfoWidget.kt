/*
 * Renders a profile's personal-info header in Jetpack Compose: an avatar with an edit link on the
 * same row, then the person's name and, when present, a headline and a location stacked beneath.
 * The caller supplies a ProfileItem.PersonalInfo, a PainterResolver that the avatar widget uses,
 * and the click handler for the edit link. A private preview renders the widget with sample
 * plain-text data.
 */
package com.valsatix.android.features.profile.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valsatix.android.R
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.core.wrapper.ImageWrapper
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.ui.EvergreenAvatar
import com.valsatix.android.design.ui.EvergreenAvatarWidget
import com.valsatix.android.design.ui.LinkButton
import com.valsatix.android.features.profile.ui.ProfileItem
import com.valsatix.android.utils.composetest.ComposePreviewUtil

/**
 * Draws the header at full available size; every text field in the item is a StringWrapper turned
 * into text with the current Context, and onClick fires only from the edit link, not from the rest
 * of the widget.
 */
@Composable
fun ProfilePersonalInfoWidget(
    item: ProfileItem.PersonalInfo,
    painterResolver: PainterResolver,
    onClick: () -> Unit
) {

    // Read once at the top so each StringWrapper below is resolved with the same Context.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("personal_info_widget_tag"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            EvergreenAvatarWidget(
                avatar = item.avatar,
                painterResolver = painterResolver,
                contentDescription = stringResource(R.string.profile_personal_info_avatar_description)
            )

            // A weighted spacer takes all leftover width, which pushes the edit link to the row's
            // right edge; this only works because the Row fills the full width.
            Spacer(modifier = Modifier.weight(1f))

            LinkButton(
                text = stringResource(R.string.action_edit),
                onClick = onClick
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            color = Colors.textPrimary,
            text = item.name.get(context),
            style = DefaultTypography.mobileSectionHeader
        )

        // A null headline skips both the spacer and the text, so no empty 4 dp gap is left above
        // the location.
        item.headline?.let {
            Spacer(modifier = Modifier.height(4.dp))

            Text(
                color = Colors.textPrimary,
                text = it.get(context),
                style = DefaultTypography.paragraph
            )
        }

        // Handled like the headline but drawn in the secondary text colour; when both are null the
        // name sits directly above the bottom spacer.
        item.location?.let {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                color = Colors.textSecondary,
                text = it.get(context),
                style = DefaultTypography.paragraph
            )
        }
        // Bottom padding that is always present, whichever optional lines were shown.
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * Gives the widget a background and horizontal padding and uses a preview-only painter resolver so
 * the avatar can be drawn outside the running app.
 */
@Preview(showSystemUi = false)
@Composable
private fun ProfilePersonalInfoWidgetPreview() {
    Column(
        modifier = Modifier
            .background(Colors.backgroundPrimary)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ProfilePersonalInfoWidget(
            item = ProfileItem.PersonalInfo(
                EvergreenAvatar.ImageAvatar(
                    ImageWrapper.Resource(R.drawable.ic_account)
                ),

                        name = StringWrapper.Plain("Bob"),
                headline = StringWrapper.Plain("This is a headline"),
                location = StringWrapper.Plain("Buford, Wyoming"),

            ),
            painterResolver = ComposePreviewUtil.getPreviewOnlyPainterResolver(
                LocalContext.current
            ),

            onClick = {},
        )
    }
}
