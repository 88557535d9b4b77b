/*
 * Fixes the base sheet's content slot to nothing, and final keeps subclasses showing only title,
 * description and actions.
 */
package com.valsatix.android.core.dialog

import androidx.compose.runtime.Composable

/**
 * A bottom sheet of a title, a description and its actions only, with no content of its own
 * between them.
 */
abstract class SimpleBottomSheetDialogFragment : EvergreenBottomSheetDialogFragment() {
    final override val content: @Composable () -> Unit = {}
}
