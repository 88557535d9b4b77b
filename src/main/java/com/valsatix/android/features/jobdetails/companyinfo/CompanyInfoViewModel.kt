/*
 * Reads the job from the use case once at creation and keeps it in Compose-observable state, so
 * composables reading uiState recompose when it is replaced.
 */
package com.valsatix.android.features.jobdetails.companyinfo

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.valsatix.android.features.jobdetails.usecases.JobDetailsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CompanyInfoViewModel @Inject constructor(
    jobDetailsUseCase: JobDetailsUseCase
) : ViewModel() {
    private val stateHolder = mutableStateOf(CompanyInfoState())
    val uiState: CompanyInfoState get() = stateHolder.value

    private fun setUiState(state: CompanyInfoState) {
        stateHolder.value = state
    }

    /**
     * Runs after stateHolder is initialized, because Kotlin runs property initializers and init
     * blocks in declaration order.
     */
    init {
        setUiState(CompanyInfoState(jobDetailsUseCase.job()))
    }
}
