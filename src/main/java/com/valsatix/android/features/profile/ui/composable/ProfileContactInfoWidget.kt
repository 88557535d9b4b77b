/*
 * Renders a profile section for contact information: a header, then either one full-width button
 * or the email and phone lines, chosen by the item's loggedIn flag. ProfileContactInfoWidget reads
 * a ProfileItem.ContactInfo and hands each line to the private ProfileContactInfoItemWidget, which
 * shows either an icon with text or a button carrying that same text. The header, the button shown
 * when loggedIn is false and the phone button all call the one onClick the caller supplies. A
 * preview draws the section with sample values.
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.ui.SecondaryButton
import com.valsatix.android.features.profile.ui.ProfileItem

/**
 * Lays out the section top to bottom with fixed gaps: 24dp under the header and 60dp after the
 * content, whichever branch runs.
 */
@Composable
fun ProfileContactInfoWidget(item: ProfileItem.ContactInfo, onClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ProfileHeaderWidget(
            text = stringResource(R.string.profile_header_contact_information),
            onClick = onClick,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // When loggedIn is false the email and phone are never read; the whole body is one button
        // labelled with the empty-contact string.
        if (!item.loggedIn) {
            SecondaryButton(
                text = stringResource(id = R.string.profile_empty_contact_info),
                modifier = Modifier.fillMaxWidth(),
                onClick = onClick
            )
        } else {
            ProfileContactInfoItemWidget(
                text = item.email,
                drawableResId = R.drawable.ic_email_gray,
            )
            // The phone line takes its top padding from the item, and if showAddPhoneButton is
            // true it becomes a button whose label is the phone text.
            ProfileContactInfoItemWidget(
                text = item.phone,
                drawableResId = R.drawable.ic_smartphone,
                modifier = Modifier.padding(top = item.phoneNumberTopPadding),
                onClick = onClick,
                showButton = item.showAddPhoneButton
            )
        }
        Spacer(Modifier.height(60.dp))
    }
}

/**
 * Draws one contact line; the caller's modifier goes on whichever element is shown, so padding
 * applies in both branches.
 */
@Composable
private fun ProfileContactInfoItemWidget(
    text: StringWrapper,
    drawableResId: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    showButton: Boolean = false,
) {
    val context = LocalContext.current
    // A true showButton drops the icon entirely and appends fillMaxWidth to the passed modifier;
    // in the row branch onClick is never used.
    if(showButton){
        SecondaryButton(
            text = text.get(context),
            modifier = modifier.fillMaxWidth(),
            onClick = onClick
        )
    }else {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // announce only the text beside it.
            Image(
                painter = painterResource(id = drawableResId),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = text.get(LocalContext.current),
                color = Colors.textPrimary,
                style = DefaultTypography.paragraph
            )
        }
    }
}


@Preview(showBackground = true)
@Composable
private fun ProfileContactInfoWidgetPreview() {
    Column(
        modifier = Modifier
            .background(Colors.backgroundPrimary)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The empty lambda means taps in the preview do nothing; the last two arguments are passed
        // by position, not by name.
        ProfileContactInfoWidget(ProfileItem.ContactInfo(
            email = StringWrapper.Plain("someone@mail.example"),
            phone = StringWrapper.Plain("111-111-1111"),
            false,
            true
        ), {})
    }
}
