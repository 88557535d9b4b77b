package com.valsatix.android.app.core.mavericks

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel

/**
 * An interface to be used by Hilt assisted classes (e.g. those that use an AssistedFactory) so they
 * can create Mavericks ViewModels from a passed-in state.
 */
public interface AssistedViewModelFactory<VM : MavericksViewModel<S>, S : MavericksState> {
    /**
     * Receives the state that HiltMavericksViewModelFactory.create was given.
     */
    public fun create(state: S): VM
}
