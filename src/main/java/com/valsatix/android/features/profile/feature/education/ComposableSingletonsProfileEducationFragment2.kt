/*
 * Holds one reusable composable lambda that draws the calendar drawable as an Icon with a null
 * content description, so accessibility services treat it as decorative.
 */
package com.valsatix.android.features.profile.feature.education

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.valsatix.android.R

internal object ComposableSingletonsProfileEducationFragment2 {
    var `lambda-2`: @Composable () -> Unit = {
      Icon(painter=painterResource(id=R.drawable.ico_calendar), contentDescription=null)
    }
}
