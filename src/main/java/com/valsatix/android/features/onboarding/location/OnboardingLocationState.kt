/*
 * Immutable UI state for the onboarding location step. The constructor fields hold the user's
 * input and flags, and the body derives button and visibility values from them in property
 * initializers. Because `copy()` calls the constructor, those derived values are recomputed
 * whenever a field changes.
 */
package com.valsatix.android.features.onboarding.location

import com.valsatix.android.R
import com.valsatix.android.design.EvergreenIcon
import com.valsatix.android.design.ui.textfield.BaseTextFieldState
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.pojos.LocationAutoComplete
import com.valsatix.android.pojos.onboarding.LocationType
import com.valsatix.android.pojos.onboarding.Screen

data class OnboardingLocationState(
    val location: LocationAutoComplete? = null,
    val locationState: BaseTextFieldState = PlainTextFieldState.Valid(),
    val screen: Screen = Screen.LOCATION_QUESTION_MIX,
    val workplaceTypes: List<LocationType> = emptyList(),
    val startIcon: EvergreenIcon? = null,
    val endIcon: EvergreenIcon? = null,
    val progress: Float = 0.0f,
    val inProgress: Boolean = false,
    val showNextButtonProgress: Boolean = false,
    val fromPreferences: Boolean = false,
    val any: Boolean = false,
    val specific: Boolean = false,
    val remote: Boolean? = null,
    val useCurrentLocation: Boolean? = null
) {

    // The remote screen needs either "any" or a specific location; the mix screen needs a location.
    val nextEnabled: Boolean = when (screen) {
        // For example, `specific` true with a null `location` stays disabled, while `any` true
        // enables the button even with no location.
        Screen.LOCATION_QUESTION_REMOTE -> (specific && location != null) || any
        Screen.LOCATION_QUESTION_MIX -> location != null
        else -> false
    }

    val nextResId: Int = when {
        // A flow opened from preferences labels the button with the update action instead of next.
        fromPreferences -> R.string.action_update
        else -> R.string.action_next
    }

    val showRadioButtons: Boolean = screen == Screen.LOCATION_QUESTION_REMOTE

    /**
     * An empty `workplaceTypes` list gives false, so the checkbox needs a remote-capable type and
     * the mix screen.
     */
    val showCheckbox: Boolean = workplaceTypes.any {
        it == LocationType.LOCAL_REMOTE || it == LocationType.REMOTE
    } && screen == Screen.LOCATION_QUESTION_MIX

    /**
     * On the remote screen the field appears only when `specific` is chosen; every other screen
     * shows it.
     */
    val showTextField: Boolean = when {
        showRadioButtons -> specific
        else -> true
    }

    /**
     * Progress and back controls are hidden when entered from preferences.
     */
    val showProgress: Boolean = !fromPreferences

    val backVisible: Boolean = !fromPreferences
}
