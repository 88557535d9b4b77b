/*
 * Shows one screening question at a time and hosts that screen in a fragment. The screen chooses
 * its input by the QuestionItem subtype in InterviewQuestionState and holds no answer of its own:
 * each input change or tap goes to a callback, and the fragment wires every callback to a view
 * model method. One-shot actions arrive in the view model's uiEffectsFlow. The fragment runs each
 * one (navigation, a date picker or a file picker) and then passes it back as consumed. Results
 * from the pickers return through onDateChange and onFileReceived. The preview functions build the
 * screen from a bare Question with no-op callbacks.
 */
package com.valsatix.android.features.screeningquestions.interviewquestion

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valsatix.android.R
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.core.ext.setHtmlText
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ui.DefaultCheckboxGroup
import com.valsatix.android.design.ui.DefaultErrorStateScreen
import com.valsatix.android.design.ui.DefaultHtmlText
import com.valsatix.android.design.ui.DefaultRadioGroup
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.design.ui.LinkButton
import com.valsatix.android.design.ui.PrimaryButton
import com.valsatix.android.design.ui.SecondaryButton
import com.valsatix.android.design.ui.textfield.DefaultTextArea
import com.valsatix.android.design.ui.textfield.DefaultTextField
import com.valsatix.android.features.screeningquestions.ExitModal
import com.valsatix.android.pojos.Question
import com.valsatix.android.pojos.QuestionChoice
import com.valsatix.android.pojos.QuestionType
import com.valsatix.android.utils.composetest.ComposePreviewUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

/**
 * Renders the screen from state alone and reports every user action through its callbacks. It is
 * called both by the fragment and by the preview functions.
 */
