/*
 * Shows a bottom sheet asking whether to leave the parse-to-profile flow, with its title,
 * description and two full-width buttons supplied to SimpleBottomSheetDialogFragment. Each button
 * writes a result into the saved state of the previous back stack entry and then navigates up. The
 * destination below the sheet can tell the two outcomes apart by checking which key is set.
 */
package com.valsatix.android.features.parseprofile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.valsatix.android.design.ui.PrimaryButton
import com.valsatix.android.design.ui.SecondaryButton
import androidx.navigation.fragment.findNavController

import com.valsatix.android.R
import com.valsatix.android.core.dialog.SimpleBottomSheetDialogFragment
import com.valsatix.android.core.wrapper.StringWrapper

class ParseToProfileExitDialog : SimpleBottomSheetDialogFragment() {

    companion object {
        /**
         * Each key is stored with itself as the value, so a caller only needs to check which key
         * is present; the value carries no extra data.
         */
        const val EXIT_RESULT = "ParseToProfileExitDialog_EXIT_RESULT"
        const val CANCEL_RESULT = "ParseToProfileExitDialog_CANCEL_RESULT"
    }

    @Suppress("LongMethod")
    override val actions: List<@Composable () -> Unit>
        get() {
        // The controller is looked up once each time the getter runs, and both click lambdas reuse
        // it; the fragment must be inside a navigation host or this lookup throws.
        val navController = findNavController()
        return listOf(
            {
                // The result is written before navigateUp so it is already in place when the
                // previous destination comes back; if there is no previous entry, the safe calls
                // skip the write but navigation up still runs.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = StringWrapper.Resource(R.string.parse_to_profile_get_started_exit_positive_action),
                    onClick = {
                        navController.previousBackStackEntry
                            ?.savedStateHandle
                            ?.set(EXIT_RESULT, EXIT_RESULT)
                        navController.navigateUp()
                    },
                )
            },
            {
                SecondaryButton(
                    text = StringWrapper.Resource(R.string.parse_to_profile_get_started_exit_negative_action),
                    modifier = Modifier
                        .fillMaxWidth(),
                    onClick = {
                        navController.previousBackStackEntry
                            ?.savedStateHandle
                            ?.set(CANCEL_RESULT, CANCEL_RESULT)
                        navController.navigateUp()
                    },
                )
            },
        )
    }

    override val description: StringWrapper
        get() {
        return StringWrapper.Resource(R.string.parse_to_profile_get_started_exit_content)
    }

    override val title: StringWrapper
        get() {
        return StringWrapper.Resource(R.string.parse_to_profile_get_started_exit_title)
    }
}
