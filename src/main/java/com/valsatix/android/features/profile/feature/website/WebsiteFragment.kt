/*
 * Hosts a profile screen, built in Compose inside a fragment, where the user edits four link
 * fields: a personal website, LinkedIn, Twitter and Facebook. The fragment builds a ComposeView
 * and renders WebsiteScreen from the view model's uiState. It routes each edit, back press, save,
 * retry and modal action back to the view model as method references. One-shot effects arrive from
 * uiEffectsFlow as a list; UiEffectsHandler acts on the head of that list and then reports it
 * consumed. This lets the view model drop that effect and expose the next one. WebsiteScreen picks
 * either an error screen or the editable column, and WebsiteView chains keyboard focus through the
 * four fields in a fixed order.
 */
package com.valsatix.android.features.profile.feature.website

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ui.DefaultErrorStateScreen
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.design.ui.textfield.DefaultTextField
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.design.ui.textfield.PlainTextFieldState.Valid
import com.valsatix.android.features.profile.DiscardChangesModal
import com.valsatix.android.features.profile.feature.ProfileSubScreenCtaWidget
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebsiteFragment : Hilt_WebsiteFragment() {
    /**
     * Obtained through viewModels(), so it is scoped to this fragment and kept across recreation
     * of the ComposeView on configuration change.
     */
    val viewModel: WebsiteViewModel by viewModels()

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // System back and the top bar's back icon both call onBackPressed, so both paths share
            // one decision in the view model instead of the default back navigation.
            BackHandler(onBack = viewModel::onBackPressed)

            WebsiteScreen(
                state = viewModel.uiState,
                onStartIconClick = viewModel::onBackPressed,
                onSaveClick = viewModel::onSave,
                onWebsiteChange = viewModel::onWebsiteChange,
                onLinkedinChange = viewModel::onLinkedinChange,
                onTwitterChange = viewModel::onTwitterChange,
                onFacebookChange = viewModel::onFacebookChange,
                onRetryClick = viewModel::refreshProfile,
                onCloseModal = viewModel::onCloseModal,
                onDiscardClick = viewModel::onDiscardClick,
            )

            // Recomposes whenever the flow emits a new list; the handler below looks only at its
            // first element.
            val uiEffects: List<WebsiteUiEffect> by viewModel.uiEffectsFlow.collectAsState()
            val navController = findNavController()

            // Navigation for effects goes through this fragment's NavController, looked up inside
            // the composition.
            UiEffectsHandler(uiEffects, navController, viewModel::onUiEffectConsumed)

            DefaultUserMessagesHandler(viewModel)
        }
    }
}

/**
 * Handles one effect at a time: the head of the list runs in a LaunchedEffect and is then handed
 * back to the caller to be removed.
 */
@Composable
internal fun UiEffectsHandler(
    effects: List<WebsiteUiEffect>,
    navController: NavController,
    onEffectConsumed: suspend (WebsiteUiEffect) -> Unit,
) {
    // An empty list launches nothing. The coroutine is keyed on the effect itself, so it restarts
    // only when a different head appears. Example: with [Finish, X], Finish pops the back stack
    // and is consumed; once the view model removes it, X becomes the head and starts a new
    // coroutine that only consumes it.
    effects.firstOrNull()?.let { effect ->
        LaunchedEffect(effect) {
            when (effect) {
                // Mark: Navigate up
                is WebsiteUiEffect.Finish -> navController.popBackStack()

                // Mark: Other effects are only consumed.
                else -> {}
            }
            // Runs for every effect kind, including ignored ones; without it the head would never
            // change and later effects would never be processed.
            onEffectConsumed(effect)
        }
    }
}

@Composable
internal fun WebsiteScreen(
    state: WebsiteState,
    onStartIconClick: () -> Unit,
    onSaveClick: () -> Unit,
    onWebsiteChange: (String) -> Unit,
    onLinkedinChange: (String) -> Unit,
    onTwitterChange: (String) -> Unit,
    onFacebookChange: (String) -> Unit,
    onRetryClick: () -> Unit,
    onCloseModal: () -> Unit,
    onDiscardClick: () -> Unit,
) {
    // The modal is composed outside the Scaffold and its visibility comes only from
    // showDiscardModal in state.
    DiscardChangesModal(state.showDiscardModal, onCloseModal, onDiscardClick)
    // One scroll state is shared by the top bar and the scrolling column, so the bar can follow
    // how far the content has scrolled.
    val scrollState = rememberScrollState()

    Scaffold(
        topBar = {
            EvergreenTopBar(
                startIcon = DrawableIcon.back(onStartIconClick),
                scrollState = scrollState,
            )
        },
        containerColor = Colors.backgroundPrimary,
        content = { contentPadding ->
            if (state.showError) {
                // On error the whole form is replaced, and retry calls back into the view model to
                // reload the profile.
                DefaultErrorStateScreen(onRetryClick)
            } else {
                // Scaffold's contentPadding is passed down so the column is laid out below the top
                // bar rather than under it.
                WebsiteColumn(
                    state = state,
                    scrollState = scrollState,
                    onSaveClick = onSaveClick,
                    onWebsiteChange = onWebsiteChange,
                    onLinkedinChange = onLinkedinChange,
                    onTwitterChange = onTwitterChange,
                    onFacebookChange = onFacebookChange,
                    modifier = Modifier.padding(contentPadding),
                )
            }
        },
    )
}

