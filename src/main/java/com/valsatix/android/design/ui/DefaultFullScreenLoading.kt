/*
 * Draws an endlessly spinning progress indicator in the primary green, centred in a box that fills
 * all the space its parent gives it.
 */
package com.valsatix.android.design.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.valsatix.android.design.Colors

@Composable
fun DefaultFullScreenLoading() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Passing no progress value makes the indicator indeterminate, so it keeps spinning until
        // this composable leaves the composition.
        CircularProgressIndicator(color = Colors.greenPrimary)
    }
}
