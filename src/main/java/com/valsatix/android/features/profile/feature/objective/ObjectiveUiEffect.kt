package com.valsatix.android.features.profile.feature.objective

import com.valsatix.android.core.UiEffect

/**
 * The one-off effects the objective screen can emit; Finish carries no data.
 */
sealed class ObjectiveUiEffect : UiEffect() {
    object Finish : ObjectiveUiEffect()
}
