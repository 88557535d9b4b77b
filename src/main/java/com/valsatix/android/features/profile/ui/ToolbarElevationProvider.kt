/*
 * Exposes the elevation derived from the held LazyListState as a () -> Dp; invoking it and calling
 * toolbarElevation give the same value.
 */
package com.valsatix.android.features.profile.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Dp
import com.valsatix.android.design.toolbarElevation

internal class ToolbarElevationProvider(private val lazyListState: LazyListState) : () -> Dp {
    fun toolbarElevation(): Dp {
        return lazyListState.toolbarElevation
    }

    override fun invoke(): Dp = toolbarElevation()
}
