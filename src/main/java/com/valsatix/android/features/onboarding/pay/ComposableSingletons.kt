/*
 * Renders the localized onboarding pay currency label as paragraph text in the primary text color.
 */
package com.valsatix.android.features.onboarding.pay

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography

/**
 * Kept as a lambda value so it can be passed straight into any composable slot parameter.
 */
internal val payCurrencyLabel: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.onboarding_pay_currency),
        color = Colors.textPrimary,
        style = DefaultTypography.paragraph,
    )
}
