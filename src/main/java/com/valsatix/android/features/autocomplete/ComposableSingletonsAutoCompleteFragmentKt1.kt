/*
 * Emits a zero-height spacer as lazy-list item content, so the item adds no vertical space and
 * draws nothing, whatever scope it receives.
 */
package com.valsatix.android.features.autocomplete

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsAutoCompleteFragmentKt1 {

    @Composable
    fun emitSpacer(scope: LazyItemScope) {
        Spacer(Modifier.height(0.dp))
    }
}
