/*
 * Holds two fixed composable lambdas, each laying out a row as an icon or image, an 8 dp gap and a
 * bold 16 sp label. The label text is the same string resource as the image's content description.
 * Because they are stored as object properties, each lambda is created once and can be passed to
 * any RowScope content slot.
 */
package com.valsatix.android.features.login.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valsatix.android.R
import com.valsatix.android.design.Colors

/**
 * Neither lambda takes parameters or reads state; both use only resources and fixed colors, so
 * every call draws the same thing. The e-mail one tints a 24 dp icon white, while the Google one
 * draws a 20 dp image untinted with a green label.
 */
object ComposableSingletonsLoginFragmentKt {
    // Content of the "sign in with e-mail" button
    internal val `lambda-1`: @Composable (RowScope.() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.ic_email),
            contentDescription = stringResource(R.string.login_sign_in_email),
            modifier = Modifier.size(24.dp),
            tint = Colors.white
        )

        Spacer(Modifier.width(8.dp))

        Text(
            text = stringResource(R.string.login_sign_in_email),
            color = Colors.white,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }

    // Content of the "sign in with Google" button
    internal val `lambda-2`: @Composable (RowScope.() -> Unit) = {
        Image(
            painter = painterResource(id = R.drawable.ic_google),
            contentDescription = stringResource(R.string.login_sign_in_google),
            modifier = Modifier.size(20.dp)
        )

        Spacer(Modifier.width(8.dp))

        Text(
            text = stringResource(R.string.login_sign_in_google),
            color = Colors.greenPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
