/*
 * Holds three reassignable composable slots, each initialised from its own holder object, and each
 * holder draws the same calendar icon.
 */
package com.valsatix.android.features.profile.feature.experience

import androidx.compose.runtime.Composable

object ComposableSingletonsProfileExperienceFragmentKt {
   internal var `lambda-1`: @Composable () -> Unit = ComposableSingletonsProfileExperienceFragmentKt1.instance

   internal var `lambda-2`: @Composable () -> Unit = ComposableSingletonsProfileExperienceFragmentKt2.instance

   internal var `lambda-3`: @Composable () -> Unit = ComposableSingletonsProfileExperienceFragmentKt3.instance
}
