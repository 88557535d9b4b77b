/*
 * Drives a resume options screen: it loads the profile's existing resume as a PDF file, lets the
 * user pick a new document, uploads it, or starts the resume builder. Screen state lives in a
 * Compose-observed uiState that only this class writes. Navigation and messages go out as effects
 * pushed to a shared controller, which the class also exposes as a listener of
 * ResumeOptionsUiEffect. Picking a file stores its bytes in state and sets uploadedNewResume; only
 * after that does onUploadResumeClick upload instead of reopening the picker. Whether a job
 * argument is present decides which exit or completion effect is sent.
 */
package com.valsatix.android.features.parseprofile.resumeoptions.ui

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.R
import com.valsatix.android.core.Lce
import com.valsatix.android.core.UiEffect
import com.valsatix.android.core.UiEffectsController
import com.valsatix.android.core.UiEffectsListener
import com.valsatix.android.core.UserMessage
import com.valsatix.android.core.castOrThrow
import com.valsatix.android.core.ext.RetrieveFileUtil
import com.valsatix.android.core.ext.RetrieveFileUtil.RetrieveFileResult.Failure
import com.valsatix.android.core.ext.RetrieveFileUtil.RetrieveFileResult.FileResult
import com.valsatix.android.core.ext.RetrieveFileUtil.RetrieveFileResult.ResumeBytesResult
import com.valsatix.android.core.ext.RetrieveFileUtil.RetrieveFileResult.Success
import com.valsatix.android.core.ext.testOpenPdfFile
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.features.parseprofile.repository.ProfileWizardManager
import com.valsatix.android.features.parseprofile.resumeoptions.repository.ResumeRepository
import com.valsatix.android.features.parseprofile.resumeoptions.trackingevent.ResumeCreateEndEvent
import com.valsatix.android.features.parseprofile.resumeoptions.trackingevent.ResumeCreateStartEvent
import com.valsatix.android.features.refreshjob.RefreshSuggestedJobsStream
import com.valsatix.android.features.refreshjob.TriggerEvent
import com.valsatix.android.repository.ProfileRepository
import com.valsatix.android.runtime.modules.IoDispatcher
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.application.ResumeUploadedEvent
import com.valsatix.android.tracking.events.profile.ProfileFirstApplyStartEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Listener calls are delegated to the injected effects controller, viewed through castOrThrow as a
 * listener of ResumeOptionsUiEffect, so the screen collects the same effects this class pushes.
 */
