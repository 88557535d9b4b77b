/*
 * Holds one reusable lazy-list item content lambda that passes its item scope on to
 * ComposableSingletonsAutoCompleteFragmentKt1.emitSpacer.
 */
package com.valsatix.android.features.autocomplete

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsAutoCompleteFragmentKt {

    var lambda1: @Composable (LazyItemScope) -> Unit = { scope ->
        ComposableSingletonsAutoCompleteFragmentKt1.emitSpacer(scope)
    }
}
