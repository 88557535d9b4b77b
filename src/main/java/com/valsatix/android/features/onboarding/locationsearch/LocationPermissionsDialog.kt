package com.valsatix.android.features.onboarding.locationsearch

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.valsatix.android.R
import com.valsatix.android.core.dialog.EvergreenBottomSheetDialogFragment
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.ui.PrimaryButton
import com.valsatix.android.design.ui.SecondaryButton

/**
 * A bottom sheet asking for location permission, with two buttons.
 */
class LocationPermissionsDialog : EvergreenBottomSheetDialogFragment() {

    override val title: StringWrapper
        get() = StringWrapper.Resource(R.string.onboarding_location_search_permissions_title)
    override val description: StringWrapper
        get() = StringWrapper.Resource(R.string.onboarding_location_search_permissions_description)
    /**
     * The getter builds the list on each access. The buttons appear in list order, the settings
     * action first and cancel second.
     */
    override val actions: List<@Composable () -> Unit>
        get() = listOf<@Composable () -> Unit>(
            {
                // This call passes no click handler.
                PrimaryButton(
                    text = StringWrapper.Resource(R.string.onboarding_location_search_permissions_settings),
                    modifier = Modifier.fillMaxWidth(),
                )
            },
            {
                SecondaryButton(
                    text = StringWrapper.Resource(R.string.cancel),
                    modifier = Modifier.fillMaxWidth(),
                )
            },
        )
}
