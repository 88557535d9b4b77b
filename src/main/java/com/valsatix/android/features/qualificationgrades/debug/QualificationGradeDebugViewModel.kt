/*
 * Keeps the debug grade-processing period as field text in seconds, while the repository deals in
 * milliseconds. The text is read once at construction, edits only replace the Compose state, and
 * submit converts back and saves.
 */
package com.valsatix.android.features.qualificationgrades.debug

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.features.qualificationgrades.QualificationGradeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltViewModel
class QualificationGradeDebugViewModel @Inject constructor(
    private val repository: QualificationGradeRepository,
) : ViewModel() {

    /**
     * Conversion truncates, so a stored 90500 ms shows as "90"; with no stored value the field is
     * empty.
     */
    var periodState: PlainTextFieldState.Valid by mutableStateOf(
        PlainTextFieldState.Valid(
            text = repository.getDebugGradeProcessingPeriodMillis()
                ?.let { TimeUnit.SECONDS.convert(it.toLong(), TimeUnit.MILLISECONDS) }
                ?.toString()
                ?: ""
        )
    )

    fun onPeriodChanged(text: String) {
        periodState = PlainTextFieldState.Valid(text)
    }

    fun submit() {
        // "30" becomes 30000; empty or non-numeric text gives null, which is passed on to the
        // repository unchanged.
        val millis = periodState.text.toLongOrNull()
            ?.let { TimeUnit.MILLISECONDS.convert(it, TimeUnit.SECONDS) }
        repository.saveDebugGradeProcessingPeriod(millis)
    }
}
