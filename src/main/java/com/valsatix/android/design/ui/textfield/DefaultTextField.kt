/*
 * Wraps Material's outlined text field with the app's colours, type and error line, and derives a
 * multi-line area and a search field from it. DefaultTextField reads the value, placeholder and
 * error from the given state using the current context. It passes edits through an optional length
 * cap to onValueChange and shows either the state's error or the secondary hint underneath. It
 * never writes the state itself; the caller applies onValueChange. The text area turns the hint
 * line into a live character counter, and the search field only changes the ime action.
 */
package com.valsatix.android.design.ui.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.clickable
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography

/** The colours of the app's outlined fields. */
@Composable
fun getTextFieldDefaults(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = Colors.textPrimary,
    unfocusedTextColor = Colors.textPrimary,
    disabledTextColor = Colors.textPrimary,
    errorTextColor = Colors.textPrimary,
    focusedBorderColor = Colors.borderStrong,
    unfocusedBorderColor = Colors.borderInteractiveGray,
    disabledBorderColor = Colors.borderInteractiveGray,
    errorBorderColor = Colors.borderNegative,
    focusedLabelColor = Colors.textPrimary,
    unfocusedLabelColor = Colors.textSecondary,
    disabledLabelColor = Colors.textSecondary,
    errorLabelColor = Colors.textNegative,
    focusedPlaceholderColor = Colors.textSecondary,
    unfocusedPlaceholderColor = Colors.textSecondary,
    disabledPlaceholderColor = Colors.textSecondary,
    cursorColor = Colors.textPrimary,
    errorCursorColor = Colors.textNegative,
)

/** The error text under a field. */
@Composable
fun TextFieldError(text: String, modifier: Modifier = Modifier) {
    // The negative text colour and microcopy style match the field's error border and error label
    // colours.
    Text(text = text, modifier = modifier, style = DefaultTypography.microcopy, color = Colors.textNegative)
}

/**
 * The app's single-line field for [state]. The hint is the floating label; the placeholder is
 * [placeholder] or the state's own. A field with [onClick] opens a picker on tap instead of
 * taking typing. Ime "next" moves focus to [nextFocusRequester].
 */
@Composable
fun DefaultTextField(
    state: BaseTextFieldState,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit = {},
    hint: String? = null,
    placeholder: String? = null,
    secondaryHint: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    minLines: Int = 1,
    characterLimit: Int? = null,
    onClick: (() -> Unit)? = null,
    focusRequester: FocusRequester? = null,
    nextFocusRequester: FocusRequester? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        imeAction = if (nextFocusRequester != null) ImeAction.Next else ImeAction.Default,
    ),
    keyboardActions: KeyboardActions = KeyboardActions(onNext = { nextFocusRequester?.requestFocus() }),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // The keyboard defaults are settled from the parameters: with a nextFocusRequester the ime
    // action is Next and onNext moves focus to it. A caller that passes its own keyboardOptions or
    // keyboardActions replaces that behaviour. The state's value, placeholder and error are all
    // resolved against this context.
    val context = LocalContext.current
    // A non-null error turns the field red through isError and also replaces the secondary hint
    // below it.
    val error = state.error?.get(context)
    // An explicit placeholder wins; otherwise the state's own is used. With neither, the field
    // shows no placeholder.
    val placeholderText = placeholder ?: state.placeholder?.get(context)
    Column(modifier = modifier.fillMaxWidth()) {
        // The Box lets the tap overlay be sized to the field through matchParentSize.
        Box {
            // Edits are cut to characterLimit before they reach onValueChange; with a limit of 5,
            // a paste that makes "abcdefg" sends "abcde". The focusRequester is attached only when
            // one is given, and the field is at least 56dp tall.
            OutlinedTextField(
                value = state.value(context),
                onValueChange = { text ->
                    onValueChange(if (characterLimit != null) text.take(characterLimit) else text)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 56.dp)
                    .let { if (focusRequester != null) it.focusRequester(focusRequester) else it },
                enabled = enabled,
                readOnly = readOnly,
                textStyle = DefaultTypography.paragraph,
                label = hint?.let { { Text(it) } },
                placeholder = placeholderText?.let { { Text(it) } },
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                isError = error != null,
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                minLines = minLines,
                colors = getTextFieldDefaults(),
            )
            // The overlay is a later child of the Box, so it sits above the field. A remembered
            // interaction source with no indication keeps the tap from showing a ripple.
            if (onClick != null) {
                // An overlay catches the tap (a disabled field takes no touches, an enabled one
                // would take focus for typing).
                Box(
                    Modifier
                        .matchParentSize()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onClick,
                        )
                )
            }
        }
        when {
            // The error takes priority. With both an error and a secondary hint, only the error
            // shows; with neither, nothing is drawn under the field.
            error != null -> TextFieldError(error)
            secondaryHint != null -> Text(secondaryHint, style = DefaultTypography.microcopy, color = Colors.textSecondary)
        }
    }
}

/** A multi-line [DefaultTextField] for longer text, e.g. descriptions, with a counter limit. */
@Composable
fun DefaultTextArea(
    state: BaseTextFieldState,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit = {},
    hint: String? = null,
    placeholder: String? = null,
    characterLimit: Int? = null,
    enabled: Boolean = true,
    focusRequester: FocusRequester? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // The counter is rebuilt each composition from the value's length against the limit; 12
    // characters with a limit of 200 shows "12/200". It travels as secondaryHint, so an error
    // hides it. Edits reported through onValueChange are cut to the limit, so typing alone can't
    // push the count past it. The area starts four lines tall and wraps.
    DefaultTextField(
        state = state,
        modifier = modifier,
        onValueChange = onValueChange,
        hint = hint,
        placeholder = placeholder,
        secondaryHint = characterLimit?.let { "${state.value(LocalContext.current).length}/$it" },
        enabled = enabled,
        singleLine = false,
        minLines = 4,
        characterLimit = characterLimit,
        focusRequester = focusRequester,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
    )
}

/** A search input: a single-line field that takes focus from the caller's modifier. */
@Composable
fun DefaultSearchField(
    state: BaseTextFieldState,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit = {},
    placeholder: String? = null,
) {
    // Only the ime action differs from the field's defaults, so the keyboard shows a search key.
    // No hint is passed, so the placeholder is the only text shown in an empty field.
    DefaultTextField(
        state = state,
        modifier = modifier,
        onValueChange = onValueChange,
        placeholder = placeholder,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
    )
}
