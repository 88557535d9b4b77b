/*
 * Drives the first sign-in screen from its navigation arguments. Button taps become one-shot UI
 * events, and Google and magic-link sign-in run through LoginRepository. On success the device is
 * registered and the flow's end is picked. Events and snackbar messages go through unbuffered
 * channels, so each send suspends until the fragment collects it. The loading flag is raised
 * around each repository call.
 */
package com.valsatix.android.features.login.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.R
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.core.GeneralSnackBarMessage
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.features.login.repository.ContactResponse
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.features.login.ui.event.LoginGeneralUiEvent
import com.valsatix.android.repository.manager.DeviceResource
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber

/**
 * The first screen of the sign-in flow: Google or email, and, for a magic link that opened the
 * app, the sign-in with its token. Once signed in, the flow ends where the caller asked (a result,
 * the intent it passed, or the main screen).
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val loginRepository: LoginRepository,
    private val deviceResource: DeviceResource,
    private val preferencesManager: PreferencesManager,
) : ViewModel() {

    /**
     * Read once at construction from the handle Hilt supplies, which carries the fragment's
     * arguments under the keys LoginFragmentArgs uses.
     */
    val args: LoginFragmentArgs = LoginFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * A rendezvous channel: a send waits for a collector, and receiveAsFlow hands each event to a
     * single collector. An event is therefore consumed once and not replayed to a recreated view.
     */
    private val uiEventChannel: Channel<LoginGeneralUiEvent> = Channel()
    val uiEventFlow: Flow<LoginGeneralUiEvent> = uiEventChannel.receiveAsFlow()

    private val snackBarChannel: Channel<GeneralSnackBarMessage> = Channel()
    val uiSnackBarMessageFlow: Flow<GeneralSnackBarMessage> = snackBarChannel.receiveAsFlow()

    private val loadingState = MutableStateFlow(false)
    val isLoadingFlow: StateFlow<Boolean> = loadingState

    init {
        // Only a magic-link action starts sign-in by itself, as soon as the view model exists.
        // init runs once per view model, so a configuration change does not use the token a second
        // time.
        args.deeplinkAction?.let { action ->
            viewModelScope.launch {
                loadingState.value = true
                // Success goes on to onAuthorized and failure to the generic error snackbar.
                loginRepository.signInWithMagicLink(action.authToken)
                    .onSuccess { onAuthorized(it) }
                    .onFailure { showSignInError(it) }
                // Reset only after onAuthorized or showSignInError returns, which is after their
                // channel send has been received.
                loadingState.value = false
            }
        }
    }

    fun onEmailButtonClicked() {
        viewModelScope.launch {
            // Hands the last email kept in preferences and the initialOnboarding flag on to the
            // email step.
            uiEventChannel.send(LoginGeneralUiEvent.OpenEmailAuthorization(preferencesManager.lastEmail, args.initialOnboarding))
        }
    }

    fun onGoogleButtonClicked() {
        viewModelScope.launch { uiEventChannel.send(LoginGeneralUiEvent.OpenGoogleOAuthAuthorization) }
    }

    fun onCcpaPrivacyNoticeClicked() {
        viewModelScope.launch { uiEventChannel.send(LoginGeneralUiEvent.OpenCcpaWebView) }
    }

    fun onCcpaOptOutClicked() {
        viewModelScope.launch { uiEventChannel.send(LoginGeneralUiEvent.OpenOptOutPersonalInformation) }
    }

    fun onGoogleAccount(idToken: String?, email: String?) {
        // Both the token and the email are needed to create the contact. A null in either shows
        // the error at once, without a repository call and without touching the loading flag.
        if (idToken == null || email == null) {
            viewModelScope.launch { snackBarChannel.send(GeneralSnackBarMessage(StringWrapper.Resource(R.string.login_sign_in_error))) }
            return
        }
        viewModelScope.launch {
            loadingState.value = true
            loginRepository.createContactWithGoogle(idToken, email)
                .onSuccess { onAuthorized(it) }
                .onFailure { showSignInError(it) }
            loadingState.value = false
        }
    }

    fun onGoogleSignInFailed() {
        viewModelScope.launch { snackBarChannel.send(GeneralSnackBarMessage(StringWrapper.Resource(R.string.login_sign_in_error))) }
    }

    /**
     * A contact signed in by the email steps, or one whose account was just completed.
     */
    fun onEmailAuthorizationFinished(contactResponse: ContactResponse) {
        // Launched so the suspending device registration and the event send run in viewModelScope
        // instead of blocking the caller.
        viewModelScope.launch { onAuthorized(contactResponse) }
    }

    private suspend fun onAuthorized(contactResponse: ContactResponse) {
        // register is an Rx call: subscribeOn moves it to the IO scheduler, and await suspends
        // until it completes or throws.
        try {
            deviceResource.register().subscribeOn(Schedulers.io()).await()
        } catch (e: Exception) {
            // The contact is signed in already; the device is registered again at the next start.
            Timber.e(e)
        }
        // The order of the cases sets priority. For example, forResult true with a parentIntent
        // still sends SetResult(listingVersionKey); with neither set, the main screen opens.
        uiEventChannel.send(
            when {
                args.forResult -> LoginGeneralUiEvent.SetResult(args.listingVersionKey)
                args.parentIntent != null -> LoginGeneralUiEvent.OpenIntent(args.parentIntent)
                else -> LoginGeneralUiEvent.OpenMain
            }
        )
    }

    /**
     * Logs the cause, but the user always sees the same sign-in error text whatever failed.
     */
    private suspend fun showSignInError(throwable: Throwable) {
        Timber.e(throwable)
        snackBarChannel.send(GeneralSnackBarMessage(StringWrapper.Resource(R.string.login_sign_in_error)))
    }
}
