/*
 * Fetches the resume PDF named by the navigation arguments as soon as the view model is created.
 * The outcome is exposed as Compose state: Loading first, then Content with the file or Error.
 * onRetryClick reruns the same load. testOpenPdfFile decides whether the file is rendered as a
 * PDF.
 */
package com.valsatix.android.features.profile.feature.resume

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.core.Lce
import androidx.core.net.toUri
import com.valsatix.android.core.ext.RetrieveFileUtil
import com.valsatix.android.core.ext.testOpenPdfFile
import com.valsatix.android.features.parseprofile.resumeoptions.repository.ResumeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Downloads the profile's resume (its PDF) and shows it; a failed download can be retried. */
@HiltViewModel
class ProfileResumeViewModel @Inject constructor(
  @ApplicationContext private val context: Context,
  savedStateHandle: SavedStateHandle,
  private val resumeRepository: ResumeRepository,
) : ViewModel() {

  /**
   * Read once from the navigation arguments, so every retry fetches the same resume.
   */
  private val resume = ProfileResumeFragmentArgs.fromSavedStateHandle(savedStateHandle).resume

  private val mutableState = mutableStateOf(ProfileResumeState())

  val state: ProfileResumeState
    get() = mutableState.value

  init {
    load()
  }

  fun onRetryClick() = load()

  private fun load() {
    // Set before the coroutine starts, so a retry replaces an Error with Loading at once.
    mutableState.value = ProfileResumeState(Lce.Loading)
    viewModelScope.launch {
      // Runs in viewModelScope and is cancelled when the view model is cleared.
      mutableState.value = ProfileResumeState(
        resumeRepository.getResumePdfFile(resume).fold(
          // A file the PDF renderer can't open shows as a file card instead.
          onSuccess = { Lce.Content(RetrieveFileUtil.RetrieveFileResult.FileResult(it, showPdf = testOpenPdfFile(context, it.toUri()))) },
          onFailure = { Lce.Error(it) },
        )
      )
    }
  }
}
