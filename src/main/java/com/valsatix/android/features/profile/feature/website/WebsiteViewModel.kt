/*
 * Backs a screen that edits four profile links (website, Twitter, LinkedIn and Facebook), holding
 * them as text-field states inside a Compose-observed WebsiteState. ProfileCollector collects the
 * repository's profile flow and overwrites the whole UI state with fields rebuilt from each
 * non-null profile, so a newly arriving profile replaces any edits in progress. Saving first
 * validates locally, then turns the texts into URLs and sends the copy to the repository. The
 * screen is then either finished, or server errors are mapped onto the matching fields. Back
 * navigation compares the current state with one rebuilt from the stored profile to decide whether
 * to ask before discarding.
 */
package com.valsatix.android.features.profile.feature.website

import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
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
import com.valsatix.android.features.profile.error.ProfileErrorUtil
import com.valsatix.android.pojos.Profile
import com.valsatix.android.repository.ProfileRepository
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.profile.EditWebsitesSaveEvent
import com.valsatix.android.utils.extension.guessUrl
import com.valsatix.android.utils.extension.isValidFacebook
import com.valsatix.android.utils.extension.isValidLinkedin
import com.valsatix.android.utils.extension.isValidTwitter
import com.valsatix.android.utils.extension.isValidWebsite
import com.valsatix.android.utils.extension.toHttps
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class WebsiteViewModel
@Inject
constructor(
    private val profileRepository: ProfileRepository,
    private val effectsController: UiEffectsController<UiEffect>,
    private val tracker: ZrTracker
) : ViewModel(), UiEffectsListener<WebsiteUiEffect> by effectsController.castOrThrow() {

    // Every update goes through setUiState and replaces the whole immutable WebsiteState, so each
    // assignment here is a single change observed by composition.
    private val uiStateHolder: MutableState<WebsiteState> =
        mutableStateOf(
            WebsiteState()
        )

    val uiState: WebsiteState
        get() = uiStateHolder.value

    init {
        // A fetch starts only when the repository has no cached profile yet; filterNotNull below
        // keeps that initial null away from profileToState until a profile arrives.
        if (profileRepository.profileState.value == null) {
            refreshProfile()
        }
        viewModelScope.launch {
            profileRepository.profileState
                .filterNotNull()
                .collect(ProfileCollector(this@WebsiteViewModel))
        }
    }

    // Field errors take priority: a non-empty map from ProfileErrorUtil is shown on the inputs,
    // otherwise one message built from the exception (falling back on defaultMessageResId) is
    // pushed, and nothing is shown if that message is null.
    private suspend fun handleError(
        exception: Throwable,
        @StringRes defaultMessageResId: Int
    ) {
        val innerErrorsMap = ProfileErrorUtil.innerErrorsMap(exception)
        if (innerErrorsMap.isNullOrEmpty()) {
            val userMessage = ProfileErrorUtil.userMessage(exception, defaultMessageResId)
            if (userMessage != null) {
                effectsController.push(UserMessage.Error(userMessage))
            }
        } else {
            mapErrorsToFields(innerErrorsMap)
        }
    }

    fun onBackPressed() {
        viewModelScope.launch {
            // Unsaved changes are found by comparing whole states for equality, so a field edited
            // and then typed back to its stored text counts as unchanged.
            if (hasUnsavedChanges()) {
                setUiState(uiState.copy(showDiscardModal = true))
            } else {
                effectsController.push(WebsiteUiEffect.Finish)
            }
        }
    }

    fun onCloseModal() {
        setUiState(uiState.copy(showDiscardModal = false))
    }

    // Finishes without writing anything to the repository.
    fun onDiscardClick() {
        viewModelScope.launch {
            effectsController.push(WebsiteUiEffect.Finish)
        }
    }

    // Each keystroke resets the field to Valid, which clears any error shown on it until the next
    // validation or save.
    fun onFacebookChange(value: String) {
        setUiState(uiState.copy(facebook = PlainTextFieldState.Valid(value)))
    }

    fun onLinkedinChange(value: String) {
        setUiState(uiState.copy(linkedin = PlainTextFieldState.Valid(value)))
    }

    fun onSave() {
        viewModelScope.launch {
            // The cached profile is the base of the copy, so profile fields other than the four
            // links keep their stored values.
            val profile = profileRepository.profileState.value
            if (profile == null) {
                effectsController.push(
                    UserMessage.Error(
                        StringWrapper.Resource(R.string.error_generic_save)
                    )
                )
                // Logged only after the user has been told, so the screen still reacts even though
                // no save is attempted.
                Timber.e(IllegalStateException("This should never happen"))
                return@launch
            }

            // validateFields has already marked each bad field, so returning here leaves those
            // errors on screen and sends nothing.
            if (!validateFields()) return@launch

            // The website text goes through guessUrl while the three social links go through
            // toHttps.
            val newProfile =
                profile.copy(
                    website = guessUrl(uiState.website.text),
                    twitterUrl = toHttps(uiState.twitter.text),
                    linkedinUrl = toHttps(uiState.linkedin.text),
                    facebookUrl = toHttps(uiState.facebook.text)
                )

            tracker.track(EditWebsitesSaveEvent())

            // The saving flag brackets only the repository call and is cleared before the result
            // is examined, so neither outcome leaves the indicator on.
            setUiState(uiState.copy(showSaving = true))
            val result = profileRepository.updateProfile(newProfile)
            setUiState(uiState.copy(showSaving = false))

            result.fold(
                onSuccess = {
                    effectsController.push(WebsiteUiEffect.Finish)
                },
                onFailure = {
                    handleError(it, R.string.error_generic_save)
                }
            )
        }
    }

    fun onTwitterChange(value: String) {
        setUiState(uiState.copy(twitter = PlainTextFieldState.Valid(value)))
    }

    fun onWebsiteChange(value: String) {
        setUiState(uiState.copy(website = PlainTextFieldState.Valid(value)))
    }

    fun refreshProfile() {
        viewModelScope.launch {
            val result = profileRepository.refreshProfile()
            // Only failure changes state here; on success the new profile can reach the screen
            // only through the profileState collector started in init.
            result.fold({}, { setUiState(uiState.copy(showError = true)) })
        }
    }

    // With no cached profile the comparison is null against a non-null state, so it always reports
    // unsaved changes and back shows the discard modal.
    private fun hasUnsavedChanges() =
        profileRepository.profileState.value?.let { profileToState(it) } != uiState

    // Each known key sets an error with the server text on its field and is then removed, which
    // mutates the caller's map. Remaining keys belong to no field, and only the first of their
    // messages is pushed. For example, {website: A, name: B} marks the website field with A and
    // shows B as a message.
    private suspend fun mapErrorsToFields(errorMap: MutableMap<String, String>) {
        errorMap["website"]?.let { field: String ->
            setUiState(
                uiState.copy(
                    website =
                        PlainTextFieldState.Error(
                            uiState.website.text,
                            StringWrapper.Plain(field)
                        )
                )
            )
            errorMap.remove("website")
        }

        errorMap["twitter"]?.let { field: String ->
            setUiState(
                uiState.copy(
                    twitter =
                        PlainTextFieldState.Error(
                            uiState.twitter.text,
                            StringWrapper.Plain(field)
                        )
                )
            )
            errorMap.remove("twitter")
        }

        errorMap["linkedin"]?.let { field: String ->
            setUiState(
                uiState.copy(
                    linkedin =
                        PlainTextFieldState.Error(
                            uiState.linkedin.text,
                            StringWrapper.Plain(field)
                        )
                )
            )
            errorMap.remove("linkedin")
        }

        errorMap["facebook"]?.let { field: String ->
            setUiState(
                uiState.copy(
                    facebook =
                        PlainTextFieldState.Error(
                            uiState.facebook.text,
                            StringWrapper.Plain(field)
                        )
                )
            )
            errorMap.remove("facebook")
        }

        // Anything left in the map at this point belongs to no known field.
        if (errorMap.isNotEmpty()) {
            effectsController.push(
                UserMessage.Error(
                    StringWrapper.Plain(errorMap.values.first())
                )
            )
        }
    }

    // Also called by ProfileCollector for each incoming profile.
    internal fun setUiState(state: WebsiteState) {
        uiStateHolder.value = state
    }

    // Null links become empty text, so a missing URL and an empty one give equal states in
    // hasUnsavedChanges. All other WebsiteState properties take their defaults.
    internal fun profileToState(profile: Profile) =
        WebsiteState(
            website = PlainTextFieldState.Valid(profile.website.orEmpty()),
            twitter = PlainTextFieldState.Valid(profile.twitterUrl.orEmpty()),
            linkedin = PlainTextFieldState.Valid(profile.linkedinUrl.orEmpty()),
            facebook = PlainTextFieldState.Valid(profile.facebookUrl.orEmpty())
        )

    // A field fails only when it is non-blank and rejected by its validator, so blank links always
    // pass. All four checks run, so every invalid field is marked at once. Each check reads
    // uiState afresh, which keeps errors set by earlier checks.
    private fun validateFields(): Boolean {
        var isValid = true
        if (!isValidWebsite(uiState.website.text) && !uiState.website.text.isBlank()) {
            isValid = false
            setUiState(
                uiState.copy(
                    website =
                        PlainTextFieldState.Error(
                            uiState.website.text,
                            StringWrapper.Resource(R.string.profile_websites_website_error)
                        )
                )
            )
        }

        if (!isValidTwitter(uiState.twitter.text) && !uiState.twitter.text.isBlank()) {
            isValid = false
            setUiState(
                uiState.copy(
                    twitter =
                        PlainTextFieldState.Error(
                            uiState.twitter.text,
                            StringWrapper.Resource(R.string.profile_websites_twitter_error)
                        )
                )
            )
        }

        if (!isValidLinkedin(uiState.linkedin.text) && !uiState.linkedin.text.isBlank()) {
            isValid = false
            setUiState(
                uiState.copy(
                    linkedin =
                        PlainTextFieldState.Error(
                            uiState.linkedin.text,
                            StringWrapper.Resource(R.string.profile_websites_linkedin_error)
                        )
                )
            )
        }

        if (!isValidFacebook(uiState.facebook.text) && !uiState.facebook.text.isBlank()) {
            isValid = false
            setUiState(
                uiState.copy(
                    facebook =
                        PlainTextFieldState.Error(
                            uiState.facebook.text,
                            StringWrapper.Resource(R.string.profile_websites_facebook_error)
                        )
                )
            )
        }

        // True only when none of the four checks marked its field.
        return isValid
    }
}
