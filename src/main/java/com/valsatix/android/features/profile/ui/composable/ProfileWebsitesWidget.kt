/*
 * Renders the websites section of a profile: a header whose taps go to onClick, then one row per
 * website entry with an icon and either a tappable link or plain secondary text, followed by a
 * preview. Each entry's name is first resolved to a String through the current Context. That
 * resolved text is both shown and passed to onWebsiteClick, so the caller receives the visible
 * string. Icons are turned into painters by the injected PainterResolver.
 */
package com.valsatix.android.features.profile.ui.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.core.wrapper.ImageWrapper
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.ui.LinkButton
import com.valsatix.android.features.profile.ui.ProfileItem
import com.valsatix.android.utils.composetest.ComposePreviewUtil

/**
 * Emits the header, rows and spacers as sibling nodes with no layout of its own, so the caller
 * must place it in a vertical container such as a Column.
 */
@Composable
fun ProfileWebsitesWidget(
    item: ProfileItem.WebSites,
    painterResolver: PainterResolver,
    onClick: () -> Unit,
    onWebsiteClick: (String) -> Unit
) {
    ProfileHeaderWidget(stringResource(id = R.string.profile_header_websites), onClick = onClick)
    // An empty list still draws the header and the trailing 60dp spacer.
    item.items.forEach {
        // Resource-backed names resolve against the current configuration, so the text follows the
        // active locale.
        val websiteName = it.name.get(LocalContext.current)
        // Placed before each row, so it also separates the header from the first entry.
        Spacer(Modifier.height(24.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The icon has a null content description and is treated as decorative, because the
            // name beside it carries the meaning.
            Image(
                painter = painterResolver.getPainter(it.icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // In the preview, the portfolio entry has showButton true and becomes a LinkButton,
            // while the three "not answered" entries render as plain, non-clickable text.
            if (it.showButton) {
                LinkButton(websiteName, onClick = { onWebsiteClick(websiteName) })
            } else {
                Text(
                    text = websiteName,
                    color = Colors.textSecondary,
                    style = DefaultTypography.paragraph
                )
            }
        }
    }
    Spacer(modifier = Modifier.height(60.dp))
}

@Preview(showBackground = true)
@Composable
private fun ProfileWebsitesWidgetPreview() {
    // Supplies the vertical stacking and horizontal padding that the widget expects from its
    // parent.
    Column(
        modifier = Modifier
            .background(Colors.backgroundPrimary)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ProfileWebsitesWidget(
            item = ProfileItem.WebSites(
                listOf(
                    ProfileItem.WebSites.WebSite(
                        icon = ImageWrapper.Resource(R.drawable.ic_profile_website),
                        name = StringWrapper.Plain("http://www.portfolio.example"),
                        showButton = true
                    ),
                    ProfileItem.WebSites.WebSite(
                        icon = ImageWrapper.Resource(R.drawable.ic_profile_x),
                        name = StringWrapper.Resource(R.string.profile_not_answered),
                        showButton = false
                    ),
                    ProfileItem.WebSites.WebSite(
                        icon = ImageWrapper.Resource(R.drawable.ic_profile_linkedin),
                        name = StringWrapper.Resource(R.string.profile_not_answered),
                        showButton = false
                    ),
                    ProfileItem.WebSites.WebSite(
                        icon = ImageWrapper.Resource(R.drawable.ic_profile_facebook),
                        name = StringWrapper.Resource(R.string.profile_not_answered),
                        showButton = false
                    )
                )
            ),
            painterResolver = ComposePreviewUtil.getPreviewOnlyPainterResolver(LocalContext.current),
            onClick = {},
            onWebsiteClick = {}
        )
    }
}
