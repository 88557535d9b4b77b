/*
 * Shows a bottom sheet saying the skill limit is reached. It supplies the title and description as
 * string resources, plus one full-width close button, to the base bottom sheet fragment.
 */
package com.valsatix.android.features.profile.feature.skills.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.valsatix.android.R
import com.valsatix.android.core.dialog.SimpleBottomSheetDialogFragment
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.ui.PrimaryButton

/**
 * A dialog that indicates the skill limit has been reached.
 */
class MaxSkillsDialog : SimpleBottomSheetDialogFragment() {

    override val title: StringWrapper
        get() = StringWrapper.Resource(R.string.profile_skills_max_dialog_title)

    override val description: StringWrapper
        get() = StringWrapper.Resource(R.string.profile_skills_max_dialog_description)

    /**
     * Each read of this getter builds a new list holding one composable. Its button calls
     * dismiss() on this fragment, so the only action the sheet offers is closing itself.
     */
    override val actions: List<@Composable () -> Unit>
        get() = listOf(
            {
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = StringWrapper.Resource(R.string.action_close),
                    onClick = { dismiss() }
                )
            }
        )
}
