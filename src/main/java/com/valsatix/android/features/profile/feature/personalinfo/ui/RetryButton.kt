/*
 * Shows a secondary button labelled with the default retry string. Each click asks the fragment's
 * view model to refresh the profile through RefreshProfileAction.
 */
package com.valsatix.android.features.profile.feature.personalinfo.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.valsatix.android.R
import com.valsatix.android.design.ui.SecondaryButton

@Composable
internal fun RetryButton(fragment: PersonalInfoFragment) {
    SecondaryButton(
        text = stringResource(R.string.error_default_retry),
        onClick = RefreshProfileAction(fragment.viewModel),
    )
}
