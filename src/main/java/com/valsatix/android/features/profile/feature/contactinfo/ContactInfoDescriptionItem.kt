/*
 * Renders one paragraph of text from a string resource in the primary text colour and paragraph
 * style; unlike the field items, it adds no trailing spacer.
 */
package com.valsatix.android.features.profile.feature.contactinfo

import androidx.annotation.StringRes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography

@Composable
internal fun ContactInfoDescriptionItem(
    @StringRes descriptionRes: Int
) {
    Text(
        text = stringResource(descriptionRes),
        color = Colors.textPrimary,
        style = DefaultTypography.paragraph,
    )
}
