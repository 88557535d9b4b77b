/*
 * Builds the create-account form in Compose and hosts it in a Hilt fragment that links it to
 * CreateAccountViewModel. The fragment collects the view model's state and effect list, passes the
 * state into the stateless CreateAccountScreen, and wires each screen callback to a view-model
 * method. Field values flow out through the callbacks and come back only through the new state.
 * Effects are taken one at a time: the first in the list is handled as a navigation step, then
 * reported back as consumed. Password visibility is the only form state kept inside the
 * composable.
 */
package com.valsatix.android.features.createaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ValsaTixTheme
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.design.ui.defaultAnnotatedString
import com.valsatix.android.design.ui.PrimaryButton
import com.valsatix.android.design.ui.textfield.DefaultTextField
import dagger.hilt.android.AndroidEntryPoint

/**
 * Renders entirely from uiState and reports every edit or click through a callback, so the caller
 * owns all form data. Only the scroll position and the password-visibility flag are held locally.
 */
@Composable
fun CreateAccountScreen(
    uiState: CreateAccountState,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onContinueClick: () -> Unit,
    onStartIconClick: () -> Unit,
) {
    // The same scroll state drives the column's verticalScroll and is handed to the top bar, so
    // both see one scroll position.
    val scrollState = rememberScrollState()
    // Starts false, so the password is masked at first. It is held with remember rather than in
    // uiState, so it returns to masked whenever this composable leaves composition and is created
    // again.
    var showPassword by remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            EvergreenTopBar(
                startIcon = DrawableIcon.back(onClick = onStartIconClick),
                endIcon = uiState.endIcon,
                scrollState = scrollState,
            )
        },
        containerColor = Colors.backgroundPrimary,
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .background(Colors.backgroundPrimary)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Column(
                    modifier =
                        Modifier
                            .padding(horizontal = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    val focusManager = LocalFocusManager.current
                    // The first destructured requester is unused. remember keeps the same
                    // requesters across recompositions; fresh ones would not be attached to the
                    // fields. The chain runs first name to last name to password, and the password
                    // field has no next requester because it ends with Done.
                    val (_, firstNameRequester, lastNameRequester, passwordRequester) =
                        remember { FocusRequester.createRefs() }

                    Spacer(modifier = Modifier.height(24.dp))

                    Text(
                        text = stringResource(R.string.create_account_title),
                        color = Colors.textPrimary,
                        style = DefaultTypography.mobileSectionHeader,
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    // uiState.email is inserted into the description resource, so the user sees
                    // which address the account is for.
                    Text(
                        text =
                            defaultAnnotatedString(
                                R.string.create_account_description,
                                uiState.email,
                            ),
                        color = Colors.textPrimary,
                        style = DefaultTypography.paragraph,
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    // The shown value comes from uiState.firstName. Typing only calls
                    // onFirstNameChange, so the field changes on screen only once the new state
                    // arrives.
                    DefaultTextField(
                        state = uiState.firstName,
                        modifier =
                            Modifier
                                .testTag("create_account_first_name_tag"),
                        onValueChange = onFirstNameChange,
                        hint = stringResource(R.string.create_account_first_name),
                        focusRequester = firstNameRequester,
                        nextFocusRequester = lastNameRequester,
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    DefaultTextField(
                        state = uiState.lastName,
                        modifier =
                            Modifier
                                .testTag("create_account_last_name_tag"),
                        onValueChange = onLastNameChange,
                        hint = stringResource(R.string.create_account_last_name),
                        focusRequester = lastNameRequester,
                        nextFocusRequester = passwordRequester,
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    // The trailing icon and the visualTransformation both read showPassword, so
                    // one tap switches the icon and the masking together. The Done action clears
                    // focus and then continues, the same steps the button takes, so submitting
                    // from the keyboard behaves like a button press.
                    DefaultTextField(
                        state = uiState.password,
                        modifier =
                            Modifier
                                .testTag("create_account_password_tag"),
                        onValueChange = onPasswordChange,
                        // Toggles between showing and masking the password
                        trailingIcon = {
                            IconButton(onClick = { showPassword = !showPassword }) {
                                // When the password is visible, the crossed-out icon is shown, and
                                // the plain eye icon is shown while it is masked. The icon has no
                                // content description.
                                Icon(
                                    imageVector =
                                        if (showPassword) {
                                            Icons.Filled.VisibilityOff
                                        } else {
                                            Icons.Filled.Visibility
                                        },
                                    contentDescription = null,
                                )
                            }
                        },
                        visualTransformation =
                            if (showPassword) {
                                VisualTransformation.None
                            } else {
                                // Masking affects display only. onPasswordChange still receives
                                // the unmasked text.
                                PasswordVisualTransformation()
                            },
                        hint = stringResource(R.string.create_account_password),
                        keyboardOptions =
                            KeyboardOptions(
                                imeAction = ImeAction.Done,
                                keyboardType = KeyboardType.Password,
                            ),
                        keyboardActions =
                            KeyboardActions(
                                onDone = {
                                    focusManager.clearFocus()
                                    onContinueClick()
                                },
                            ),
                        focusRequester = passwordRequester,
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    // Focus is cleared before onContinueClick, so the active field loses focus
                    // before the view model acts. A progress indicator is shown while
                    // uiState.showSaving is true.
                    PrimaryButton(
                        text = stringResource(R.string.action_continue),
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .testTag("create_account_continue_tag"),
                        onClick = {
                            focusManager.clearFocus()
                            onContinueClick()
                        },
                        showProgressIndicator = uiState.showSaving,
                    )
                }
            }
        },
    )
}

/**
 * The preview relies on CreateAccountState() having defaults for every field and uses no-op
 * callbacks, so nothing here is interactive.
 */
@Preview
@Composable
private fun CreateAccountScreenPreview() {
    CreateAccountScreen(
        uiState = CreateAccountState(),
        onFirstNameChange = {},
        onLastNameChange = {},
        onPasswordChange = {},
        onContinueClick = {},
        onStartIconClick = {},
    )
}

/**
 * Hosts [CreateAccountScreen]; where the flow goes next (the onboarding wizard for a first start,
 * else the push opt-in or the welcome) follows the effects of [CreateAccountViewModel].
 */
@AndroidEntryPoint
class CreateAccountFragment : Hilt_CreateAccountFragment() {

    /**
     * The view model is scoped to this fragment, so it keeps its state across view recreation
     * within the fragment's life.
     */
    private val viewModel: CreateAccountViewModel by viewModels()
    /**
     * Navigation arguments are read lazily on first use. Only initialOnboarding is used, and only
     * to choose the target after AccountCreationFinished.
     */
    private val navArgs: CreateAccountFragmentArgs by navArgs()

    /**
     * A new ComposeView is built each time the view is created. The theme receives this view as
     * its view argument.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                ValsaTixTheme(view = this) {
                    // Each new state value emitted by the view model recomposes the screen.
                    val uiState by viewModel.uiState.collectAsState()
                    // Effects arrive as a list, and only its first element is acted on per
                    // composition.
                    val effects by viewModel.uiEffectsFlow.collectAsState()
                    // LaunchedEffect is keyed by the effect, so each distinct head of the list
                    // runs once. When the list's first element changes after consumption, a new
                    // run starts for the next one.
                    effects.firstOrNull()?.let { effect ->
                        LaunchedEffect(effect) {
                            (effect as? CreateAccountUiEffect)?.let(::handle)
                            // An effect that is not a CreateAccountUiEffect is not handled, but it
                            // is still reported as consumed, so it never blocks the effects behind
                            // it.
                            viewModel.onUiEffectConsumed(effect)
                        }
                    }
                    CreateAccountScreen(
                        uiState = uiState,
                        onFirstNameChange = viewModel::onFirstNameChange,
                        onLastNameChange = viewModel::onLastNameChange,
                        onPasswordChange = viewModel::onPasswordChange,
                        onContinueClick = viewModel::onContinueClick,
                        onStartIconClick = viewModel::onStartIconClick,
                    )
                    // The same view model is passed to the shared message handler, alongside the
                    // screen.
                    DefaultUserMessagesHandler(viewModel)
                }
            }
        }

    /**
     * Maps each effect to one navigation call, and every target is told newUser = true. The skip
     * effects carry their own initialOnboarding value, whereas AccountCreationFinished reads it
     * from navArgs. For example, AccountCreationFinished with initialOnboarding true opens the
     * onboarding intro. With false it opens the welcome screen with initialOnboarding = false.
     */
    private fun handle(effect: CreateAccountUiEffect) {
        // The controller is looked up when each effect is handled, not cached.
        val navController = findNavController()
        when (effect) {
            is CreateAccountUiEffect.AccountCreationFinished ->
                if (navArgs.initialOnboarding) {
                    // A first start continues into the onboarding intro, and no flags are passed.
                    navController.navigate(CreateAccountFragmentDirections.actionCreateAccountFragmentToOnboardingIntroFragment())
                } else {
                    // Outside the first-start flow, account creation goes straight to the welcome
                    // screen, with initialOnboarding forced to false.
                    navController.navigate(
                        CreateAccountFragmentDirections.actionCreateAccountFragmentToWelcomeFragment(
                            newUser = true,
                            initialOnboarding = false,
                        )
                    )
                }
            is CreateAccountUiEffect.SkipToWelcome -> navController.navigate(
                CreateAccountFragmentDirections.actionCreateAccountFragmentToWelcomeFragment(
                    newUser = true,
                    initialOnboarding = effect.initialOnboarding,
                )
            )
            is CreateAccountUiEffect.SkipToPushOptIn -> navController.navigate(
                CreateAccountFragmentDirections.actionCreateAccountFragmentToPushOptInFragment(
                    initialOnboarding = effect.initialOnboarding,
                    newUser = true,
                    onboardingSkipped = true,
                )
            )
        }
    }
}
