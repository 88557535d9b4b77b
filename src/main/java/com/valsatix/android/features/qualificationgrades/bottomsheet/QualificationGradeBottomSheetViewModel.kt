/*
 * Drives a bottom sheet that shows a qualification grade. On creation it collects the repository's
 * uiJob flow, maps each job to screen state through QualificationGradeBottomSheetStateUtil, and
 * keeps the job's grade for later clicks. The UI observes state for rendering and events for
 * one-shot commands: Close, Expand and PassActionClickToCaller. Click handlers change state, send
 * tracking events and emit commands. They read the stored grade, so they depend on a job having
 * been collected first.
 */
package com.valsatix.android.features.qualificationgrades.bottomsheet

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.features.qualificationgrades.QualificationGradeRepository
import com.valsatix.android.pojos.JobPrimaryAction
import com.valsatix.android.pojos.qualificationgrades.UiQualificationGrade
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.insights.InsightsEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class QualificationGradeBottomSheetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val qualificationGradeRepository: QualificationGradeRepository,
    private val tracker: ZrTracker,
) : ViewModel() {
    /**
     * Set only by the collector in init. Reading it before the first job arrives throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uiQualificationGrade: UiQualificationGrade
    /**
     * Defaults to false when the argument is absent; it is only forwarded to tracking events.
     */
    private val fromJobPage = savedStateHandle.get<Boolean>("fromJobPage") ?: false

    /**
     * A default Channel is rendezvous, so each send suspends until the UI collects it, and each
     * event reaches one collector.
     */
    private val eventChannel = Channel<QualificationGradeBottomSheetEvent>()
    val events: Flow<QualificationGradeBottomSheetEvent> = eventChannel.receiveAsFlow()

    private val mutableState = MutableStateFlow(QualificationGradeBottomSheetState())
    val state: StateFlow<QualificationGradeBottomSheetState> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            qualificationGradeRepository.uiJob.collect { uiJob ->
                try {
                    // A null uiJob throws NullPointerException here, which is handled below. If
                    // the mapper returns null, the sheet closes instead of updating state.
                    val newState = QualificationGradeBottomSheetStateUtil.map(uiJob!!)
                    newState?.let { mutableState.emit(newState) }
                        ?: eventChannel.send(QualificationGradeBottomSheetEvent.Close)

                    // Runs even after a Close from a null mapping. A null grade also lands in the
                    // catch and closes the sheet, after state was already emitted.
                    uiQualificationGrade = uiJob.uiQualificationGrade!!
                } catch (e: NullPointerException) {
                    Timber.e(e, LOG_QUALIFICATION_GRADE_IS_NULL)
                    eventChannel.send(QualificationGradeBottomSheetEvent.Close) // Close sheet
                }
            }
        }
    }

    fun onCloseIconClick() {
        viewModelScope.launch {
            eventChannel.send(QualificationGradeBottomSheetEvent.Close)
        }
    }

    fun onOtherGradesClick() {
        viewModelScope.launch {
            val sourceOfTruth = uiQualificationGrade.sourceOfTruth
            val gradeExplainerRows = QualificationGradeBottomSheetStateUtil.gradeExplainerRows(sourceOfTruth)
            // Hides the button and fills the explainer rows from the grade's sourceOfTruth,
            // keeping all other state fields.
            val newState = mutableState.value.copy(showOtherGradesButton = false, gradeExplainerRows = gradeExplainerRows)
            mutableState.emit(newState)

            tracker.track(InsightsEvent.AllGradesTap(fromJobPage, uiQualificationGrade.grade))
            // Sent after the state update, so the expanded sheet already holds the explainer rows.
            eventChannel.send(QualificationGradeBottomSheetEvent.Expand)
        }
    }

    fun onPrimaryActionClick() {
        viewModelScope.launch {
            val action = mutableState.value.action

            // Only these two actions are tracked; any other action goes straight to the caller.
            if (action == JobPrimaryAction.UPDATE_PROFILE || action == JobPrimaryAction.REPLACE_RESUME) {
                tracker.track(InsightsEvent.ProfileResumeUpdateTap(fromJobPage, uiQualificationGrade.grade, action))
            }

            // The caller is told before Close. With a rendezvous channel, Close is sent only after
            // this event has been received.
            eventChannel.send(QualificationGradeBottomSheetEvent.PassActionClickToCaller)
            eventChannel.send(QualificationGradeBottomSheetEvent.Close)
        }
    }

    private companion object {
        private const val LOG_QUALIFICATION_GRADE_IS_NULL = "uiJob && uiQualification grade cannot be null"
    }
}
