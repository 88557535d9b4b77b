/*
 * Contract the application object fulfils so that screens can reach the feature-flag use case.
 */
package com.valsatix.android

import com.valsatix.android.features.featureflags.domain.FeatureFlagUseCase

/**
 * What the screens read from the application object (see NavigatorImplKt).
 */
interface BaseApp {
    val featureFlagUseCase: FeatureFlagUseCase
}
