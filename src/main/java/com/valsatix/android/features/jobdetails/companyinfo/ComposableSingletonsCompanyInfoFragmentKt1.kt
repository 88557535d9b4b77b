/*
 * Holds one composable lambda, meant to be placed in a lazy list item, that draws the about-us
 * section header in the primary text colour and mobile section header style.
 */
package com.valsatix.android.features.jobdetails.companyinfo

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

object ComposableSingletonsCompanyInfoFragmentKt1 {
    // "About us" section header
    @JvmField
    var lambda1: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.company_info_about_us),
            modifier = Modifier.padding(top = 24.dp),
            color = Colors.textPrimary,
            style = DefaultTypography.mobileSectionHeader
        )
    }
}
