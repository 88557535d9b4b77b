/*
 * Shows location autocomplete suggestions as a full-width lazy list. Each row shows the suggestion
 * text above an inset divider. Tapping a row clears keyboard focus and then hands that suggestion
 * to the caller's callback.
 */
package com.valsatix.android.features.locationsearch.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valsatix.android.design.Colors
import com.valsatix.android.pojos.LocationAutoComplete

@Composable
internal fun LocationList(
    locations: List<LocationAutoComplete>,
    onItemClick: (LocationAutoComplete) -> Unit,
) {
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // Rows are generated by index with no key, so Compose tracks them by position rather than
        // by suggestion identity.
        items(locations.size) { index ->
            val item = locations[index]
            LocationListItem(item, onItemClick)
        }
    }
}

@Composable
internal fun LocationListItem(location: LocationAutoComplete, onItemClick: (LocationAutoComplete) -> Unit) {
    val focusManager = LocalFocusManager.current
    // Remembered so the same interaction source survives recomposition of this row and the ripple
    // state is kept.
    val interactionSource = remember { MutableInteractionSource() }
    // Focus is cleared before the callback runs, so whichever input held focus has already lost it
    // when the caller reacts to the selection.
    Column(
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = ripple(color = Colors.borderInteractiveGray),
            onClick = {
                focusManager.clearFocus()
                onItemClick(location)
            },
        ).fillMaxWidth(),
    ) {
        Text(text = location.autoCompleteText, modifier = Modifier.padding(16.dp), color = Colors.textPrimary, fontSize = 14.sp)
        // The 16dp horizontal inset matches the text padding, so the divider lines up with the
        // text rather than spanning the full row.
        Divider(modifier = Modifier.padding(horizontal = 16.dp), color = Colors.borderDividerGray)
    }
}
