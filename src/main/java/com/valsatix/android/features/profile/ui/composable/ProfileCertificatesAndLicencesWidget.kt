/*
 * Renders one profile certificate as a vertical column. It starts with a clickable header built
 * from the certificate name. Optional authority, period and description lines follow, and each
 * appears only when its value is non-null. The text values are wrapped strings that are turned
 * into text with the composition's context. Tapping the header reports the item's index to the
 * caller, not the item itself. A preview shows the widget between a section header and an
 * add-certificate action.
 */
package com.valsatix.android.features.profile.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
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
import com.valsatix.android.design.ui.EvergreenExpandableText
import com.valsatix.android.features.profile.ui.ProfileItem

@Composable
internal fun ProfileCertificatesAndLicencesWidget(
    item: ProfileItem.Certificate,
    onClick: (index: Int) -> Unit,
) {
    // The context is read once so that every wrapped string in this column is resolved against the
    // same context.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The click lambda passes item.index, so the caller learns which certificate was tapped by
        // its position; with the preview item, a tap calls onClick(0).
        ProfileHeaderWidget(
            text = item.name.get(context),
            style = DefaultTypography.contentHeader,
            onClick = { onClick(item.index) },
        )

        // The spacer sits inside let, so the 4 dp gap is added only when authority is present; a
        // null authority leaves no gap and no text.
        item.authority?.let {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = it.get(context),
                style = DefaultTypography.paragraph,
                color = Colors.textPrimary,
            )
        }

        // The period is shown in the secondary text colour, which sets it apart from the authority
        // line in the primary colour.
        item.period?.let {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = it.get(context),
                style = DefaultTypography.paragraph,
                color = Colors.textSecondary,
            )
        }

        // The description goes to the expandable text as the wrapper itself, without calling get
        // on it here.
        item.description?.let {
            Spacer(modifier = Modifier.height(4.dp))
            EvergreenExpandableText(
                text = item.description,
            )
        }

        // Bottom spacing
        Spacer(modifier = Modifier.height(36.dp))
    }
}

@Preview
@Composable
private fun ProfileCertificatesAndLicencesWidgetPreview() {
    Column(
        modifier = Modifier
            .background(color = Colors.backgroundPrimary)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ProfileHeaderWidget(
            text = stringResource(id = R.string.profile_header_certificates_and_licenses),
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The preview fills every optional field, so all three 4 dp gaps and lines are drawn.
        ProfileCertificatesAndLicencesWidget(
            item = ProfileItem.Certificate(
                index = 0,
                name = StringWrapper.Plain("Certified Certificate Certifier"),
                authority = StringWrapper.Plain("Insitute of Certificate Licensure"),
                period = StringWrapper.Plain("2020-2023"),
                description = StringWrapper.Plain("Test test testy test test testy test test test testy test test..."),
            ),
            onClick = {},
        )

        // No spacer comes before the action, because the entry's own 36 dp bottom gap already
        // separates the two.
        ProfileActionWidget(
            ProfileItem.Action.AddCertificate(
                actionText = StringWrapper.Resource(
                    R.string.profile_add_certificates_or_licenses,
                ),
            ),
            onClick = {},
        )
    }
}