@Composable
internal fun InterviewQuestionScreen(
    state: InterviewQuestionState,
    resolver: PainterResolver,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    onCancelClick: () -> Unit,
    onCloseConfirm: () -> Unit,
    onTextChange: (String?) -> Unit,
    onNumberChange: (String?) -> Unit,
    onChoiceClick: (Int) -> Unit,
    onAnswerClick: (Int) -> Unit,
    onUploadClick: () -> Unit,
    onRemoveUploadClick: () -> Unit,
    onDateFieldClick: () -> Unit,
    onContinueClick: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // The system back gesture goes to onBackClick, so it takes the same view-model path as the
    // back icon in the top bar.
    BackHandler(onBack = onBackClick)
    // The modal is composed on every pass and shows itself according to state.showExitModal.
    // Dismissing it calls onCancelClick and confirming it calls onCloseConfirm.
    ExitModal(
        showModal = state.showExitModal,
        onDismissRequest = onCancelClick,
        onExitClick = onCloseConfirm,
    )
    // One scroll state drives the content column and is also handed to the top bar, so both see
    // the same scroll position.
    val scroll = rememberScrollState()
    Scaffold(
        topBar = {
            EvergreenTopBar(
                startIcon = DrawableIcon.back(onBackClick),
                endIcon = DrawableIcon.close(onCloseClick),
                progress = state.progress,
                scrollState = scroll,
                content = {
                    state.job?.let { job ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The logo and company name appear only when state.job is non-null. A
                            // missing hiringCompany still draws the Text, with an empty name.
                            Image(
                                painter = resolver.getPainter(job.companyLogoWrapper),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp)
                            )
                            Spacer(modifier = Modifier.width(12.dp))
                            Text(
                                text = job.hiringCompany?.name.orEmpty(),
                                color = Colors.textPrimary,
                                style = DefaultTypography.paragraphBold,
                                maxLines = 1
                            )
                        }
                    }
                }
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The button is hidden unless showContinue is set. enableContinue and
                // showContinueProgress are passed straight through. Focus is cleared before
                // onContinueClick, so no text field is still in editing when the answer is handed
                // over.
                if (state.showContinue) {
                    PrimaryButton(
                        text = stringResource(id = R.string.action_continue),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            focusManager.clearFocus()
                            onContinueClick()
                        },
                        showProgressIndicator = state.showContinueProgress,
                        enabled = state.enableContinue
                    )
                }
            }
        },
        containerColor = Colors.backgroundPrimary
    ) { paddingValues ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(scroll)
                .padding(24.dp)
        ) {
            // The item is copied to a local val so that the is-checks below can smart-cast it; a
            // property read would not allow that.
            val item = state.item
            // The header is drawn ahead of the type-specific content below
            if (item is QuestionItem.Success) {
                // Only QuestionItem.Success items get the header, so the Error item is drawn
                // without the title and question text.
                QuestionHeader(state.title, item.question)
            }
            // Each item type draws its own input below the header. Any item not listed here draws
            // nothing from this block.
            when (item) {
                is QuestionItem.SimpleText -> TextFieldQuestion(
                    text = item,
                    onTextChange = onTextChange,
                    onContinueClick = onContinueClick
                )
                is QuestionItem.Number -> NumberQuestion(
                    number = item,
                    onNumberChange = onNumberChange,
                    onContinueClick = onContinueClick
                )
                is QuestionItem.MultipleChoice -> MultipleChoiceQuestion(
                    choice = item,
                    onChoiceClick = onChoiceClick
                )
                is QuestionItem.MultipleAnswer -> MultipleAnswerQuestion(item, onAnswerClick)
                is QuestionItem.Upload -> UploadQuestion(
                    item,
                    onUploadClick = onUploadClick,
                    onRemoveUploadClick = onRemoveUploadClick
                )
                is QuestionItem.Date -> DateQuestion(
                    date = item,
                    onDateFieldClick = onDateFieldClick
                )
                // The error screen's single button is wired to onCloseConfirm, the same callback
                // used when the exit modal is confirmed.
                QuestionItem.Error -> DefaultErrorStateScreen(
                    title = stringResource(R.string.interview_question_error_description),
                    buttonText = stringResource(R.string.action_exit),
                    onRetryClick = onCloseConfirm
                )
                else -> Unit
            }
            // The optional hint goes under whichever input was drawn, whatever the item type.
            if (state.showOptional) {
                Spacer(Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.text_field_description_optional),
                    color = Colors.textPrimary,
                    style = DefaultTypography.microcopy
                )
            }
            // Trailing space leaves a gap after the last element at the end of the scrollable
            // content.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * Draws a fixed activity label, then the title (resolved from its StringWrapper with the current
 * context), then the question text. The question text is parsed as HTML, and a null question
 * becomes an empty string.
 */
@Composable
private fun QuestionHeader(
    title: StringWrapper,
    question: Question,
) {
    Text(
        text = stringResource(R.string.start_interview_activity_label),
        color = Colors.textPrimary,
        style = DefaultTypography.mobilePageHeader
    )
    Spacer(modifier = Modifier.height(8.dp))

    Text(
        text = title.get(LocalContext.current),
        color = Colors.textPrimary,
        style = DefaultTypography.paragraph
    )
    Spacer(modifier = Modifier.height(48.dp))

    DefaultHtmlText(
        color = Colors.textPrimary,
        style = DefaultTypography.paragraphBold,
        source = { it.setHtmlText(question.question.orEmpty()) }
    )
}

/**
 * A multi-line answer field whose value comes from the item. Pressing Done on the keyboard clears
 * focus and calls onContinueClick, the same two steps the Continue button takes.
 */
@Composable
private fun TextFieldQuestion(
    text: QuestionItem.SimpleText,
    onTextChange: (String?) -> Unit,
    onContinueClick: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    Spacer(Modifier.height(4.dp))
    DefaultTextArea(
        state = text.text,
        onValueChange = onTextChange,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = {
            focusManager.clearFocus()
            onContinueClick()
        })
    )
}

/**
 * Works like the text question but on a single-line field. The keyboard type comes from the item,
 * so the item decides which keys are offered.
 */
