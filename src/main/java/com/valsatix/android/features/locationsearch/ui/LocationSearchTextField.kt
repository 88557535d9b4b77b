/*
 * Provides the location search input for Compose screens. LocationSearchTextField keeps its own
 * text state and forwards every edit, whether typed or made by the clear button, to onValueChange.
 * The keyboard's search key only drops focus. Two standalone icon composables, for search and
 * close, are also defined here with string-resource content descriptions.
 */
package com.valsatix.android.features.locationsearch.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.valsatix.android.R
import com.valsatix.android.design.Colors

/**
 * This is a composable lambda value rather than a function, so it can be handed directly to an
 * icon slot. Padding of 16dp around a 24dp icon gives a 56dp footprint.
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
 * It uses the same 16dp padding and 24dp size as the search icon, with its own content
 * description.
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

/**
 * Typing and clearing both update the local state first and then call the callback, so the parent
 * is given the same text that the field shows.
 */
@Composable
fun LocationSearchTextField(
    location: String,
    onValueChange: (String) -> Unit,
) {
    // The focus manager is read during composition so that the search keyboard action, which runs
    // later outside composition, can clear focus.
    val focusManager = LocalFocusManager.current
    // remember has no key, so location seeds the state only on the first composition. After that,
    // the displayed text comes from locationState alone.
    var locationState by remember { mutableStateOf(location) }
    // The field is single-line with a Search IME action. Pressing search clears focus but does not
    // call onValueChange or start any search itself.
    OutlinedTextField(
        value = locationState,
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
            .fillMaxWidth(),
        onValueChange = {
            locationState = it
            onValueChange(it)
        },
        leadingIcon = {
            Icon(
                painter = painterResource(R.drawable.ic_search_location),
                tint = Colors.inputText,
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
        },
        trailingIcon = {
            if (locationState != "") {
                // The clear button appears only while the field is non-empty. Tapping it empties
                // the field and reports the empty text to onValueChange.
                IconButton(onClick = {
                    locationState = ""
                    onValueChange("")
                }) {
                    // contentDescription is null here, unlike locationSearchCloseIcon, which
                    // carries a string-resource description.
                    Icon(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = null,
                        modifier = Modifier
                            .size(12.dp),
                        tint = Colors.inputText,
                    )
                }
            }
        },
        colors = TextFieldDefaults.textFieldColors(
            textColor = Colors.gray83,
            backgroundColor = Colors.white,
            cursorColor = Colors.greenPrimary,
            focusedIndicatorColor = Colors.greenPrimary,
            unfocusedIndicatorColor = Colors.lightGrayText,
            focusedLabelColor = Colors.greenPrimary,
            unfocusedLabelColor = Colors.lightGrayText,
        ),
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = {
            focusManager.clearFocus()
        })
    )
}
