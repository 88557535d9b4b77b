/*
 * Wraps a click handler, a test tag and composable content as an EvergreenIcon, with factories
 * that build the filter and checklist icons around a count.
 */
package com.valsatix.android.design

import androidx.compose.runtime.Composable

data class ComposableIcon(
    override val onClick: () -> Unit,
    override val testTag: String,
    val content: @Composable () -> Unit
) : EvergreenIcon() {
    companion object {
        /**
         * Each call captures number in a new content lambda, and lambdas compare by reference. Two
         * filter(onClick, 3) results are therefore never equal, even with the same onClick.
         */
        fun filter(onClick: () -> Unit, number: Int) = ComposableIcon(
            onClick = onClick,
            testTag = "filters_icon_tag",
            content = {
                FiltersWidget(number = number)
            }
        )

        fun checklist(onClick: () -> Unit, number: Int) = ComposableIcon(
            onClick = onClick,
            testTag = "checklist_widget_tag",
            content = {
                ChecklistWidget(number = number)
            }
        )
    }
}
