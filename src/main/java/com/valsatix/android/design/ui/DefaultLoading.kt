/*
 * Fills the available space and centers a green circular progress indicator, giving a full-area
 * loading state.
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
fun DefaultLoading() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // No progress value is passed, so the indicator spins indefinitely rather than showing
        // completion.
        CircularProgressIndicator(
            color = Colors.greenPrimary,
        )
    }
}
