/*
 * Defines one composable lambda, built once at top level, that draws the close drawable with a
 * localized content description so accessibility services can announce it.
 */
package com.valsatix.android.features.qualificationgrades.bottomsheet

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.valsatix.android.R

val closeIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = stringResource(R.string.insights_close_bottom_sheet_icon_content_desc),
    )
}
