/*
 * Backs a screen that adds, edits or removes one license or certification entry in the user's
 * profile, picked by the index in the navigation arguments. The init block collects the
 * repository's profile and rebuilds the whole form from each non-null value. Field handlers copy
 * the current state with one field changed. Save and remove build a new profile list from the
 * stored profile and pass it to updateProfile, which shows progress, writes through the
 * repository, and then either finishes the screen or pushes an error. One-off events go through
 * the injected effects controller, which also serves as the delegate for the listener interface.
 */
package com.valsatix.android.features.profile.feature.certificate

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.R
import com.valsatix.android.core.UiEffect
import com.valsatix.android.core.UiEffectsController
import com.valsatix.android.core.UiEffectsListener
import com.valsatix.android.core.UserMessage
import com.valsatix.android.core.castOrThrow
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.features.autocomplete.AutoCompleteData
import com.valsatix.android.features.autocomplete.AutoCompleteType
import com.valsatix.android.features.profile.dropAt
import com.valsatix.android.features.profile.error.ProfileErrorUtil
import com.valsatix.android.features.profile.feature.CtaButton
import com.valsatix.android.pojos.DatePrecision
import com.valsatix.android.pojos.LicenseAndCertification
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.YearMonthModel
import com.valsatix.android.repository.ProfileRepository
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.profile.EditCertificateDeleteEvent
import com.valsatix.android.tracking.events.profile.EditCertificateSaveEvent
import com.valsatix.android.tracking.events.profile.ProfileAddCertificateEndEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import timber.log.Timber

