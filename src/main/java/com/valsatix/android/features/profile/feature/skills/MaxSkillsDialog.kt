/*
 * Shows a bottom sheet telling the user the skills limit has been reached. It overrides the base
 * sheet's title, description and actions with string resources and one full-width close button.
 */
package com.valsatix.android.features.profile.feature.skills

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.valsatix.android.R
import com.valsatix.android.core.dialog.SimpleBottomSheetDialogFragment
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.ui.PrimaryButton

class MaxSkillsDialog: SimpleBottomSheetDialogFragment() {

    override val title: StringWrapper
        get() = StringWrapper.Resource(R.string.profile_skills_max_dialog_title)

    override val description: StringWrapper
        get() = StringWrapper.Resource(R.string.profile_skills_max_dialog_description)

    /**
     * Every read builds a new list holding one composable, and that button's onClick calls
     * dismiss() to close this fragment.
     */
    override val actions: List<@Composable () -> Unit>
        get() = listOf {
            PrimaryButton(
                text = StringWrapper.Resource(R.string.action_close),
                modifier = Modifier.fillMaxWidth(),
                onClick = {dismiss()}
            )
        }
}
