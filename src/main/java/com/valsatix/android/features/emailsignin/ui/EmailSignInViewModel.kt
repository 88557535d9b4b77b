package com.valsatix.android.features.emailsignin.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.R
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.core.GeneralSnackBarMessage
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.features.search.filter.DistanceSearchFilter
import com.valsatix.android.pojos.SearchParams
import com.valsatix.android.repository.manager.DeviceResource
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.onboarding.magiclink.MagicLinkStart
import com.valsatix.android.tracking.events.registration.RegisterOrSignInStart
import com.valsatix.android.tracking.events.registration.SkippedRegisterEvent
import com.valsatix.android.utils.extension.isValidEmail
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
import retrofit2.HttpException
import timber.log.Timber

@HiltViewModel
class EmailSignInViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val deviceResource: DeviceResource,
    private val tracker: ZrTracker,
    private val preferenceManager: PreferencesManager,
    private val loginRepository: LoginRepository,
) :
    ViewModel() {

    val args: EmailSignInFragmentArgs = EmailSignInFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Rendezvous channels suspend each send until the UI collects it, so events are not lost but
     * wait while no collector is active.
     */
    private val uiEventChannel: Channel<EmailSignInGeneralUiEvent> = Channel()
    val uiEventFlow: Flow<EmailSignInGeneralUiEvent> = uiEventChannel.receiveAsFlow()

    private val snackBarChannel: Channel<GeneralSnackBarMessage> = Channel()
    val uiSnackBarMessageFlow: Flow<GeneralSnackBarMessage> = snackBarChannel.receiveAsFlow()

    private val loadingState = MutableStateFlow(false)
    val isLoadingFlow: StateFlow<Boolean> = loadingState

    private val emailFieldState = MutableStateFlow<EmailSignInTextFieldState>(EmailSignInTextFieldState.Valid(""))
    val emailFieldStateFlow: StateFlow<EmailSignInTextFieldState> = emailFieldState

    /**
     * Skip is only available when the screen was opened as the first step; the value never changes
     * afterwards.
     */
    val isSkipEnabledFlow: StateFlow<Boolean> = MutableStateFlow(args.isInitial)

    init {
        val email = args.email ?: preferenceManager.getLastEmail()
        // An invalid stored or passed email is not prefilled, and validateEmail also puts the
        // field into its error state.
        if (email != null && validateEmail(email)) {
            onEmailTextChanged(email)
        }
    }

    private suspend fun createNewAccount(email: String) {
        loginRepository.createContactWithEmail(email).onSuccess { contactResponse ->
            if (contactResponse?.contact == null) {
                snackBarChannel.send(GeneralSnackBarMessage(StringWrapper.Resource(R.string.error_message_sign_in)))
                return
            }

            // The device is registered before the authorization event is sent, so the next screen
            // sees a registered device; a failure here is only logged, as the contact is signed in
            // already and the device is registered again at the next start.
            try {
                deviceResource.register().subscribeOn(Schedulers.io()).await()
            } catch (exp: Exception) {
                Timber.e(exp)
            }
            uiEventChannel.send(EmailSignInGeneralUiEvent.EmailAuthorizationFinished(contactResponse))
        }.onFailure {
            Timber.e(it)
            snackBarChannel.send(GeneralSnackBarMessage(StringWrapper.Resource(R.string.error_message_sign_in)))
        }
    }

    private fun validateEmail(email: String): Boolean {
        val isValid = email.isValidEmail()
        if (!isValid) {
            // The error state is emitted from a coroutine, so it may land after the caller has
            // already acted on the return value.
            viewModelScope.launch {
                emailFieldState.emit(EmailSignInTextFieldState.Error(StringWrapper.Resource(R.string.emailsignin_email_error)))
            }
        }
        return isValid
    }

    fun onEmailAuhorizationClicked(email: String) {
        if (!validateEmail(email)) {
            return
        }

        preferenceManager.setLastEmail(email)
        viewModelScope.launch {
            loadingState.emit(true)
            tracker.track(RegisterOrSignInStart("email"))
            loginRepository.sendMagicLink(email)
                .onSuccess {
                    tracker.track(MagicLinkStart("success"))
                    uiEventChannel.send(EmailSignInGeneralUiEvent.OpenMagicLinkConfirmation(email))
                }.onFailure {
                    Timber.e(it)
                    tracker.track(MagicLinkStart("fail"))
                    // An unknown address (404) gets a new contact for this email; any other
                    // failure is shown.
                    if ((it as? HttpException)?.code() == 404) createNewAccount(email)
                    else snackBarChannel.send(GeneralSnackBarMessage(StringWrapper.Resource(R.string.error_message_sign_in)))
                }
            // Loading is cleared only after the fallback account creation has finished too.
            loadingState.emit(false)
        }
    }

    fun onEmailTextChanged(email: String) {
        if (validateEmail(email)) {
            viewModelScope.launch {
                emailFieldState.emit(EmailSignInTextFieldState.Valid(email))
            }
        }
    }

    fun onSkipButtonClicked() {
        tracker.track(SkippedRegisterEvent())
        preferenceManager.setRegisterSkipped()
        viewModelScope.launch {
            loadingState.emit(true)
            // if location is empty, NOT throw exception but update user info with empty location
            SearchParams(
                location = try {
                    // A registration failure or missing location still lets the user skip, saving
                    // search params with an empty location.
                    deviceResource.register().subscribeOn(Schedulers.io()).await().location.orEmpty()
                } catch (exp: Exception) {
                    Timber.e(exp)
                    ""
                },
                distanceSearchFilter = DistanceSearchFilter.MILES_25
            ).apply {
                preferenceManager.saveSearchParams(
                    this
                )
            }
            loadingState.emit(false)
            // Loading is cleared before navigation, so the spinner does not stay up if the send
            // waits for a collector.
            uiEventChannel.send(EmailSignInGeneralUiEvent.OpenMain)
        }
    }
}
