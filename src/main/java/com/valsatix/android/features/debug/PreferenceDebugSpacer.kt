/*
 * Supplies a fixed 24dp vertical gap as a lazy-list item; renderItem can only be called within a
 * LazyItemScope.
 */
package com.valsatix.android.features.debug

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PreferenceDebugSpacer {
    @Composable
    fun LazyItemScope.renderItem() = Spacer(Modifier.height(24.dp))
}