@Composable
private fun NumberQuestion(
    number: QuestionItem.Number,
    onNumberChange: (String?) -> Unit,
    onContinueClick: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    Spacer(Modifier.height(4.dp))
    DefaultTextField(
        state = number.text,
        onValueChange = onNumberChange,
        keyboardOptions = KeyboardOptions(
            keyboardType = number.keyboardType,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onDone = {
            focusManager.clearFocus()
            onContinueClick()
        })
    )
    // The limit hint is drawn only when the item supplies a limitDescription. It is resolved with
    // the current context.
    number.limitDescription?.let {
        Spacer(Modifier.height(4.dp))
        Text(
            text = it.get(LocalContext.current),
            color = Colors.textSecondary,
            style = DefaultTypography.microcopy
        )
    }
}

/**
 * The selected radio comes back from the item, and the group's Int callback goes to onChoiceClick.
 * A tap only changes the view once the view model updates the state.
 */
@Composable
private fun MultipleChoiceQuestion(choice: QuestionItem.MultipleChoice, onChoiceClick: (Int) -> Unit) {
    Spacer(Modifier.height(12.dp))
    DefaultRadioGroup(
        choices = choice.choices,
        selectedRadio = choice.selectedChoice,
        onCheckChanged = onChoiceClick
    )
}

/**
 * Checkbox version of the choice question: the checked set is read from selectedAnswers, and each
 * toggle's Int is forwarded to onAnswerClick.
 */
@Composable
private fun MultipleAnswerQuestion(answer: QuestionItem.MultipleAnswer, onAnswerClick: (Int) -> Unit) {
    Spacer(Modifier.height(12.dp))
    DefaultCheckboxGroup(
        choices = answer.choices,
        selectedChoices = answer.selectedAnswers,
        onCheckChanged = onAnswerClick
    )
}

/**
 * A bordered box with two modes, chosen by showUploadFile. In one mode it shows an upload button
 * and description. In the other it shows a completed mark, the file name, and Replace and Delete
 * links. The allowed-types and max-size notes appear under the box in both modes.
 */
@Composable
private fun UploadQuestion(
    upload: QuestionItem.Upload,
    onUploadClick: () -> Unit,
    onRemoveUploadClick: () -> Unit,
) {
    Spacer(Modifier.height(4.dp))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .drawBehind {
                // drawBehind comes before padding in the chain, so the outline covers the full
                // padded box and the 24dp padding sits inside it. The stroke width of 1f is in
                // pixels, while the corner radius is converted from 8dp with the draw scope's
                // density. The item's pathEffect sets the stroke pattern.
                drawRoundRect(
                    color = Colors.borderInteractiveGray,
                    style = Stroke(
                        width = 1f,
                        pathEffect = upload.pathEffect
                    ),
                    cornerRadius = CornerRadius(8.dp.toPx())
                )
            }
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (upload.showUploadFile) {
            SecondaryButton(
                text = stringResource(R.string.interview_question_upload_file),
                onClick = onUploadClick
            )
            Spacer(Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.interview_question_upload_file_description),
                color = Colors.textPrimary,
                style = DefaultTypography.paragraph
            )
        } else {
            val file = upload.fileData
            Image(
                painter = painterResource(id = R.drawable.ic_checklist_complete),
                contentDescription = null
            )
            Spacer(Modifier.height(8.dp))
            // The file name is skipped when fileData or its fileName is null. The mark and both
            // links are still shown.
            file?.fileName?.let {
                Text(
                    text = it,
                    color = Colors.textPrimary,
                    style = DefaultTypography.paragraph
                )
            }
            Spacer(Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
            ) {
                // Replace reuses onUploadClick, so choosing a new file goes through the same route
                // as the first upload.
                LinkButton(
                    text = stringResource(R.string.action_replace),
                    onClick = onUploadClick
                )
                Spacer(Modifier.width(12.dp))
                LinkButton(
                    text = stringResource(R.string.action_delete),
                    onClick = onRemoveUploadClick
                )
            }
        }
    }
    Spacer(Modifier.height(4.dp))
    Text(
        text = stringResource(R.string.interview_question_upload_file_allowed_types),
        color = Colors.textSecondary,
        style = DefaultTypography.microcopy
    )
    Spacer(Modifier.height(4.dp))
    Text(
        text = stringResource(R.string.interview_question_upload_max_file_size),
        color = Colors.textSecondary,
        style = DefaultTypography.microcopy
    )
}

