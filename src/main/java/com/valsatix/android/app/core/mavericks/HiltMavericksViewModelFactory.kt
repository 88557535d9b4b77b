package com.valsatix.android.app.core.mavericks

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import dagger.hilt.EntryPoints

/**
 * Bridges Mavericks ViewModel creation to the Hilt-provided AssistedViewModelFactory registered
 * for viewModelClass.
 */
class HiltMavericksViewModelFactory<VM : MavericksViewModel<S>, S : MavericksState> constructor(
    private val viewModelClass: Class<out MavericksViewModel<S>>
) : MavericksViewModelFactory<VM, S> {

    @Suppress("UNCHECKED_CAST")
    override fun create(viewModelContext: ViewModelContext, state: S): VM {
        // Get an assisted factory of this view model (if there is one) and create the VM instance,
        // passing it the current state
        return EntryPoints.get(viewModelContext.app(), CreateMavericksViewModelComponent::class.java)
            .mavericksViewModelComponentBuilder()
            .build()
            .let { EntryPoints.get(it, HiltMavericksEntryPoint::class.java) }
            .viewModelFactories[viewModelClass]
            ?.let { it as AssistedViewModelFactory<VM, S> }
            ?.create(state) as VM
    }
}

/**
 * Reified factory method so that creating the HiltMavericksViewModelFactory instance within the
 * `mavericksViewModel` delegate always looks the same:
 *   override val viewModel: MyViewModel by mavericksViewModel(HiltMavericksViewModelFactory())
 */
inline fun <reified VM : MavericksViewModel<S>, S : MavericksState> hiltMavericksViewModelFactory() =
    HiltMavericksViewModelFactory<VM, S>(VM::class.java as Class<out MavericksViewModel<S>>)
