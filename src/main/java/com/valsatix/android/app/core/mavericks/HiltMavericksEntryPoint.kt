/*
 * Entry point into MavericksViewModelComponent that exposes the multibound map from view model
 * class to its assisted factory, as filled by MavericksViewModelsModule.
 */
package com.valsatix.android.app.core.mavericks

import com.airbnb.mvrx.MavericksViewModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn

@EntryPoint
@InstallIn(MavericksViewModelComponent::class)
interface HiltMavericksEntryPoint {
    val viewModelFactories:
        Map<Class<out MavericksViewModel<*>>, @JvmSuppressWildcards AssistedViewModelFactory<*, *>>
}