/**
 * The field is disabled, so it cannot be typed into, and its text comes only from date.text. A tap
 * goes to onDateFieldClick instead.
 */
@Composable
private fun DateQuestion(
    date: QuestionItem.Date,
    onDateFieldClick: () -> Unit,
) {
    DefaultTextField(
        state = date.text,
        enabled = false,
        trailingIcon = {
            Icon(imageVector = Icons.Default.DateRange, contentDescription = null)
        },
        onClick = onDateFieldClick
    )
}

/**
 * Each preview wraps a bare Question of one type in its QuestionItem subtype and renders it
 * through ScreenForPreview.
 */
@Composable
@Preview
private fun TextFieldQuestionPreview() = ScreenForPreview(
    QuestionItem.SimpleText(
        Question(type = QuestionType.TEXT, question = "Type any text here")
    )
)

@Composable
@Preview
private fun NumberQuestionPreview() = ScreenForPreview(
    QuestionItem.Number(Question(type = QuestionType.DECIMAL, question = "Type any number here"))
)

@Composable
@Preview
private fun MultipleChoiceQuestionPreview() = ScreenForPreview(
    QuestionItem.MultipleChoice(
        Question(
            type = QuestionType.MULTIPLE_CHOICE,
            question = "Choose any one item",
            choices = listOf(
                QuestionChoice(text = "Choice 1"),
                QuestionChoice(text = "Choice 2"),
                QuestionChoice(text = "Choice 3"),
                QuestionChoice(text = "Choice 4"),
                QuestionChoice(text = "Choice 5"),
            )
        )
    )
)

@Composable
@Preview
private fun MultipleAnswerQuestionPreview() = ScreenForPreview(
    QuestionItem.MultipleAnswer(
        Question(
            type = QuestionType.MULTIPLE_ANSWER,
            question = "Choose one or more items",
            choices = listOf(
                QuestionChoice(text = "Choice 1"),
                QuestionChoice(text = "Choice 2"),
                QuestionChoice(text = "Choice 3"),
                QuestionChoice(text = "Choice 4"),
                QuestionChoice(text = "Choice 5"),
            )
        )
    )
)

@Composable
@Preview
private fun UploadQuestionPreview() = ScreenForPreview(
    QuestionItem.Upload(
        Question(type = QuestionType.UPLOAD, question = "Upload any file")
    )
)

@Composable
@Preview
private fun DateQuestionPreview() = ScreenForPreview(
    QuestionItem.Date(
        Question(type = QuestionType.DATE, question = "Choose a date")
    )
)

/**
 * Every other state field keeps its default, and every callback does nothing, so a preview shows
 * layout only. The painter resolver is the preview-only one built from the local context.
 */
@Composable
private fun ScreenForPreview(
    item: QuestionItem,
) = InterviewQuestionScreen(
    state = InterviewQuestionState(item = item),
    resolver = ComposePreviewUtil.getPreviewOnlyPainterResolver(LocalContext.current),
    onBackClick = {},
    onCloseClick = {},
    onCancelClick = {},
    onCloseConfirm = {},
    onTextChange = {},
    onNumberChange = {},
    onChoiceClick = {},
    onAnswerClick = {},
    onUploadClick = {},
    onRemoveUploadClick = {},
    onDateFieldClick = {},
    onContinueClick = {}
)

/**
 * One screening question of the application at a time, by its index in the interview's answers;
 * Continue saves the answer and opens the next question, the last one completes the application.
 */
@AndroidEntryPoint
class InterviewQuestionFragment : Hilt_InterviewQuestionFragment() {

