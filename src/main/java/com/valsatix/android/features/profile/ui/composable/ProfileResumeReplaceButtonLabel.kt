/*
 * Renders the resume replace button's label as 14 sp blue07 text from a string resource, through a
 * RowScope extension function.
 */
package com.valsatix.android.features.profile.ui.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.valsatix.android.R
import com.valsatix.android.design.Colors

internal class ProfileResumeReplaceButtonLabel private constructor() {

    @Composable
    fun RowScope.renderReplaceButtonLabel() {
        Text(
            text = stringResource(R.string.profile_resume_replace_button),
            fontSize = 14.sp,
            color = Colors.blue07,
        )
    }

    companion object {
        /**
         * This is the only instance because the constructor is private. Callers bring it into
         * scope together with a RowScope receiver to call the extension.
         */
        val instance = ProfileResumeReplaceButtonLabel()
    }
}
