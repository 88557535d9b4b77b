/*
 * Defines a single composable lambda that shows the calendar drawable as a Material3 Icon. Because
 * the content description is null, the icon is decorative.
 */
package com.valsatix.android.features.profile.feature.experience

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.valsatix.android.R

internal object ComposableSingletonsProfileExperienceFragmentKt3 {
   val instance: @Composable () -> Unit = {
      Icon(
         painter = painterResource(R.drawable.ico_calendar),
         contentDescription = null,
      )
   }
}
