package com.valsatix.android.design

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

// Marks the main tab title as a heading for accessibility.
private object EvergreenMainTabHeadingSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Invoked as a semantics block, so the title is announced as a heading by screen readers.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        return semantics.heading()
    }
}