@HiltViewModel
class CertificateViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val profileRepository: ProfileRepository,
    private val tracker: ZrTracker,
    private val effectsController: UiEffectsController<UiEffect>,
) : ViewModel(), UiEffectsListener<CertificateUiEffect> by effectsController.castOrThrow() {

    /**
     * An index of -1 stands for a new entry: getOrNull then yields null, showRemove is false, and
     * saving tracks the add event instead of the edit event.
     */
    private val args = CertificateFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Compose mutable state, so composition that reads uiState recomposes when setUiState swaps in
     * a new immutable CertificateState; no field is mutated in place.
     */
    private var uiStateHolder: CertificateState by mutableStateOf(CertificateState())

    init {
        // Only fetches when no profile is held yet; the collector below skips nulls, so it waits
        // until some profile arrives.
        if (profileRepository.profileState.value == null) {
            refreshProfile()
        }

        // Collect profile changes and reflect them in the UI state
        viewModelScope.launch {
            // Every emitted profile replaces the form wholesale through toUiState, so an emission
            // during editing overwrites typed values and resets the modal and error flags to their
            // defaults.
            profileRepository.profileState
                .filterNotNull()
                .collect { profile ->
                    setUiState(toUiState(profile))
                }
        }
    }

    fun onAuthorityChange(value: String) {
        setUiState(
            uiState.copy(
                authority = uiState.authority.update(value),
            )
        )
    }

    fun onBackPressed() {
        viewModelScope.launch {
            // Leaving with edits shows the discard modal; the screen closes only when the form
            // matches the stored entry.
            if (hasUnsavedChanges()) {
                setUiState(uiState.copy(showDiscardModal = true))
            } else {
                effectsController.push(CertificateUiEffect.Finish)
            }
        }
    }

    fun onCertificateReceived(certificate: AutoCompleteData?) {
        // On null the current name is kept and nothing changes.
        if (certificate == null) return

        setUiState(
            uiState.copy(
                name = uiState.name.update(certificate.get()),
            )
        )
    }

    fun onCertificateSearchClick() {
        viewModelScope.launch {
            // The search opens seeded with whatever name is already in the field.
            effectsController.push(
                CertificateUiEffect.OpenAutoComplete(
                    type = AutoCompleteType.LICENSES,
                    initialText = uiState.name.text
                )
            )
        }
    }

    fun onCloseModal() {
        setUiState(
            uiState.copy(
                showDiscardModal = false,
                showRemoveModal = false,
            )
        )
    }

    fun onDescriptionChange(value: String) {
        setUiState(
            uiState.copy(
                description = uiState.description.update(value)
            )
        )
    }

    fun onDiscardClick() {
        // Discarding writes nothing, so the repository profile stays as it was.
        viewModelScope.launch {
            effectsController.push(CertificateUiEffect.Finish)
        }
    }

    fun onRemoveClick() {
        setUiState(
            uiState.copy(
                showRemoveModal = true,
            )
        )
    }

    fun onRemoveConfirmed() {
        // Works on the repository's latest profile rather than the form, so only the stored list
        // decides which entry is removed.
        runIfProfileAvailable {
            val newCertificates = it.licensesAndCertifications.dropAt(args.index)
            val newProfile = it.copy(licensesAndCertifications = newCertificates)
            tracker.track(EditCertificateDeleteEvent())
            updateProfile(newProfile, CtaButton.Remove)
        }
    }

    fun onSave() {
        // Validation runs before any coroutine starts, so a blank name, including one of only
        // spaces such as "  ", shows its error at once and nothing is saved.
        if (!validateName()) return

        viewModelScope.launch {
            runIfProfileAvailable {
                // The year text is stored as typed, with precision fixed to YEAR; blank optional
                // fields are stored as empty text, not null.
                val newCertificate = LicenseAndCertification(
                    name = uiState.name.text,
                    description = uiState.description.text,
                    issueDate = uiState.year.text,
                    issueDatePrecision = DatePrecision.YEAR,
                    issuingAuthority = uiState.authority.text,
                )
                // The new certificate is appended after the list returned by dropAt, so the saved
                // entry always ends up last in the list.
                val newCertificates = it.licensesAndCertifications.dropAt(args.index) + newCertificate
                val newProfile = it.copy(licensesAndCertifications = newCertificates)
                // -1 means this is a new entry, so the add event is tracked; any other index
                // tracks an edit.
                val event = if (args.index == -1) ProfileAddCertificateEndEvent() else EditCertificateSaveEvent()
                tracker.track(event)
                updateProfile(newProfile, CtaButton.Save)
            }
        }
    }

    fun onYearChange(value: String) {
        setUiState(
            uiState.copy(
                year = uiState.year.update(value),
            )
        )
    }

    fun onYearClick() {
        viewModelScope.launch {
            // An empty year is passed to parse as null rather than as an empty string.
            val yearText = uiState.year.text
            effectsController.push(
                CertificateUiEffect.ShowDateDialog(
                    date = YearMonthModel.parse(yearText.ifEmpty { null })
                )
            )
        }
    }

    fun refreshProfile() {
        viewModelScope.launch {
            val result = profileRepository.refreshProfile()
            // Only failure is handled here; a successful refresh reaches the form through the
            // collector in init.
            if (result.isFailure) {
                setUiState(
                    uiState.copy(
                        showError = true,
                    )
                )
            }
        }
    }

    /**
     * Builds the form's certificate on top of the stored entry, or an empty one for a new entry,
     * so untouched fields such as the date precision come from the stored value. Blank text
     * becomes null so that an empty field equals a missing value.
     */
    private fun hasUnsavedChanges(): Boolean {
        val certificates = profileRepository.profileState.value?.licensesAndCertifications
        val existingCertificate = certificates?.getOrNull(args.index)
        val oldCertificateOrEmpty = existingCertificate ?: LicenseAndCertification()
        val currentCertificate = oldCertificateOrEmpty.copy(
            name = uiState.name.text.takeIf(String::isNotBlank),
            description = uiState.description.text.takeIf(String::isNotBlank),
            issueDate = uiState.year.text.takeIf(String::isNotBlank),
            issuingAuthority = uiState.authority.text.takeIf(String::isNotBlank),
        )

        return when {
            // A new entry with nothing typed counts as unchanged. Otherwise, any difference counts
            // as a change. For example, editing the name "A" to "B" returns true, while typing "B"
            // into a new entry compares against null and also returns true.
            currentCertificate.isAllNullOrBlank() && existingCertificate == null -> false
            else -> currentCertificate != existingCertificate
        }
    }

    private fun runIfProfileAvailable(block: (Profile) -> Unit) {
        viewModelScope.launch {
            // The block runs in its own coroutine with the current profile. With no profile, a
            // generic save error is shown and logged instead. onSave already launches, so its
            // block runs in a nested launch.
            profileRepository.profileState.value?.let(block) ?: run {
                effectsController.push(
                    UserMessage.Error(
                        message = StringWrapper.Resource(R.string.error_generic_save)
                    )
                )
                Timber.e(IllegalStateException("This should never happen"))
            }
        }
    }

    private fun setUiState(uiState: CertificateState) {
        uiStateHolder = uiState
    }

    private fun toUiState(profile: Profile): CertificateState {
        // An index outside the list, including -1, gives empty fields; only the three optional
        // fields carry the optional placeholder.
        val certificate = profile.licensesAndCertifications.getOrNull(args.index)

        return CertificateState(
            name = PlainTextFieldState.Valid(certificate?.name.orEmpty()),
            authority = PlainTextFieldState.Valid(
                text = certificate?.issuingAuthority.orEmpty(),
                placeholder = StringWrapper.Resource(R.string.text_field_description_optional),
            ),
            year = PlainTextFieldState.Valid(
                text = certificate?.issueDate.orEmpty(),
                placeholder = StringWrapper.Resource(R.string.text_field_description_optional),
            ),
            description = PlainTextFieldState.Valid(
                text = certificate?.description.orEmpty(),
                placeholder = StringWrapper.Resource(R.string.text_field_description_optional),
            ),
            showRemove = args.index != -1,
        )
    }

    private fun updateProfile(newProfile: Profile, action: CtaButton) {
        viewModelScope.launch {
            // The progress flag is set before the suspending write and cleared after it whatever
            // the result. Each step copies the current uiState, so edits made while saving are
            // kept.
            val loadingState = when (action) {
                CtaButton.Save -> uiState.copy(showSavingProgressIndicator = true)
                CtaButton.Remove -> uiState.copy(showRemovingProgressIndicator = true)
            }
            setUiState(loadingState)

            val result = profileRepository.updateProfile(newProfile)
            setUiState(
                when (action) {
                    CtaButton.Save -> uiState.copy(showSavingProgressIndicator = false)
                    CtaButton.Remove -> uiState.copy(showRemovingProgressIndicator = false)
                }
            )
            if (result.isSuccess) {
                effectsController.push(CertificateUiEffect.Finish)
            } else {
                val errorMessage = ProfileErrorUtil.userMessage(
                    error = result.exceptionOrNull(),
                    defaultMessageId = R.string.error_generic_save
                )
                // userMessage may return null; then no message is pushed, and the screen stays
                // open with progress cleared.
                errorMessage?.let {
                    effectsController.push(
                        UserMessage.Error(message = it)
                    )
                }
            }
        }
    }

    private fun validateName(): Boolean {
        // Returns whether the name has non-blank text. On failure the name field becomes an Error
        // state, and the next keystroke turns it back to Valid through update.
        return (uiState.name.text.isNotBlank()).also { valid ->
            if (!valid) {
                setUiState(
                    uiState.copy(
                        name = PlainTextFieldState.Error(
                            error = StringWrapper.Resource(R.string.profile_certificate_name_error)
                        )
                    )
                )
            }
        }
    }

    /**
     * Read-only view over the holder; reading it inside composition subscribes to its snapshot
     * state.
     */
    val uiState: CertificateState
        get() = uiStateHolder

}

/** Typing replaces the field's text and clears any error shown under it. */
private fun PlainTextFieldState.update(text: String): PlainTextFieldState =
    PlainTextFieldState.Valid(text, placeholder)
