package com.valsatix.android.features.magiclinkconfirmation.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.valsatix.android.R
import com.valsatix.android.design.Colors

// Label of the outlined button that opens the mail app
internal val openMailAppButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.magiclink_open_mail_app), fontSize = integerResource(R.integer.phil_onboarding_medium_font).sp, fontWeight = FontWeight.Bold, color = Colors.greenPrimary)
}
