/*
 * Holds the create-account form as the StateFlow uiState and sends one-off results to the screen
 * as effects, through the delegated UiEffectsListener. Typing clears a field's error. Continue
 * puts empty or short fields in error and saves through the login repository only when all of them
 * pass. The start icon moves on without saving.
 */
package com.valsatix.android.features.createaccount

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.R
import com.valsatix.android.app.buildversion.BuildVersionProvider
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.core.UiEffect
import com.valsatix.android.core.UiEffectsController
import com.valsatix.android.core.UiEffectsListener
import com.valsatix.android.core.UserMessage
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.features.notificationcenter.repository.NotificationCenterRepository
import com.valsatix.android.repository.manager.DeviceResource
import com.valsatix.android.tracking.ZrTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber

/**
 * Completes the account of a contact the email step just created: names and a password. Leaving
 * without them skips to the welcome (or, where notifications need a permission, the push opt-in).
 */
@HiltViewModel
class CreateAccountViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val loginRepository: LoginRepository,
    private val notificationCenterRepository: NotificationCenterRepository,
    private val deviceResource: DeviceResource,
    private val preferencesManager: PreferencesManager,
    private val buildVersionProvider: BuildVersionProvider,
    private val zrTracker: ZrTracker,
    private val uiEffectsController: UiEffectsController<UiEffect>,
) : ViewModel(), UiEffectsListener<UiEffect> by uiEffectsController {

    /**
     * The navigation arguments: email fills the form, and initialOnboarding is passed on to the
     * skip effects.
     */
    private val args = CreateAccountFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val state = MutableStateFlow(CreateAccountState(email = args.email))
    val uiState: StateFlow<CreateAccountState> = state

    /**
     * Any edit makes the field Valid again with the raw text, which clears an error that Continue
     * set.
     */
    fun onFirstNameChange(text: String) = state.update { it.copy(firstName = PlainTextFieldState.Valid(text)) }

    fun onLastNameChange(text: String) = state.update { it.copy(lastName = PlainTextFieldState.Valid(text)) }

    fun onPasswordChange(text: String) = state.update { it.copy(password = PlainTextFieldState.Valid(text)) }

    fun onContinueClick() {
        val current = state.value
        // Names are checked and saved trimmed, so "  " counts as empty. The password is used as
        // typed, so " abcde" is 6 characters long and passes.
        val firstName = current.firstName.text.trim()
        val lastName = current.lastName.text.trim()
        val password = current.password.text
        // All three fields are rewritten at once, so every problem shows together. An invalid
        // field becomes an Error holding the trimmed text; a valid one keeps its previous state.
        state.update {
            it.copy(
                firstName = if (firstName.isEmpty()) PlainTextFieldState.Error(firstName, StringWrapper.Resource(R.string.create_account_field_required)) else it.firstName,
                lastName = if (lastName.isEmpty()) PlainTextFieldState.Error(lastName, StringWrapper.Resource(R.string.create_account_field_required)) else it.lastName,
                password = if (password.length < MIN_PASSWORD_LENGTH) PlainTextFieldState.Error(password, StringWrapper.Resource(R.string.create_account_password_too_short)) else it.password,
            )
        }
        // These are the same three tests as above, so the save runs only when no field went into
        // error. For example, "Ann", "Lee" and "abcde" stop here, since 5 < 6.
        if (firstName.isEmpty() || lastName.isEmpty() || password.length < MIN_PASSWORD_LENGTH) return

        viewModelScope.launch {
            state.update { it.copy(showSaving = true) }
            // The outcome of the save is handled as a value, through onSuccess and onFailure.
            loginRepository.updateContact(firstName, lastName, password)
                .onSuccess { response ->
                    try {
                        // After a successful save the device is registered on the IO scheduler,
                        // and the call is awaited as a coroutine. A failure there is only logged,
                        // so account creation still finishes.
                        deviceResource.register().subscribeOn(Schedulers.io()).await()
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                    // Pushed only once registration has finished or failed, and it carries the
                    // save's response.
                    uiEffectsController.push(CreateAccountUiEffect.AccountCreationFinished(response))
                }
                .onFailure {
                    Timber.e(it)
                    // Every kind of save failure shows the same general sign-in error.
                    uiEffectsController.push(UserMessage.Error(StringWrapper.Resource(R.string.error_message_sign_in)))
                }
            // This runs after either branch, so the saving indicator clears once the save returns.
            state.update { it.copy(showSaving = false) }
        }
    }

    /**
     * Leaving the form keeps the account as the email step made it.
     */
    fun onStartIconClick() {
        // Nothing is saved here. Android 13 (Tiramisu) and later get the push opt-in first, and
        // older versions go to the welcome; both keep initialOnboarding.
        uiEffectsController.push(
            if (buildVersionProvider.isAtLeastTiramisu()) {
                CreateAccountUiEffect.SkipToPushOptIn(args.initialOnboarding)
            } else {
                CreateAccountUiEffect.SkipToWelcome(args.initialOnboarding)
            }
        )
    }

    companion object {
        /**
         * Counted in characters, spaces included, as checked on Continue; a 5-character password
         * is marked too short.
         */
        const val MIN_PASSWORD_LENGTH = 6
    }
}
