/*
 * One-off effects of the location search screen: finishing with a chosen LocationAutoComplete, or
 * finishing without one.
 */
package com.valsatix.android.features.locationsearch

import com.valsatix.android.core.UiEffect
import com.valsatix.android.pojos.LocationAutoComplete

sealed class LocationSearchUiEffect : UiEffect() {
    data class FinishWithResult(val location: LocationAutoComplete) : LocationSearchUiEffect()
    object Finish : LocationSearchUiEffect()
}
