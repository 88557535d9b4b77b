/*
 * Drives one screen of a screening interview: it shows the question at the index passed in the
 * navigation arguments and submits the user's answer to it. On creation it reads the repository's
 * interview response, picks a QuestionItem variant from the question type and records a start
 * timestamp. The click and change callbacks replace uiState with copies of that item, and each one
 * casts uiState.item to the variant it expects, so the screen must only call the callbacks that
 * match the question shown. onContinueClick builds an answer from the current item and uploads it.
 * It then pushes a Next effect, or on the last question cancels the reminder, marks the
 * application complete and closes. One-off navigation and messages go through effectsController,
 * which also backs the listener interface by delegation.
 */
package com.valsatix.android.features.screeningquestions.interviewquestion

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.R
import com.valsatix.android.app.managers.InterviewReminderManager
import com.valsatix.android.core.UiEffectsController
import com.valsatix.android.core.UiEffectsListener
import com.valsatix.android.core.UserMessage
import com.valsatix.android.core.castOrThrow
import com.valsatix.android.core.ext.RetrieveFileUtil
import com.valsatix.android.core.ext.RetrieveFileUtil.FileType
import com.valsatix.android.core.ext.RetrieveFileUtil.RetrieveFileResult.CannotOpenFile
import com.valsatix.android.core.ext.RetrieveFileUtil.RetrieveFileResult.DataResult
import com.valsatix.android.core.ext.RetrieveFileUtil.RetrieveFileResult.Failure
import com.valsatix.android.core.ext.RetrieveFileUtil.RetrieveFileResult.FileTooLarge
import com.valsatix.android.core.ext.RetrieveFileUtil.RetrieveFileResult.InvalidFileType
import com.valsatix.android.core.ext.RetrieveFileUtil.RetrieveFileResult.Success
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.ui.ChoiceComponentText
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.pojos.Question
import com.valsatix.android.pojos.QuestionType
import com.valsatix.android.repository.InterviewRepository
import com.valsatix.android.repository.JobListingsRepository
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.interview.InterviewEndEvent
import com.valsatix.android.utility.TimeProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The UiEffectsListener side is delegated to the result of effectsController.castOrThrow(), the
 * same controller that the callbacks below push effects into.
 */
