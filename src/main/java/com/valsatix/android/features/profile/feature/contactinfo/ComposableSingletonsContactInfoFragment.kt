/*
 * Holds two reusable composable lambdas for lazy-list items, each of which emits a fixed-height
 * vertical spacer: one gives an 8 dp gap and the other a 48 dp gap.
 */
package com.valsatix.android.features.profile.feature.contactinfo

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val spacerLambda1: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(8.dp))
}

internal val spacerLambda2: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(48.dp))
}
