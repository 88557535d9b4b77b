/*
 * Shows a bottom sheet asking whether to overwrite with parsed profile data, with a title, a
 * description and a continue and a cancel button. The base SimpleBottomSheetDialogFragment draws
 * what these getters return.
 */
package com.valsatix.android.features.parseprofile.getstarted

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.valsatix.android.design.ui.PrimaryButton
import com.valsatix.android.design.ui.SecondaryButton

import com.valsatix.android.R
import com.valsatix.android.core.dialog.SimpleBottomSheetDialogFragment
import com.valsatix.android.core.wrapper.StringWrapper

class ParseToProfileOverwriteDialog : SimpleBottomSheetDialogFragment() {

    @Suppress("LongMethod")
    override val actions: List<@Composable () -> Unit>
        get() {
        // A new list with two entries is built on every read of the property: the primary continue
        // button first, then the secondary cancel button.
        return listOf(
            {
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = StringWrapper.Resource(R.string.parse_to_profile_get_started_overwrite_continue),
                )
            },
            {
                SecondaryButton(
                    text = StringWrapper.Resource(R.string.parse_to_profile_get_started_overwrite_cancel),
                    modifier = Modifier
                        .fillMaxWidth(),
                )
            },
        )
    }

    /**
     * Both text getters return resource wrappers, so the strings are resolved later by whatever
     * renders them.
     */
    override val description: StringWrapper
        get() {
        return StringWrapper.Resource(R.string.parse_to_profile_get_started_overwrite_description)
    }

    override val title: StringWrapper
        get() {
        return StringWrapper.Resource(R.string.parse_to_profile_get_started_overwrite_title)
    }
}
