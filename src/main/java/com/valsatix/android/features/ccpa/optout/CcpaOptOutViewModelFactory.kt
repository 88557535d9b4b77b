/*
 * Creates CcpaOptOutViewModel for a navigator given at the call, with its other dependencies
 * injected.
 */
package com.valsatix.android.features.ccpa.optout

import com.valsatix.android.features.common.Navigator
import dagger.assisted.AssistedFactory

@AssistedFactory
interface CcpaOptOutViewModelFactory {
    fun create(navigator: Navigator): CcpaOptOutViewModel
}
