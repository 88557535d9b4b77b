/*
 * Renders the call-to-action area of a profile sub-screen as a column of full-width buttons spaced
 * 12 dp apart: a primary button always, then an optional destructive button and an optional
 * secondary button. The widget keeps no state, so the caller supplies each button's visibility,
 * click handler and progress-indicator flag on every recomposition. Default labels are read from
 * string resources during composition. The previews at the end render several of these
 * combinations.
 */
package com.valsatix.android.features.profile.feature

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valsatix.android.R
import com.valsatix.android.design.ui.DestructiveButton
import com.valsatix.android.design.ui.PrimaryButton
import com.valsatix.android.design.ui.SecondaryButton

/**
 * Button order is fixed (primary, destructive, secondary), whatever order the flags are passed in;
 * the default labels may call stringResource because default arguments of a composable are
 * evaluated inside composition.
 */
@Composable
fun ProfileSubScreenCtaWidget(
    showDestructiveButton: Boolean,
    onSave: () -> Unit,
    showSavingProgressIndicator: Boolean,
    onDestruct: () -> Unit,
    showRemovingProgressIndicator: Boolean,
    modifier: Modifier = Modifier,
    showSecondaryButton: Boolean = false,
    onSecondary: () -> Unit = {},
    showSecondaryProgressIndicator: Boolean = false,
    primaryButtonText: String = stringResource(R.string.action_save),
    destructiveButtonText: String = stringResource(R.string.remove_from_profile_action),
    secondaryButtonText: String = stringResource(R.string.profile_builder_add_another_experience),
) = Column(
    verticalArrangement = Arrangement.spacedBy(12.dp),
    horizontalAlignment = Alignment.Start,
    modifier = modifier,
) {
    PrimaryButton(
        primaryButtonText,
        Modifier.fillMaxWidth(),
        onClick = onSave,
        showProgressIndicator = showSavingProgressIndicator,
    )
    // When showDestructiveButton is false, onDestruct, showRemovingProgressIndicator and
    // destructiveButtonText have no effect.
    if (showDestructiveButton) DestructiveButton(
        destructiveButtonText,
        Modifier.fillMaxWidth(),
        onClick = onDestruct,
        showProgressIndicator = showRemovingProgressIndicator,
    )
    // showSecondaryButton defaults to false, so callers that omit it get at most two buttons.
    if (showSecondaryButton) SecondaryButton(
        secondaryButtonText,
        Modifier.fillMaxWidth(),
        onClick = onSecondary,
        showProgressIndicator = showSecondaryProgressIndicator,
    )
}

/**
 * Shows two buttons: the primary relabelled with the continue string, and the secondary with its
 * default label and a no-op handler.
 */
@Preview
@Composable
private fun ProfileBuilderCtaPreview() {
    val primaryButtonText = stringResource(R.string.action_continue)
    ProfileSubScreenCtaWidget(
        showDestructiveButton = false,
        onSave = { },
        showSavingProgressIndicator = false,
        onDestruct = { },
        showRemovingProgressIndicator = false,
        primaryButtonText = primaryButtonText,
        showSecondaryButton = true,
    )
}

/**
 * Shows primary and destructive buttons with their default labels.
 */
@Preview
@Composable
private fun ProfileSubScreenCtaEditPreview() {
    ProfileSubScreenCtaWidget(
        showDestructiveButton = true,
        onSave = { },
        showSavingProgressIndicator = false,
        onDestruct = { },
        showRemovingProgressIndicator = false,
    )
}

/**
 * Same two buttons as the edit preview, but the primary shows the continue string.
 */
@Preview
@Composable
private fun ProfileSubScreenCtaResumeParsePreview() {
    ProfileSubScreenCtaWidget(
        showDestructiveButton = true,
        onSave = { },
        showSavingProgressIndicator = false,
        onDestruct = { },
        showRemovingProgressIndicator = false,
        primaryButtonText = stringResource(R.string.action_continue),
    )
}

/**
 * Shows only the primary button with its default save label.
 */
@Preview
@Composable
private fun ProfileSubScreenCtaSavePreview() {
    ProfileSubScreenCtaWidget(
        showDestructiveButton = false,
        onSave = { },
        showSavingProgressIndicator = false,
        onDestruct = { },
        showRemovingProgressIndicator = false,
    )
}
