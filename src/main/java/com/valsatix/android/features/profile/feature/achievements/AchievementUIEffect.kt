/*
 * Defines one-off UI effects under UiEffect; Finish is the only one and carries no data.
 */
package com.valsatix.android.features.profile.feature.achievements

import androidx.compose.runtime.internal.StabilityInferred
import com.valsatix.android.core.UiEffect

@StabilityInferred(parameters = 0)
sealed class AchievementUIEffect : UiEffect() {

    @StabilityInferred(parameters = 0)
    object Finish : AchievementUIEffect()
}
