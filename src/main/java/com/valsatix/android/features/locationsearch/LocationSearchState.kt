/*
 * Immutable state of the location search screen; every field has a default, so
 * LocationSearchState() yields empty lists, a valid text field and no remove button.
 */
package com.valsatix.android.features.locationsearch

import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.pojos.LocationAutoComplete

data class LocationSearchState(
    val suggestions: List<StringWrapper> = listOf(),
    val locationState: PlainTextFieldState = PlainTextFieldState.Valid(),
    val locations: List<LocationAutoComplete> = listOf(),
    val showRemoveButton: Boolean = false,
)