    // The view model is scoped to this fragment instance. Each question pushed by a Next effect
    // gets a new fragment instance and so its own view model.
    private val viewModel: InterviewQuestionViewModel by viewModels()

    // The launcher is registered while the fragment is being constructed, because
    // registerForActivityResult must be called before the fragment is created. A cancelled pick
    // delivers a null uri, which is dropped, so the view model is not called.
    private val filePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let(viewModel::onFileReceived)
    }

    // Returns a ComposeView whose content draws the screen, the shared message handler and the
    // effect runner.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // The text and number callbacks turn a null value into an empty string before
                // calling the view model. All other events go straight to method references.
                InterviewQuestionScreen(
                    state = viewModel.uiState,
                    resolver = PainterResolver(requireContext().applicationContext),
                    onBackClick = viewModel::onBackClick,
                    onCloseClick = viewModel::onCloseClick,
                    onCancelClick = viewModel::onCancelClick,
                    onCloseConfirm = viewModel::onCloseConfirm,
                    onTextChange = { viewModel.onTextChange(it.orEmpty()) },
                    onNumberChange = { viewModel.onNumberChange(it.orEmpty()) },
                    onChoiceClick = viewModel::onChoiceClick,
                    onAnswerClick = viewModel::onAnswerClick,
                    onUploadClick = viewModel::onUploadClick,
                    onRemoveUploadClick = viewModel::onRemoveUploadClick,
                    onDateFieldClick = viewModel::onDateFieldClick,
                    onContinueClick = viewModel::onContinueClick,
                )
                DefaultUserMessagesHandler(viewModel)
                // The current effect list is read as Compose state, so each new emission of the
                // flow recomposes this block.
                val effects = viewModel.uiEffectsFlow.collectAsState().value
                // Because the list is the key, the block reruns only when a list unequal to the
                // previous one arrives. Each effect is handled in order and then passed to
                // onUiEffectConsumed.
                LaunchedEffect(effects) {
                    effects.forEach { effect ->
                        handleEffect(effect)
                        viewModel.onUiEffectConsumed(effect)
                    }
                }
            }
        }

    // Turns one effect into a navigation step or a dialog. It must run on the main thread while
    // the fragment is attached, since it uses findNavController and requireContext.
    private fun handleEffect(effect: InterviewQuestionUiEffect) {
        // The nav controller is looked up once per effect, before the when chooses a branch.
        val navController = findNavController()
        when (effect) {
            is InterviewQuestionUiEffect.Next -> navController.navigate(
                InterviewQuestionFragmentDirections.actionInterviewQuestionFragmentToInterviewQuestionFragment(
                    startIndex = effect.startIndex,
                    currentIndex = effect.currentIndex,
                    fromResumeUpload = effect.fromResumeUpload,
                )
            )
            // Leaves the questions, back to where the interview was started from.
            is InterviewQuestionUiEffect.Close -> navController.popBackStack(R.id.startInterviewFragment, true)
            // navigateUp pops only this question, returning to the previous question or to the
            // screen before the first one.
            InterviewQuestionUiEffect.Back -> navController.navigateUp()
            is InterviewQuestionUiEffect.OpenDatePicker -> {
                // The dialog always opens on today's date, not on any date chosen earlier.
                // Calendar months start at 0, as do the dialog's, so the callback month goes into
                // Calendar.set unchanged: choosing 5 March gives year, 2, 5. The time of day stays
                // that of the new Calendar instance.
                val today = Calendar.getInstance()
                DatePickerDialog(
                    requireContext(),
                    { _, year, month, day ->
                        viewModel.onDateChange(Calendar.getInstance().apply { set(year, month, day) }, requireContext())
                    },
                    today.get(Calendar.YEAR),
                    today.get(Calendar.MONTH),
                    today.get(Calendar.DAY_OF_MONTH),
                ).show()
            }
            // The picker accepts any MIME type. The allowed-types and size notes in UploadQuestion
            // are display text only and are not applied here.
            InterviewQuestionUiEffect.OpenFilePicker -> filePicker.launch("*/*")
        }
    }
}