@HiltViewModel
class ResumeOptionsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    @param:IoDispatcher private val dispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
    private val effectsController: UiEffectsController<UiEffect>,
    private val tracker: ZrTracker,
    private val application: Application,
    private val resumeRepository: ResumeRepository,
    private val profileRepository: ProfileRepository,
    private val profileWizardManager: ProfileWizardManager,
    private val refreshJobTrigger: RefreshSuggestedJobsStream,
) : ViewModel(), UiEffectsListener<ResumeOptionsUiEffect> by effectsController.castOrThrow() {

    /**
     * The job argument may be null; that choice switches the completion, close and builder effects
     * between the two flows.
     */
    private val args = ResumeOptionsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    var uiState by mutableStateOf(ResumeOptionsState())
        private set

    init {
        // file starts as Loading only when the profile already has a resume; with no resume it
        // stays null, so no spinner waits on a load that fetchResumeFile will never start.
        uiState = ResumeOptionsState(
            job = args.job,
            file = if (profileRepository.profileState.value?.resume != null) Lce.Loading else null,
        )
        fetchResumeFile()
    }

    /**
     * On failure it pushes an error, clears loading and returns early, so neither the job refresh
     * nor any navigation happens.
     */
    private suspend fun uploadResume(file: ResumeBytesResult) {
        uiState = uiState.copy(showLoading = true)
        tracker.track(ResumeUploadedEvent())
        val result = resumeRepository.uploadResume(file.fileName, file.bytes)
        if (result.isFailure) {
            effectsController.push(
                UserMessage.Error(
                    StringWrapper.Resource(R.string.resume_options_upload_error)
                )
            )
            uiState = uiState.copy(showLoading = false)
            return
        }
        // Suggested jobs are refreshed only after a successful upload.
        refreshJobTrigger.capture(TriggerEvent.UserUploadResume())
        // The navigation effect is pushed before the success message, so listeners see them in
        // that order.
        effectsController.push(
            if (args.job == null) {
                ResumeOptionsUiEffect.OpenParsingAnimationScreen
            } else {
                ResumeOptionsUiEffect.CompleteResumeFlow
            }
        )
        effectsController.push(
            UserMessage.Success(
                StringWrapper.Resource(R.string.resume_options_upload_success),
                Colors.backgroundInformation,
            )
        )
        uiState = uiState.copy(showLoading = false)
    }

    /**
     * Reads the profile's resume once at call time; with no resume it does nothing and leaves file
     * unchanged.
     */
    fun fetchResumeFile() {
        profileRepository.profileState.value?.resume?.let { resume ->
            viewModelScope.launch {
                uiState = uiState.copy(file = Lce.Loading)

                val result = resumeRepository.getResumePdfFile(resume)
                // A failed result becomes Lce.Error. getOrThrow is reached only when there is no
                // exception, and the content pairs the file with the outcome of testOpenPdfFile on
                // its file URI.
                uiState = uiState.copy(
                    file = result.exceptionOrNull()?.let { Lce.Error(it) }
                        ?: result.getOrThrow().let { file ->
                            Lce.Content(
                                FileResult(
                                    file,
                                    testOpenPdfFile(context, Uri.fromFile(file)),
                                )
                            )
                        }
                )
            }
        }
    }

    /**
     * Both tracking events fire before the profile check, so they are recorded even when the build
     * fails.
     */
    fun onBuildResumeClicked() {
        tracker.track(ResumeCreateStartEvent("resume_builder"))
        tracker.track(ProfileFirstApplyStartEvent())
        viewModelScope.launch {
            val currentProfile = profileRepository.profileState.value
            // A missing profile shows an error, logs it and sends no navigation effect.
            if (currentProfile == null) {
                effectsController.push(
                    UserMessage.Error(StringWrapper.Resource(R.string.resume_options_build_error))
                )
                Timber.e(IllegalStateException("This should never happen"))
                return@launch
            }
            // The wizard is initialized before the effect is pushed, so the next screen finds the
            // flow already set up.
            profileWizardManager.initResumeBuilderFlow(currentProfile, args.job)
            effectsController.push(
                when {
                    currentProfile.jobHistories.isEmpty() -> {
                        ResumeOptionsUiEffect.OpenExperience(args.job)
                    }

                    currentProfile.schoolHistories.isEmpty() -> {
                        ResumeOptionsUiEffect.OpenEducation(args.job)
                    }

                    else -> ResumeOptionsUiEffect.OpenReview(args.job)
                }
            )
        }
    }

    fun onChooseAnotherClick() {
        viewModelScope.launch {
            tracker.track(ResumeCreateStartEvent("document_picker"))
            effectsController.push(ResumeOptionsUiEffect.OpenResumePicker)
        }
    }

    fun onCloseClick() {
        viewModelScope.launch {
            // With a job, the whole resume flow is exited; without one, the screen just goes back.
            effectsController.push(
                if (args.job != null) {
                    ResumeOptionsUiEffect.ExitResumeFlow
                } else {
                    ResumeOptionsUiEffect.Back
                }
            )
        }
    }

    fun onResumeFileReceived(uri: Uri) {
        // The previous file is kept so a failed or non-byte result can restore what was shown
        // before the Loading state.
        val previousFile = uiState.file
        uiState = uiState.copy(file = Lce.Loading)
        // File retrieval and the state updates after it run on the injected IO dispatcher.
        viewModelScope.launch(dispatcher) {
            tracker.track(ResumeCreateEndEvent("document_picker"))
            when (val result =
                RetrieveFileUtil.retrieveFileResult(application, uri, RetrieveFileUtil.FileType.RESUME)) {
                is Failure -> {
                    uiState = uiState.copy(file = previousFile)
                    // The when is used as a value, so it must cover every Failure case; a new
                    // Failure subtype needs its own message here.
                    val stringRes = when (result) {
                        RetrieveFileUtil.RetrieveFileResult.FileTooLarge -> {
                            R.string.resume_options_file_too_large
                        }

                        RetrieveFileUtil.RetrieveFileResult.InvalidFileType -> {
                            R.string.resume_options_invalid_file_type
                        }

                        RetrieveFileUtil.RetrieveFileResult.CannotOpenFile -> {
                            R.string.resume_options_cannot_open
                        }
                    }
                    effectsController.push(UserMessage.Error(StringWrapper.Resource(stringRes)))
                }

                is Success -> {
                    // Only a ResumeBytesResult is kept as new content and marks uploadedNewResume.
                    // Any other Success, such as a FileResult, restores the previous file.
                    uiState = if (result is ResumeBytesResult) {
                        uiState.copy(
                            file = Lce.Content(result),
                            uploadedNewResume = true,
                        )
                    } else {
                        uiState.copy(file = previousFile)
                    }
                }
            }
        }
    }

    /**
     * Uploads only a newly picked resume. If the flag is set but the file is not byte content, it
     * returns silently without opening the picker. Without a new resume, the button falls through
     * to opening the picker.
     */
    fun onUploadResumeClick() {
        if (uiState.uploadedNewResume) {
            val fileContent = uiState.file
            if (fileContent is Lce.Content && fileContent.value is ResumeBytesResult) {
                viewModelScope.launch {
                    uploadResume(fileContent.value as ResumeBytesResult)
                }
            }
            return
        }
        onChooseAnotherClick()
    }
}
