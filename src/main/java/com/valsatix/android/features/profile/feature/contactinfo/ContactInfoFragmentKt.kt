/*
 * Renders the contact-info form screen from a ContactInfoState and forwards the user's actions to
 * callbacks supplied by the caller, keeping only scroll and focus handles itself. ContactInfoView
 * builds a Scaffold: the top bar shows progress and an optional job widget, and the body shows a
 * loading indicator, an error widget with retry, or the form. The form is a LazyColumn whose rows
 * come from the contactInfoItems extension. That extension receives the four focus requesters and
 * the focus manager created in the view. One list state drives both the form's scrolling and the
 * top bar.
 */
package com.valsatix.android.features.profile.feature.contactinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ui.DefaultErrorStateWidget
import com.valsatix.android.design.ui.FullScreenEvergreenProgressIndicator
import com.valsatix.android.design.ui.PrimaryButton
import com.valsatix.android.design.ui.rememberDefaultCtaVerticalArrangement
import com.valsatix.android.features.parseprofile.review.ParseToProfileJobWidget
import com.valsatix.android.pojos.jobcards.sampleUiJobCard
import com.valsatix.android.utils.composetest.ComposePreviewUtil

/**
 * Preview state is built only from the sample job card, so which rows appear depends on
 * ContactInfoState's defaults; every callback is a no-op.
 */
@Preview(showBackground = true)
@Composable
private fun ContactInfoViewPreview() {
    ContactInfoView(
        state = ContactInfoState(sampleUiJobCard.job),
        painterResolver = ComposePreviewUtil.getPreviewOnlyPainterResolver(LocalContext.current.applicationContext),
        onBackPress = {},
        onRetryClick = {},
        onFirstNameChange = {},
        onLastNameChange = {},
        onEmailChange = {},
        onPhoneChange = {},
        onLocationClick = {},
        onSaveClick = {}
    )
}

@Composable
fun ContactInfoView(
    state: ContactInfoState,
    painterResolver: PainterResolver,
    onBackPress: () -> Unit,
    onRetryClick: () -> Unit,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    onPhoneChange: (String) -> Unit,
    onLocationClick: () -> Unit,
    onSaveClick: () -> Unit
) {
    // Created outside the when, so the top bar gets the same LazyListState the form list uses
    // later; while loading or showing an error, no list is attached to it.
    val screenScrolledState = rememberLazyListState()
    // The top bar's content slot renders the job widget only when state.job is non-null; progress
    // is read from state on each recomposition.
    Scaffold(topBar = {
        EvergreenTopBar(
            startIcon = DrawableIcon.back(onBackPress),
            progress = state.progress,
            lazyListState = screenScrolledState,
            content = { state.job?.let { job -> ParseToProfileJobWidget(job, painterResolver) } }
        )
    }, containerColor = Colors.backgroundPrimary, content = { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Loading is checked before error, so if both flags are true the spinner is shown and
            // the retry widget stays hidden.
            when {
                state.showLoading -> FullScreenEvergreenProgressIndicator(true)
                state.showError -> DefaultErrorStateWidget(onRetryClick)

                else -> {
                    // Read only in the form branch and passed down so the phone row and the save
                    // action can use it.
                    val focusManager = LocalFocusManager.current
                    // remember keeps the same four requesters across recompositions; createRefs
                    // yields them by position, so each name is fixed by its place in this
                    // destructuring.
                    val (focusRefName, focusRefLocation, focuseRefEmail, focusRefPhone) = remember { FocusRequester.createRefs() }

                    // Uses the list state created above, so scrolling here is what the top bar
                    // observes; the content has 24.dp padding on all sides.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Colors.backgroundPrimary),
                        state = screenScrolledState,
                        contentPadding = PaddingValues(24.dp),
                        verticalArrangement = rememberDefaultCtaVerticalArrangement(),
                        content = {
                            item {
                                // The title resource comes from state, so the header text can vary
                                // with the state.
                                Text(
                                    stringResource(state.titleRes),
                                    color = Colors.textPrimary,
                                    style = DefaultTypography.mobilePageHeader
                                )
                            }
                            contactInfoItems(
                                state = state,
                                onFirstNameChange = onFirstNameChange,
                                focusRefName = focusRefName,
                                focusRefLocation = focusRefLocation,
                                onLastNameChange = onLastNameChange,
                                focuseRefEmail = focuseRefEmail,
                                onEmailChange = onEmailChange,
                                focusRefPhone = focusRefPhone,
                                onPhoneChange = onPhoneChange,
                                focusManager = focusManager,
                                onSaveClick = onSaveClick,
                                onLocationClick = onLocationClick
                            )
                        })
                }
            }
        }
    })
}

/**
 * The form's rows: the check-in's description, the names (outside the profile), location when
 * required, email, phone, and the save button; the focus moves name -> last name -> email -> phone.
 */
internal fun LazyListScope.contactInfoItems(
    state: ContactInfoState,
    onFirstNameChange: (String) -> Unit,
    focusRefName: FocusRequester,
    focusRefLocation: FocusRequester,
    onLastNameChange: (String) -> Unit,
    focuseRefEmail: FocusRequester,
    onEmailChange: (String) -> Unit,
    focusRefPhone: FocusRequester,
    onPhoneChange: (String) -> Unit,
    focusManager: FocusManager,
    onSaveClick: () -> Unit,
    onLocationClick: () -> Unit,
) {
    // The description and its spacer are added only when descriptionRes is non-null; otherwise the
    // list starts with spacerLambda2.
    state.descriptionRes?.let { res ->
        item(content = spacerLambda1)
        item { ContactInfoDescriptionItem(res) }
    }
    item(content = spacerLambda2)
    // When showFullNameFields is false, both name rows are skipped, so no row here receives
    // focusRefName; the email row still gets focuseRefEmail and focusRefPhone.
    if (state.showFullNameFields) {
        item { ContactInfoFirstNameItem(state, onFirstNameChange, focusRefName, focusRefLocation) }
        // The last-name row takes focusRefLocation then focuseRefEmail, in the same order as the
        // first-name row's focusRefName then focusRefLocation.
        item { ContactInfoLastNameItem(state, onLastNameChange, focusRefLocation, focuseRefEmail) }
    }
    // The location row takes no focus requester, only the click callback.
    if (state.showLocation) {
        item { ContactInfoLocationItem(state, onLocationClick) }
    }
    item { ContactInfoEmailItem(state, onEmailChange, focuseRefEmail, focusRefPhone) }
    // The phone row gets the focus manager and the save callback instead of a further requester.
    item { ContactInfoPhoneItem(state, onPhoneChange, focusRefPhone, focusManager, onSaveClick) }
    item {
        // The label comes from ctaRes, and showSaving only toggles the button's progress indicator
        // here. The click goes through ContactInfoSaveAction with the same focusManager and
        // onSaveClick given to the phone row.
        PrimaryButton(
            text = stringResource(state.ctaRes),
            modifier = Modifier.fillMaxWidth(),
            showProgressIndicator = state.showSaving,
            onClick = ContactInfoSaveAction(focusManager, onSaveClick),
        )
    }
}