@HiltViewModel
class InterviewQuestionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val application: Application,
    private val interviewRepository: InterviewRepository,
    private val reminderManager: InterviewReminderManager,
    private val jobListingsRepository: JobListingsRepository,
    private val tracker: ZrTracker,
    private val effectsController: UiEffectsController<InterviewQuestionUiEffect>
) : ViewModel(),
    UiEffectsListener<InterviewQuestionUiEffect> by effectsController.castOrThrow() {

    /**
     * startIndex is the first question reached in this run of the screen, and onBackClick compares
     * against it. currentIndex selects the question loaded here.
     */
    private val fragmentArgs = InterviewQuestionFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Held as Compose state, so every assignment of a new copy triggers recomposition. Updates
     * always replace the whole state object rather than mutating it.
     */
    var uiState by mutableStateOf(InterviewQuestionState())

    private val timeProvider: TimeProvider = TimeProvider.SYSTEM
    /**
     * Assigned in init and sent as startTime with every answer this screen builds.
     */
    private var startTimestamp: String
    /**
     * Set only by onDateChange, so a DATE question with no date picked produces a null answer.
     */
    private var selectedDate: InterviewQuestionUtil.SelectedDate? = null

    /**
     * timeProvider is declared above this block, so it is already initialized when the timestamp
     * is taken here.
     */
    init {
        loadInitialState()
        startTimestamp = timeProvider.currentTimestamp()
    }

    // *****************************************************************************************
    // Click callback functions
    // *****************************************************************************************

    fun onAnswerClick(index: Int) {
        // Throws ClassCastException if the current item is not a MultipleAnswer.
        val question = uiState.item as QuestionItem.MultipleAnswer
        // Toggles membership. For example, {0, 2} with a click on 2 becomes {0}, and a click on 1
        // gives {0, 1, 2}. A fresh set is built so the state copy holds a new value.
        val selectedAnswers = question.selectedAnswers.toMutableSet().apply {
            if (contains(index)) remove(index)
            else add(index)
        }
        uiState = uiState.copy(item = question.copy(selectedAnswers = selectedAnswers))
    }

    fun onBackClick() {
        when {
            // On the first question of this run, back asks for exit confirmation instead of
            // navigating. For example, with startIndex 3 and index 3 the modal shows; at index 4
            // the screen goes back.
            uiState.index <= fragmentArgs.startIndex -> {
                uiState = uiState.copy(showExitModal = true)
            }
            else -> {
                viewModelScope.launch {
                    effectsController.push(InterviewQuestionUiEffect.Back)
                }
            }
        }
    }

    fun onCancelClick() {
        uiState = uiState.copy(showExitModal = false)
    }

    fun onChoiceClick(index: Int) {
        // The stored index refers to the displayed, filtered choice list, and buildAnswer maps it
        // back to an id.
        val question = uiState.item as QuestionItem.MultipleChoice
        uiState = uiState.copy(item = question.copy(selectedChoice = index))
    }

    fun onCloseClick() {
        uiState = uiState.copy(showExitModal = true)
    }

    fun onCloseConfirm() {
        tracker.track(InterviewEndEvent(interviewCompleted = true, leaveInterviewTapped = true))
        viewModelScope.launch {
            // Since this was an exit from the interview, not a completion, no
            // follow-up actions are necessary.
            effectsController.push(InterviewQuestionUiEffect.Close(fragmentArgs.fromResumeUpload))
        }
    }

    fun onContinueClick() {
        // The Error item carries no question, so there is nothing to submit.
        if (uiState.item is QuestionItem.Error) {
            error("Continue button should not be clickable when error state is shown")
        }
        val question = (uiState.item as QuestionItem.Success).question

        // The progress indicator stays on until the upload returns and is cleared on both success
        // and failure.
        uiState = uiState.copy(showContinueProgress = true)

        viewModelScope.launch {
            // A missing job or response does not stop the upload; the key falls back to an empty
            // string.
            val key = interviewRepository.job.value?.response?.responseId ?: ""

            // Built from uiState as it stands when the coroutine runs.
            val answer = buildAnswer(question)

            val submissionResult = interviewRepository.uploadAnswer(
                responseId = key,
                questionId = question.id.orEmpty(),
                answer = answer
            )

            uiState = uiState.copy(showContinueProgress = false)

            submissionResult.fold(
                onFailure = {
                    // Show the error only if the save failed. The question answer UI will have been
                    // left in the same state so that the user can retry the save.
                    effectsController.push(
                        UserMessage.Error(
                            StringWrapper.Resource(R.string.interview_question_error_saving)
                        )
                    )
                },
                onSuccess = { response ->
                    if (uiState.index < uiState.numAnswers - 1) {
                        // The user hasn't seen the final question yet; navigate forward.
                        effectsController.push(
                            InterviewQuestionUiEffect.Next(
                                startIndex = fragmentArgs.startIndex,
                                currentIndex = fragmentArgs.currentIndex + 1,
                                fromResumeUpload = fragmentArgs.fromResumeUpload
                            )
                        )
                    } else if (response.isCompleteOrSufficient()) {
                        completeInterview()
                    } else {
                        // Throws inside the coroutine when the last question is answered but the
                        // server response is neither complete nor sufficient.
                        error("All questions seen but screening not complete/sufficient")
                    }
                }
            )
        }
    }

    fun onDateChange(date: Calendar, context: Context) {
        // The field shows the formatted day text, while selectedDate keeps the structured value
        // that buildAnswer later turns into a string.
        val question = uiState.item as QuestionItem.Date
        uiState = uiState.copy(
            item = question.copy(
                text = PlainTextFieldState.Valid(with(InterviewQuestionUtil) { date.dayText(context) })
            )
        )
        selectedDate = with(InterviewQuestionUtil) { date.toSelectedDate() }
    }

    fun onDateFieldClick() {
        val question = (uiState.item as QuestionItem.Date).question
        viewModelScope.launch {
            effectsController.push(InterviewQuestionUiEffect.OpenDatePicker(question = question))
        }
    }

    fun onFileReceived(uri: Uri) {
        viewModelScope.launch {
            // On success the DataResult replaces any previously attached file. Any other Success
            // subtype throws.
            when (val result = RetrieveFileUtil.retrieveFileResult(application, uri, FileType.SCREENING_QUESTION)) {
                is Success -> when (result) {
                    is DataResult -> {
                        val question = uiState.item as QuestionItem.Upload
                        uiState = uiState.copy(item = question.copy(fileData = result))
                    }
                    else -> error("Illegal screening question file result type")
                }

                is Failure -> {
                    // The when covers the three Failure cases, and each maps to its own message.
                    val stringRes = when (result) {
                        FileTooLarge -> R.string.interview_question_file_too_large
                        InvalidFileType -> R.string.interview_question_invalid_file_type
                        CannotOpenFile -> R.string.interview_question_cannot_open
                    }
                    effectsController.push(UserMessage.Error(StringWrapper.Resource(stringRes)))
                }
            }
        }
    }

    fun onNumberChange(text: String) {
        val question = uiState.item as QuestionItem.Number
        // The text is first stored as Valid, and validateNumber may then overwrite it with an
        // Error. Blank text skips validation, so clearing the field also clears an earlier error.
        // The Boolean that validateNumber returns is ignored here.
        uiState = uiState.copy(item = question.copy(text = PlainTextFieldState.Valid(text)))

        if (text.isNotBlank()) {
            when (question.question.type) {
                // INTEGER defaults to the full Long range. DECIMAL uses -Double.MAX_VALUE as the
                // minimum because Double.MIN_VALUE is the smallest positive double, not the most
                // negative.
                QuestionType.INTEGER -> validateNumber({ it.toLongOrNull() }, Long.MAX_VALUE, Long.MIN_VALUE)
                QuestionType.DECIMAL -> validateNumber({ it.toDoubleOrNull() }, Double.MAX_VALUE, -Double.MAX_VALUE)
                else -> error("unexpected type (${question.question.type}) for number-based question")
            }
        }
    }

    fun onRemoveUploadClick() {
        val question = uiState.item as QuestionItem.Upload
        // With fileData null, buildAnswer sends an UPLOAD answer without a file.
        uiState = uiState.copy(item = question.copy(fileData = null))
    }

    fun onTextChange(text: String) {
        val question = uiState.item as QuestionItem.SimpleText
        uiState = uiState.copy(item = question.copy(text = PlainTextFieldState.Valid(text)))
    }

    fun onUploadClick() {
        viewModelScope.launch {
            effectsController.push(InterviewQuestionUiEffect.OpenFilePicker)
        }
    }

    // *****************************************************************************************
    // Private functions
    // *****************************************************************************************

    private fun buildAnswer(question: Question): AnswerViewModel {
        // The when covers every QuestionType. Each branch casts uiState.item to the variant that
        // loadInitialState creates for that type, and a mismatch throws.
        return when (question.type) {
            QuestionType.TEXT, QuestionType.INTEGER, QuestionType.DECIMAL -> {
                // Blank text becomes a null answer list rather than a list holding a blank string.
                val textOrNull = (uiState.item as QuestionItem.Field)
                    .text.text
                    .ifBlank { null }
                AnswerViewModel(
                    answer = textOrNull?.let { listOf(it) },
                    startTime = startTimestamp
                )
            }
            QuestionType.DATE -> {
                AnswerViewModel(
                    answer = selectedDate?.let { listOf(it.toString()) },
                    startTime = startTimestamp
                )
            }
            QuestionType.MULTIPLE_CHOICE, QuestionType.YES_NO -> {
                val item = uiState.item as QuestionItem.MultipleChoice
                // The choices are filtered the same way as in buildChoices before indexing. For
                // example, with choices A (text), B (no text) and C (text), the screen shows A and
                // C, and a selection of 1 yields C's id. An out-of-range index or a null id gives
                // a null answer.
                val key = item.selectedChoice?.let {
                    val question = item.question
                    question?.choices?.filter { choice -> choice.text != null }?.getOrNull(it)?.id
                }
                AnswerViewModel(
                    answer = key?.let { listOf(it) },
                    startTime = startTimestamp
                )
            }
            QuestionType.MULTIPLE_ANSWER -> {
                val item = uiState.item as QuestionItem.MultipleAnswer
                AnswerViewModel(
                    answer = item.selectedAnswers.mapNotNull {
                        item.question?.choices?.filter { choice -> choice.text != null }?.getOrNull(it)?.id
                    },
                    startTime = startTimestamp
                )
            }
            QuestionType.UPLOAD -> {
                // Upload answers carry only fileData; the answer list is left unset.
                AnswerViewModel(
                    fileData = (uiState.item as QuestionItem.Upload).fileData,
                    startTime = startTimestamp
                )
            }
        }
    }

    private fun buildChoices(question: Question?): List<ChoiceComponentText> {
        // Choices without text are skipped. Positions in the displayed list then no longer line up
        // with question.choices, so buildAnswer applies the same filter before looking up a
        // selected index.
        return question?.choices?.mapNotNull { choice ->
            choice.text?.let { ChoiceComponentText(text = it) }
        } ?: emptyList()
    }

    private fun completeInterview() {
        // With this button, the user has completed the interview normally, rather than
        // clicking the [X] and exiting the flow.
        tracker.track(InterviewEndEvent(interviewCompleted = true, leaveInterviewTapped = false))

        // The launch lets the repository calls run on the view model's scope.
        viewModelScope.launch {
            // If there is no job, the reminder cancel and the completion mark are skipped, but the
            // screen still closes.
            interviewRepository.job.value?.let { job ->
                // Cancel this job's interview reminder
                job.response?.responseId?.let { reminderManager.cancel(it) }

                // Mark the job application as complete
                jobListingsRepository.markJobApplicationComplete(job.listingKey)
            }

            effectsController.push(InterviewQuestionUiEffect.Close(fromResumeUpload = fragmentArgs.fromResumeUpload))
        }
    }

    /**
     * The answers list indexes the questions. When the response is missing, currentIndex is past
     * the end or the question has no type, the Error item is used. numAnswers is 0 when the
     * response is absent.
     */
    private fun loadInitialState() {
        val answers = interviewRepository.interviewResponse.value?.answers
        val numAnswers = answers?.size ?: 0
        val nextQuestion = answers?.getOrNull(fragmentArgs.currentIndex)?.question

        val questionItem: QuestionItem = when (nextQuestion?.type) {
            null -> QuestionItem.Error
            QuestionType.TEXT -> QuestionItem.SimpleText(
                question = nextQuestion,
                keyboardType = KeyboardType.Text,
            )
            QuestionType.INTEGER -> QuestionItem.Number(
                question = nextQuestion,
                keyboardType = KeyboardType.Number
            )
            QuestionType.DECIMAL -> QuestionItem.Number(
                question = nextQuestion,
                keyboardType = KeyboardType.Decimal
            )
            QuestionType.DATE -> QuestionItem.Date(
                question = nextQuestion
            )
            QuestionType.MULTIPLE_CHOICE, QuestionType.YES_NO -> QuestionItem.MultipleChoice(
                question = nextQuestion,
                choices = buildChoices(nextQuestion)
            )
            QuestionType.MULTIPLE_ANSWER -> QuestionItem.MultipleAnswer(
                question = nextQuestion,
                choices = buildChoices(nextQuestion)
            )
            QuestionType.UPLOAD -> QuestionItem.Upload(
                question = nextQuestion
            )
        }

        // Builds a fresh state, so flags such as showExitModal and showContinueProgress take their
        // defaults.
        uiState = InterviewQuestionState(
            job = interviewRepository.job.value,
            index = fragmentArgs.currentIndex,
            numAnswers = numAnswers,
            item = questionItem
        )
    }

    /**
     * Returns true when the text parses and lies within bounds. Otherwise it writes an Error state
     * into the field and returns false.
     */
    private fun <T : Number> validateNumber(
        converter: (String) -> T?,
        defaultMaximum: T,
        defaultMinimum: T
    ): Boolean {
        // The question's own answer bounds take precedence; the given defaults are used
        // when a bound is missing.

        val question = uiState.item as QuestionItem.Number
        val text = question.text.text
        val number = try {
            // A null result is turned into NumberFormatException so that unparseable text and a
            // throwing converter share one error path.
            converter.invoke(text) ?: throw NumberFormatException(text)
        } catch (e: NumberFormatException) {
            // This branch runs if a converter throws or returns null for text that does not
            // parse.
            uiState = uiState.copy(
                item = question.copy(
                    text = PlainTextFieldState.Error(
                        text = text,
                        error = StringWrapper.Resource(R.string.interview_question_not_number_error)
                    )
                )
            )
            return false
        }

        // The bounds are parsed with the same converter, and a bound it cannot parse (null) falls
        // back to the default. For example, an INTEGER question with minimum "1" and maximum "10"
        // rejects "0" and accepts "7".
        val maximum = question
            .question.answerMaximum
            ?.let(converter)
            ?: defaultMaximum
        val minimum = question
            .question.answerMinimum
            ?.let(converter)
            ?: defaultMinimum

        // Number itself is not Comparable, so the value is cast. The Long and Double produced by
        // the converters above are comparable with themselves.
        @Suppress("UNCHECKED_CAST")
        return if ((number as Comparable<T>) < minimum || number > maximum) {
            uiState = uiState.copy(
                item = question.copy(
                    text = PlainTextFieldState.Error(
                        text = text,
                        error = StringWrapper.Resource(R.string.interview_question_range_error)
                    )
                )
            )
            false
        } else {
            true
        }
    }
}
