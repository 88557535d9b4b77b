/*
 * Lays out a debug panel with an explanatory text, a spacer, then a row of six secondary buttons,
 * each wired straight to one of the callbacks passed in. The widget keeps no state of its own
 * besides the row's scroll position, so the callers, such as screens using `MawiDebugViewModel`
 * handlers, supply all behaviour. The caller's modifier is applied first, and the background and
 * padding are chained after it.
 */
package com.valsatix.android.features.web.debug

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valsatix.android.design.Colors
import com.valsatix.android.design.ui.SecondaryButton

@Composable
fun MawiDebugWidget(
  modifier: Modifier = Modifier,
  onCloseClick: () -> Unit,
  onLogoutClick: () -> Unit,
  onAlertClick: () -> Unit,
  onPageReadyClick: () -> Unit,
  onEnableConfirmModalClick: () -> Unit,
  onDisableConfirmModalClick: () -> Unit,
) {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier =
      modifier
        .background(Colors.backgroundSecondary)
        .padding(8.dp),
  ) {
    Text(text = "Use the controls below to inject commands into the webview via javascript")
    Spacer(modifier = Modifier.height(8.dp))
    Row(
      verticalAlignment = Alignment.Top,
      horizontalArrangement = Arrangement.Absolute.spacedBy(8.dp),
      modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
    ) {
      SecondaryButton(text = "close", onClick = onCloseClick)
      SecondaryButton(text = "logout", onClick = onLogoutClick)
      SecondaryButton(text = "alert", onClick = onAlertClick)
      SecondaryButton(text = "pageReady", onClick = onPageReadyClick)
      SecondaryButton(text = "enable modal", onClick = onEnableConfirmModalClick)
      SecondaryButton(text = "disable modal", onClick = onDisableConfirmModalClick)
    }
  }
}
