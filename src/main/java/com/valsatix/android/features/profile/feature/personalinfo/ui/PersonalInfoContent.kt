/*
 * Draws the personal-info screen for a PersonalInfoFragment in Compose, reading every value from
 * the fragment's view model uiState. composeContent picks one of three branches: a full-screen
 * loading indicator, an error state with a retry button, or a scrollable form. The form has the
 * avatar, first and last name, headline, location and the relocation and remote-work choices.
 * Edits reach the view model through small callback objects, and Save clears focus before calling
 * updateProfile. After whichever branch is drawn, the fragment's effect handler and the default
 * user-message handler are composed too.
 */
package com.valsatix.android.features.profile.feature.personalinfo.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.ui.DefaultEmptyStateWidget
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.design.ui.EvergreenAvatarWidget
import com.valsatix.android.design.ui.FullScreenEvergreenProgressIndicator
import com.valsatix.android.design.ui.LinkButton
import com.valsatix.android.design.ui.PrimaryButton
import com.valsatix.android.design.ui.rememberDefaultCtaVerticalArrangement
import com.valsatix.android.design.ui.textfield.DefaultTextArea
import com.valsatix.android.design.ui.textfield.DefaultTextField

/**
 * Holds the fragment rather than only its view model, so fragment members such as painterResolver,
 * PersonalRadioButtonsSection and UiEffectsHandler are reachable. The scroll position lives in the
 * passed-in ScrollState, so it lasts as long as the caller keeps that object.
 */
internal class PersonalInfoContent(
    private val fragment: PersonalInfoFragment,
    private val scrollState: ScrollState,
) {
    @Composable
    fun composeContent(paddingValues: PaddingValues) {
        // Loading is checked before error, so when both showLoading and showError are true only
        // the progress indicator is shown.
        if (fragment.viewModel.uiState.showLoading) {
            FullScreenEvergreenProgressIndicator(inProgress = true)
        } else if (fragment.viewModel.uiState.showError) {
            // The error state's only action is a RetryButton built from the fragment.
            DefaultEmptyStateWidget(
                title = stringResource(R.string.error_default_title),
                description = stringResource(R.string.error_default_message),
                content = { RetryButton(fragment) },
            )
        } else {
            // The outer column hosts the focus manager and focus references. The inner column
            // applies the padding and scrolling.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val focusManager = LocalFocusManager.current
                // createRefs yields four requesters, and remember keeps the same objects across
                // recompositions, so each field stays tied to its requester.
                val (avatar, firstName, lastName, headline) = remember { FocusRequester.createRefs() }
                // Modifier order matters here. paddingValues is applied outside verticalScroll, so
                // that inset stays fixed. The 24/20/24/24 dp padding is inside the scrolled
                // content and moves with it.
                Column(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .padding(paddingValues)
                            .verticalScroll(scrollState)
                            .padding(start = 24.dp, top = 20.dp, end = 24.dp, bottom = 24.dp),
                    verticalArrangement = rememberDefaultCtaVerticalArrangement(),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.profile_personal_info_title),
                        color = Colors.textPrimary,
                        style = DefaultTypography.mobilePageHeader,
                    )
                    Spacer(Modifier.height(48.dp))
                    EvergreenAvatarWidget(
                        avatar = fragment.viewModel.uiState.evergreenAvatar,
                        painterResolver = fragment.painterResolver,
                        contentDescription = stringResource(R.string.profile_personal_info_avatar_description),
                    )
                    Spacer(Modifier.height(8.dp))
                    // Tapping the link only forwards to the view model through AvatarClickAction.
                    // The avatar shown above comes from uiState.evergreenAvatar.
                    LinkButton(
                        text = stringResource(R.string.profile_personal_info_avatar_add),
                        onClick = AvatarClickAction(fragment.viewModel),
                    )
                    Spacer(Modifier.height(24.dp))
                    // Focus chains from first name to last name to headline. The headline area
                    // gets no next requester, so the chain ends there.
                    DefaultTextField(
                        state = fragment.viewModel.uiState.firstName,
                        hint = stringResource(R.string.contact_info_first_name),
                        onValueChange = FirstNameChangeAction(fragment.viewModel),
                        focusRequester = firstName,
                        nextFocusRequester = lastName,
                    )
                    Spacer(Modifier.height(24.dp))
                    DefaultTextField(
                        state = fragment.viewModel.uiState.lastName,
                        hint = stringResource(R.string.contact_info_last_name),
                        onValueChange = LastNameChangeAction(fragment.viewModel),
                        focusRequester = lastName,
                        nextFocusRequester = headline,
                    )
                    Spacer(Modifier.height(24.dp))
                    // characterLimit comes from uiState rather than a constant, so the view model
                    // decides how long a headline may be.
                    DefaultTextArea(
                        state = fragment.viewModel.uiState.headline,
                        onValueChange = HeadlineChangeAction(fragment.viewModel),
                        characterLimit = fragment.viewModel.uiState.headlineCharacterLimit,
                        hint = stringResource(R.string.profile_personal_info_headline_hint),
                        focusRequester = headline,
                    )
                    Spacer(Modifier.height(24.dp))
                    // The location field is disabled for typing, so its value changes only through
                    // the click action. That action receives the fragment, not the view model.
                    DefaultTextField(
                        state = fragment.viewModel.uiState.location,
                        enabled = false,
                        hint = stringResource(R.string.profile_personal_info_location_hint),
                        placeholder = stringResource(R.string.profile_personal_info_location_placeholder),
                        onClick = LocationSearchClickAction(fragment),
                    )
                    Spacer(Modifier.height(24.dp))
                    // Each radio callback receives the new Boolean and passes it to the matching
                    // view-model method. The current selections are read back from uiState.
                    fragment.PersonalRadioButtonsSection(
                        onWillRelocateClick = WillRelocateChange(fragment.viewModel),
                        relocationSelection = fragment.viewModel.uiState.willRelocate,
                        onWillWorkRemoteClick = WillWorkRemotelyChange(fragment.viewModel),
                        remoteWorkSelection = fragment.viewModel.uiState.willWorkRemotely,
                    )
                    Spacer(Modifier.height(48.dp))
                    Text(
                        text = stringResource(R.string.profile_personal_info_disclaimer),
                        color = Colors.textPrimary,
                        style = DefaultTypography.microcopy,
                    )
                    Spacer(Modifier.height(48.dp))
                    // focusManager.clearFocus runs before updateProfile, so no text field keeps
                    // focus when the save starts. The button's progress indicator follows
                    // uiState.showSaving.
                    PrimaryButton(
                        text = stringResource(R.string.profile_personal_info_save),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            focusManager.clearFocus()
                            fragment.viewModel.updateProfile()
                        },
                        showProgressIndicator = fragment.viewModel.uiState.showSaving,
                    )
                }
            }
        }
        // These calls sit outside the if/else, so effects and user messages are handled in the
        // loading, error and form states alike.
        fragment.UiEffectsHandler()
        DefaultUserMessagesHandler(fragment.viewModel)
    }
}