@Composable
private fun WebsiteColumn(
    state: WebsiteState,
    scrollState: ScrollState,
    onSaveClick: () -> Unit,
    onWebsiteChange: (String) -> Unit,
    onLinkedinChange: (String) -> Unit,
    onTwitterChange: (String) -> Unit,
    onFacebookChange: (String) -> Unit,
    modifier: Modifier,
) {
    // The modifier order matters: fillMaxSize sets the viewport, verticalScroll makes it scroll,
    // and the 24dp padding applied last sits inside the scrolled content, so it moves with it.
    Column(
        verticalArrangement = Arrangement.spacedBy(48.dp),
        horizontalAlignment = Alignment.Start,
        modifier =
            modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(24.dp),
    ) {
        // The header is the first child, so the 48dp spacing separates it from the fields group.
        Text(
            stringResource(R.string.profile_websites_header),
            style = DefaultTypography.mobilePageHeader,
            color = Colors.textPrimary,
        )

        WebsiteView(
            state.website,
            state.linkedin,
            state.twitter,
            state.facebook,
            onWebsiteChange = onWebsiteChange,
            onLinkedinChange = onLinkedinChange,
            onTwitterChange = onTwitterChange,
            onFacebookChange = onFacebookChange,
        )

        Spacer(Modifier.weight(1f))

        // Websites have no remove button, so the destructive action does nothing here; only the
        // saving indicator comes from state.
        ProfileSubScreenCtaWidget(
            showDestructiveButton = false,
            onSave = onSaveClick,
            showSavingProgressIndicator = state.showSaving,
            onDestruct = {},
            false,
        )
    }
}

@Composable
private fun WebsiteView(
    website: PlainTextFieldState,
    linkedin: PlainTextFieldState,
    twitter: PlainTextFieldState,
    facebook: PlainTextFieldState,
    onWebsiteChange: (String) -> Unit,
    onLinkedinChange: (String) -> Unit,
    onTwitterChange: (String) -> Unit,
    onFacebookChange: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Destructures four requesters in one call. Remembering them keeps the same instances across
    // recompositions, so the focus links between fields stay valid.
    val (websiteRequester, linkedinRequester, twitterRequester, facebookRequester) = remember { FocusRequester.createRefs() }

    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each field's nextFocusRequester points at the following field, giving the order website,
        // LinkedIn, Twitter, Facebook.
        DefaultTextField(
            onValueChange = onWebsiteChange,
            state = website,
            focusRequester = websiteRequester,
            nextFocusRequester = linkedinRequester,
            hint = stringResource(R.string.profile_websites_personal_website_hint),
            secondaryHint = stringResource(R.string.profile_websites_hint),
        )

        DefaultTextField(
            onValueChange = onLinkedinChange,
            state = linkedin,
            focusRequester = linkedinRequester,
            nextFocusRequester = twitterRequester,
            hint = stringResource(R.string.profile_websites_linkedin_hint),
            secondaryHint = stringResource(R.string.profile_websites_hint),
        )

        DefaultTextField(
            onValueChange = onTwitterChange,
            state = twitter,
            focusRequester = twitterRequester,
            nextFocusRequester = facebookRequester,
            hint = stringResource(R.string.profile_websites_twitter_hint),
            secondaryHint = stringResource(R.string.profile_websites_hint),
        )

        // The last field has no next requester; its Done action clears focus instead, which ends
        // editing on the form.
        DefaultTextField(
            onValueChange = onFacebookChange,
            state = facebook,
            focusRequester = facebookRequester,
            hint = stringResource(R.string.profile_websites_facebook_hint),
            secondaryHint = stringResource(R.string.profile_websites_hint),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        )
    }
}

// region Previews
@Preview
@Composable
private fun PreviewWebsiteFragment() {
    // Preview of the editable form: four empty Valid fields with error and saving both off.
    WebsiteScreen(
        state = WebsiteState(
            website = Valid(""),
            linkedin = Valid(""),
            twitter = Valid(""),
            facebook = Valid(""),
            showError = false,
            showSaving = false,
        ),
        onStartIconClick = {},
        onSaveClick = {},
        onWebsiteChange = {},
        onLinkedinChange = {},
        onTwitterChange = {},
        onFacebookChange = {},
        onRetryClick = {},
        onCloseModal = {},
        onDiscardClick = {},
    )
}

@Preview
@Composable
private fun WebsiteErrorPreview() {
    // Same inputs with showError set, so only the error screen renders and the field values have
    // no effect.
    WebsiteScreen(
        state = WebsiteState(
            website = Valid(""),
            linkedin = Valid(""),
            twitter = Valid(""),
            facebook = Valid(""),
            showError = true,
            showSaving = false,
        ),
        onStartIconClick = {},
        onSaveClick = {},
        onWebsiteChange = {},
        onLinkedinChange = {},
        onTwitterChange = {},
        onFacebookChange = {},
        onRetryClick = {},
        onCloseModal = {},
        onDiscardClick = {},
    )
}
// endregion Previews
