/*
 * Shows a bottom sheet confirming that onboarding finished. It fills the base fragment's
 * overridable title, description, actions and content properties instead of building its own
 * layout. The only interactive part is a full-width button that moves to the main screen and
 * closes.
 */
package com.valsatix.android.features.onboarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.valsatix.android.R
import com.valsatix.android.core.dialog.EvergreenBottomSheetDialogFragment
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.ui.PrimaryButton
import com.valsatix.android.features.common.getNavigator

/**
 * Bottom sheet dialog shown when onboarding is completed.
 */
class OnboardingSuccessDialog : EvergreenBottomSheetDialogFragment() {
    /**
     * Each read builds a new resource wrapper; the text is resolved from string resources wherever
     * the base dialog renders it.
     */
    override val title: StringWrapper
        get() = StringWrapper.Resource(resId = R.string.onboarding_success_title)
    override val description: StringWrapper
        get() = StringWrapper.Resource(resId = R.string.onboarding_success_description)
    /**
     * There is only one action: the button opens the main screen, as the welcome step does.
     */
    override val actions: List<@Composable () -> Unit>
        get() =
            listOf {
                // The click uses the hosting activity's navigator to call goToMain and then close,
                // in that order; requireActivity throws if the dialog is no longer attached to an
                // activity.
                PrimaryButton(
                    text = StringWrapper.Resource(resId = R.string.onboarding_success_continue),
                    modifier =
                    Modifier
                        .testTag("onboarding_success_cta_tag")
                        .fillMaxWidth(),
                    onClick = { requireActivity().getNavigator().run { goToMain(); close() } },
                )
            }
    /**
     * Empty content, so the sheet shows only the title, description and the single action.
     */
    override val content: @Composable () -> Unit
        get() = @Composable { }
}
