/*
 * Holds the state of a password screen for an email taken from navigation arguments, and either
 * signs the user in or asks for a password-reset link. Loading flags and the password field live
 * in Compose state that the UI reads through uiState. One-off outcomes such as navigation or
 * snackbar errors are pushed through the UiEffectsController. The UI collects those outcomes
 * through the UiEffectsListener that this class delegates to the same controller.
 */
package com.valsatix.android.features.typepassword.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.R
import com.valsatix.android.core.UiEffectsController
import com.valsatix.android.core.UiEffectsListener
import com.valsatix.android.core.castOrThrow
import com.valsatix.android.core.UserMessage
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.features.typepassword.repository.TypePasswordRepository
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.onboarding.magiclink.MagicLinkPasswordTap
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import retrofit2.HttpException
import javax.inject.Inject

/**
 * The listener side is the controller cast to UiEffectsListener, so effects pushed here reach
 * whoever observes this ViewModel.
 */
@HiltViewModel
class TypePasswordViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val uiEffectsController: UiEffectsController<TypePasswordUiEffect>,
    private val loginRepository: LoginRepository,
    private val typePasswordRepository: TypePasswordRepository,
    tracker: ZrTracker,
) : ViewModel(), UiEffectsListener<TypePasswordUiEffect> by uiEffectsController.castOrThrow() {

    /**
     * Both sign-in and reset requests use the email from these arguments, so it is read once at
     * construction.
     */
    private val fragmentArgs = TypePasswordFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Only this class writes the state; each change replaces it with a copy, which triggers
     * recomposition.
     */
    var uiState by mutableStateOf(TypePasswordUiState())
        private set

    init {
        // Runs once per ViewModel instance, not once per recomposition or configuration change.
        tracker.track(MagicLinkPasswordTap())
    }

    /**
     * Send reset password request.
     * Push [TypePasswordUiEffect.OpenForgotPasswordConfirmation]
     */
    fun onForgotPasswordClick() {
        viewModelScope.launch {
            uiState = uiState.copy(isForgotPasswordLoading = true)
            // Only success or failure matters here; any value inside the Result is ignored.
            val isResetSent = typePasswordRepository.sendResetPasswordLink(email = fragmentArgs.email).isSuccess
            if (isResetSent) {
                uiEffectsController.push(TypePasswordUiEffect.OpenForgotPasswordConfirmation(fragmentArgs.email))
            } else {
                uiEffectsController.push(UserMessage.Error(StringWrapper.Resource(R.string.typepassword_unable_to_send_reset)))
            }
            // The flag is cleared after either branch, so the button stops loading whether the
            // link was sent or not.
            uiState = uiState.copy(isForgotPasswordLoading = false)
        }
    }

    fun onPasswordTextChanged(text: String) {
        // Every keystroke stores a Valid state, which clears any earlier empty or
        // incorrect-password error.
        uiState = uiState.copy(passwordFieldState = PlainTextFieldState.Valid(text))
    }

    /**
     * Try to sign in using current email and inputted password.
     * Push [TypePasswordUiEffect.EmailAuthorizationFinished] if success, otherwise [UserMessage.Error]
     */
    fun onSignInClick() {
        val password = uiState.passwordFieldState.text
        // Trimming makes a whitespace-only entry such as "   " count as empty, but the untrimmed
        // text is what gets sent.
        val isPasswordEmpty = password.trim().isEmpty()

        if (isPasswordEmpty) {
            uiState = uiState.copy(
                passwordFieldState = PlainTextFieldState.Error(
                    text = password,
                    error = StringWrapper.Resource(R.string.typepassword_password_empty),
                )
            )
            // Returning here means an empty password never reaches the network.
            return
        }

        viewModelScope.launch {
            uiState = uiState.copy(isSignInLoading = true)
            loginRepository.signInWithEmail(fragmentArgs.email, password).also { result ->
                uiState = uiState.copy(isSignInLoading = false)
                result.onSuccess {
                    uiEffectsController.push(TypePasswordUiEffect.EmailAuthorizationFinished(it))
                }.onFailure { throwable ->
                    val exception = throwable as? HttpException
                    // The safe cast gives null for non-HTTP errors such as network failures, so
                    // only an HTTP 403 is shown as a wrong password on the field.
                    if (exception?.code() == 403) {
                        uiState = uiState.copy(
                            passwordFieldState = PlainTextFieldState.Error(
                                text = password,
                                error = StringWrapper.Resource(R.string.typepassword_password_incorrect)
                            )
                        )
                    } else {
                        // Any other failure, including other HTTP codes, shows a generic sign-in
                        // error instead of marking the field.
                        uiEffectsController.push(UserMessage.Error(StringWrapper.Resource(R.string.login_sign_in_error)))
                    }
                }
            }
        }
    }
}
