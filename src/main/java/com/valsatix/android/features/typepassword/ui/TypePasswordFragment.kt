/*
 * Hosts a Compose screen. The view model's uiState draws the password field and both buttons, and
 * typing and taps go straight to its methods. One-off effects arrive as a list in uiEffectsFlow
 * and are handled head first. Each effect is reported consumed only after it has been handled,
 * which lets the next one through. Sign-in success hands the contact back to the login screen;
 * forgot password opens the confirmation screen with the email.
 */
package com.valsatix.android.features.typepassword.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.ValsaTixTheme
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.features.emailsignin.ui.EmailSignInFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Password sign-in for the email typed before. A signed-in contact goes back to the login screen
 * the way the email step's does (EmailSignInFragment.REQUEST_KEY).
 */
@AndroidEntryPoint
class TypePasswordFragment : Hilt_TypePasswordFragment() {

    private val viewModel: TypePasswordViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                ValsaTixTheme(view = this) {
                    val effects by viewModel.uiEffectsFlow.collectAsState()
                    // LaunchedEffect is keyed by the effect, so recomposing with the same head
                    // does not handle it again. Once the effect is consumed the list shrinks, and
                    // the new head starts a fresh LaunchedEffect.
                    effects.firstOrNull()?.let { effect ->
                        LaunchedEffect(effect) {
                            handle(effect)
                            // Reported after handle, so the effect stays at the head until its
                            // navigation has been issued.
                            viewModel.onUiEffectConsumed(effect)
                        }
                    }
                    TypePasswordScreen(
                        state = viewModel.uiState,
                        onPasswordChange = viewModel::onPasswordTextChanged,
                        onSignInClick = viewModel::onSignInClick,
                        onForgotPasswordClick = viewModel::onForgotPasswordClick,
                    )
                    DefaultUserMessagesHandler(viewModel)
                }
            }
        }

    private fun handle(effect: TypePasswordUiEffect) {
        when (effect) {
            is TypePasswordUiEffect.EmailAuthorizationFinished -> {
                // The result is set before popping, so the login fragment gets it once it is
                // started again. Using the email step's keys lets it treat both sign-in paths the
                // same way.
                setFragmentResult(
                    EmailSignInFragment.REQUEST_KEY,
                    bundleOf(EmailSignInFragment.PAYLOAD_KEY to effect.contact),
                )
                // With inclusive false, everything above loginFragment is popped and loginFragment
                // itself stays.
                findNavController().popBackStack(R.id.loginFragment, false)
            }
            is TypePasswordUiEffect.OpenForgotPasswordConfirmation -> findNavController().navigate(
                R.id.action_typePasswordFragment_to_forgotPasswordConfirmationFragment,
                bundleOf("email" to effect.email),
            )
        }
    }
}

/**
 * Holds no state of its own. Everything drawn comes from TypePasswordUiState, and every input goes
 * out through the three callbacks.
 */
@Composable
private fun TypePasswordScreen(
    state: TypePasswordUiState,
    onPasswordChange: (String) -> Unit,
    onSignInClick: () -> Unit,
    onForgotPasswordClick: () -> Unit,
) {
    val context = LocalContext.current
    // Null means no error: the field is not marked, and supportingText is null, so no text shows
    // under it.
    val error = state.passwordFieldState.error?.get(context)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.backgroundPrimary)
            .padding(24.dp),
    ) {
        Text(text = stringResource(R.string.typepassword_title), color = Colors.textPrimary)
        Spacer(Modifier.height(16.dp))
        // The state keeps the plain password; PasswordVisualTransformation only masks what is
        // drawn.
        OutlinedTextField(
            value = state.passwordFieldState.text,
            onValueChange = onPasswordChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.create_account_password)) },
            isError = error != null,
            supportingText = error?.let { { Text(it) } },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        )
        Spacer(Modifier.height(16.dp))
        // Disabled while sign-in is loading, so this button cannot start a second sign-in; the
        // spinner replaces the label meanwhile.
        Button(onClick = onSignInClick, enabled = !state.isSignInLoading, modifier = Modifier.fillMaxWidth()) {
            if (state.isSignInLoading) CircularProgressIndicator() else Text(stringResource(R.string.action_continue))
        }
        // Only its own loading flag disables this button, so it stays usable while sign-in is
        // loading.
        TextButton(onClick = onForgotPasswordClick, enabled = !state.isForgotPasswordLoading) {
            Text(stringResource(R.string.startup_forgot_password))
        }
    }
}
