/*
 * Shows the profile's resume section: a header whose action calls onReplaceClick, a row with a
 * file icon and the file name as a link that calls onClick, and the date below. Both labels are
 * StringWrapper values resolved with the current Context.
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
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.ui.LinkButton
import com.valsatix.android.features.profile.ui.ProfileItem

@Composable
internal fun ProfileResumeInfoWidget(item:ProfileItem.ResumeInfo, onClick: () -> Unit, onReplaceClick: (() -> Unit)?) {
    // StringWrapper.get needs a Context, so it is read once here for both the file name and the
    // date.
    val context = LocalContext.current
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // onReplaceClick may be null and is passed on unchanged.
        ProfileHeaderWidget(stringResource(R.string.profile_header_resume), onClick = onReplaceClick)
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A null contentDescription marks the icon as decorative, so the link text carries the
            // meaning for accessibility.
            Image(
                painter = painterResource(R.drawable.ic_file_check),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the link all row width left after the icon and the 8dp spacer.
            LinkButton(item.filename.get(context), modifier = Modifier.weight(1f), onClick = onClick)
        }

        Spacer(modifier = Modifier.height(8.dp))
        // The fixed 32dp start padding indents the date.
        Text(
            text = item.date.get(context),
            modifier = Modifier.padding(start = 32.dp),
            color = Colors.textSecondary,
            style = DefaultTypography.microcopy
        )

        // This bottom gap belongs to the widget, so callers get it without adding their own.
        Spacer(modifier = Modifier.height(60.dp))
    }
}

@Composable
private fun ProfileResumeInfoWidgetPreview() {
    // Plain strings and no-op handlers let the widget render without real profile data.
    Column(
        modifier = Modifier
            .background(Colors.backgroundPrimary)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ProfileResumeInfoWidget(
            ProfileItem.ResumeInfo(
                StringWrapper.Plain("mycoolresume.pdf"),
                StringWrapper.Plain("Added Today")
            ),{}, { })
    }
}
