/*
 * Holds the opt-out screen's state in a StateFlow seeded from the stored opt-out code, and changes
 * it through the expand, toggle and button callbacks. The stored code drives the whole flow: with
 * no code, resale is allowed and there is no confirmation. Opting out writes the fetched
 * advertising id both to preferences and to the state.
 */
package com.valsatix.android.features.ccpa.optout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.features.common.Navigator
import com.valsatix.android.features.onboarding.repository.CcpaRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The opt-out of the sale or sharing of personal information (CCPA). The device's advertising id
 * is the opt-out's confirmation number; once opted out, the screen only confirms it.
 */
class CcpaOptOutViewModel @AssistedInject constructor(
    @Assisted private val navigator: Navigator,
    private val ccpaRepository: CcpaRepository,
    private val preferencesManager: PreferencesManager,
) : ViewModel() {

    /**
     * Example: with no stored code, the state is expanded true, allowResellingInformation true and
     * optOutConfirmationCode null. With a stored code, it is false plus that code, so a returning
     * user starts opted out.
     */
    private val _state = MutableStateFlow(
        CcpaOptOutState(
            expanded = true,
            allowResellingInformation = preferencesManager.ccpaOptOutCode == null,
            optOutConfirmationCode = preferencesManager.ccpaOptOutCode,
        )
    )
    val state: StateFlow<CcpaOptOutState> = _state.asStateFlow()

    fun onExpand() = _state.update { it.copy(expanded = !it.expanded) }

    fun onToggle(allow: Boolean) = _state.update { it.copy(allowResellingInformation = allow) }

    /**
     * Once opted out, the button only closes the screen; otherwise enableCta must hold before the
     * id is fetched.
     */
    fun onOptOutClick() {
        val current = _state.value
        if (current.optedOut) {
            navigator.close()
            return
        }
        if (!current.enableCta) return
        viewModelScope.launch {
            val code = ccpaRepository.fetchAdvertisingId()
            // Saved before the state update, so the next opening of the screen starts from this
            // code.
            preferencesManager.ccpaOptOutCode = code
            _state.update { it.copy(optOutConfirmationCode = code) }
        }
    }
}
