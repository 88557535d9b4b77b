/*
 * Renders the message of the snackbar currently held by the given SnackbarHostState as a red bar
 * with white body2 text at the bottom center of the available space. Messages appear only when a
 * caller shows them through this same host state; this composable only draws them.
 */
package com.valsatix.android.design.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.valsatix.android.design.Colors

@Composable
fun DefaultErrorSnackbar(snackbarHostState: SnackbarHostState) {
    // Filling the whole parent with BottomCenter alignment pins the bar to the bottom edge, so
    // this is meant to sit layered over screen content.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        SnackbarHost(hostState = snackbarHostState) {
            Snackbar(modifier = Modifier.padding(16.dp), backgroundColor = Colors.red) {
                // currentSnackbarData is null while nothing is showing, so the elvis keeps Text
                // from receiving null.
                val message = snackbarHostState.currentSnackbarData?.message ?: ""
                Text(
                    message,
                    style = MaterialTheme.typography.body2.copy(color = Colors.white),
                )
            }
        }
    }
}
