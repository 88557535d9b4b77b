/*
 * Supplies an empty gap, 24dp tall, that can be placed as an item in a lazy list.
 */
package com.valsatix.android.features.onboarding.industry

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object IndustrySpacer {
    @Composable
    fun LazyItemScope.renderSpacer() {
        Spacer(modifier = Modifier.height(24.dp))
    }
}
