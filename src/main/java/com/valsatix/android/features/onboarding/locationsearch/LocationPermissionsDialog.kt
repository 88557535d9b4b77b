/*
 * Shows a bottom sheet about location permissions with two full-width buttons, and each button
 * closes the sheet by popping the back stack. Only the settings button leaves a result: it writes
 * OK_RESULT into the SavedStateHandle of the back-stack entry below this one. The screen
 * underneath can read that result once it is back on top. Cancel pops without writing anything, so
 * no result reaches that screen.
 */
package com.valsatix.android.features.onboarding.locationsearch

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.findNavController
import com.valsatix.android.R
import com.valsatix.android.core.dialog.EvergreenBottomSheetDialogFragment
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.ui.PrimaryButton
import com.valsatix.android.design.ui.SecondaryButton

class LocationPermissionsDialog : EvergreenBottomSheetDialogFragment() {

    override val title: StringWrapper
        get() = StringWrapper.Resource(R.string.onboarding_location_search_permissions_title)
    override val description: StringWrapper
        get() = StringWrapper.Resource(R.string.onboarding_location_search_permissions_description)
    override val actions: List<@Composable () -> Unit>
        get() = listOf<@Composable () -> Unit>(
            {
                // The screen below listens for OK_RESULT and opens the app's settings.
                PrimaryButton(
                    text = StringWrapper.Resource(R.string.onboarding_location_search_permissions_settings),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        findNavController().previousBackStackEntry?.savedStateHandle?.set("OK_RESULT", "OK_RESULT")
                        findNavController().popBackStack()
                    },
                )
            },
            {
                SecondaryButton(
                    text = StringWrapper.Resource(R.string.cancel),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { findNavController().popBackStack() },
                )
            },
        )
}
