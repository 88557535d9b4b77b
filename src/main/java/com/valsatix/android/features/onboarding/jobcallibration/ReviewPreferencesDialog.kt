/*
 * Bottom sheet dialog that asks whether to edit or skip onboarding preferences and reports the
 * choice back to the previous navigation destination. Its title, description and two actions come
 * from overridden properties of EvergreenBottomSheetDialogFragment. Each button writes its own
 * key, with the key itself as the value, into the previous back stack entry's saved state handle
 * and then pops the dialog. The previous destination can tell the choice by which key is present.
 */
package com.valsatix.android.features.onboarding.jobcallibration

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.findNavController

import com.valsatix.android.R
import com.valsatix.android.core.dialog.EvergreenBottomSheetDialogFragment
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.ui.GhostButton
import com.valsatix.android.design.ui.PrimaryButton

class ReviewPreferencesDialog : EvergreenBottomSheetDialogFragment() {

    companion object {
        /**
         * Each constant serves as both key and stored value, so the two results never share a key.
         */
        const val EDIT_RESULT = "PREFERENCES_EDIT_RESULT"
        const val SKIP_RESULT = "PREFERENCES_SKIP_RESULT"
    }

    override val title: StringWrapper
        get() = StringWrapper.Resource(R.string.onboarding_job_calibration_dialog_title)

    override val description: StringWrapper
        get() = StringWrapper.Resource(R.string.onboarding_job_calibration_dialog_description)

    override val actions: List<@Composable () -> Unit>
        get() {
            // Looked up each time actions is read, outside the composable lambdas, and captured by
            // both click handlers.
            val navController = findNavController()
            return listOf<@Composable () -> Unit>(
                {
                    // If there is no previous entry, nothing is stored, but the dialog still pops.
                    PrimaryButton(
                        StringWrapper.Resource(R.string.onboarding_job_calibration_dialog_edit),
                        modifier = Modifier
                            .testTag("onboarding_edit_preferences_cta_tag")
                            .fillMaxWidth(),
                        onClick = {
                            val prev = navController.previousBackStackEntry
                            prev?.savedStateHandle?.set(EDIT_RESULT, EDIT_RESULT)
                            navController.popBackStack()
                        }
                    )
                },
                {
                    GhostButton(
                        stringResource(R.string.action_skip),
                        modifier = Modifier
                            .testTag("onboarding_skip_preferences_cta_tag")
                            .fillMaxWidth(),
                        onClick = {
                            val prev = navController.previousBackStackEntry
                            prev?.savedStateHandle?.set(SKIP_RESULT, SKIP_RESULT)
                            navController.popBackStack()
                        }
                    )
                }
            )
        }
}
