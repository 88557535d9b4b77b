/*
 * Declares the view-model factory map with @Multibinds. The map can then be injected even while no
 * module adds an entry, in which case it is empty.
 */
package com.valsatix.android.app.core.mavericks

import com.airbnb.mvrx.MavericksViewModel
import dagger.Module
import dagger.hilt.InstallIn
import dagger.multibindings.Multibinds

/**
 * Declares the view-model factory map, so that the graph holds it while MavericksViewModelsModule
 * waits for its view models (README: left out).
 */
@Module
@InstallIn(MavericksViewModelComponent::class)
interface MavericksViewModelsDeclarations {

    @Multibinds
    fun viewModelFactories(): Map<Class<out MavericksViewModel<*>>, AssistedViewModelFactory<*, *>>
}
