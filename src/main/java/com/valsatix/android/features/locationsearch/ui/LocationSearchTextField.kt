package com.valsatix.android.features.locationsearch.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valsatix.android.R

/**
 * This is a lambda value, not a function, so it can be passed directly as an icon slot. 16dp
 * padding around a 24dp icon gives a 56dp touch area.
 */
internal val locationSearchSearchIcon = @Composable {
    Icon(
        imageVector = Icons.Default.Search,
        contentDescription = stringResource(id = R.string.location_search_icon_content_desc),
        modifier = Modifier
            .padding(16.dp)
            .size(24.dp)
    )
}

/**
 * This uses the same 56dp sizing as the search icon, so the two slots stay aligned.
 */
internal val locationSearchCloseIcon = @Composable {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = stringResource(id = R.string.location_close_icon_content_desc),
        modifier = Modifier
            .padding(16.dp)
            .size(24.dp)
    )
}
