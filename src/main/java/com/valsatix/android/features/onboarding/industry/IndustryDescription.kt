/*
 * Renders the industry onboarding step's description as an item in a lazy list, using the
 * localized string with the shared primary text colour and bold paragraph style.
 */
package com.valsatix.android.features.onboarding.industry

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography

object IndustryDescription {
    @Composable
    fun LazyItemScope.renderDescription() {
        Text(
            text = stringResource(id = R.string.onboarding_industry_description),
            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
            color = Colors.textPrimary,
            style = DefaultTypography.paragraphBold,
        )
    }
}
