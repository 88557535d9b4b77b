/*
 * Models one profile checklist row, taking its icon and tap flag from the completed state.
 */
package com.valsatix.android.features.profile.ui

import androidx.compose.ui.graphics.Color
import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors

data class ChecklistItem(
    val onClick: () -> Unit = {},
    val description: StringWrapper = StringWrapper.Plain(""),
    val completed: Boolean = false
) {
    val descriptionColor: Color = Colors.textPrimary
    // Set once at construction from completed, like the icon below; copy() builds a new item, so
    // both are computed again.
    val clickable: Boolean = !completed
    val drawableResId: Int = if (completed) R.drawable.ic_checklist_complete else R.drawable.ic_checklist_incomplete
}
