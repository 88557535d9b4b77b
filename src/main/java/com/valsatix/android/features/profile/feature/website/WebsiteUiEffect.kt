/*
 * Defines a sealed UiEffect subtype whose only case is the singleton Finish.
 */
package com.valsatix.android.features.profile.feature.website

import com.valsatix.android.core.UiEffect

sealed class WebsiteUiEffect: UiEffect() {
    object Finish: WebsiteUiEffect()
}
