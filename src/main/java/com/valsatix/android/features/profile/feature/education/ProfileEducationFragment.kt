/*
 * Shows and edits one education entry of a profile. A Hilt-injected Fragment hosts a Compose
 * screen that takes its state and callbacks from ProfileEducationViewModel. User input goes up as
 * callbacks to the view model, whose uiState drives the form, buttons and modals. Its
 * uiEffectsFlow holds a queue of one-off effects: navigation, a year dialog, or returning a
 * result. The fragment runs these one at a time and reports each as consumed. Degree picks come
 * back from the autocomplete screen as a fragment result, and finished edits go to the caller
 * under EDUCATION_REQUEST_KEY.
 */
package com.valsatix.android.features.profile.feature.education

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.features.autocomplete.AutoCompleteData
import com.valsatix.android.features.autocomplete.AutoCompleteType
import com.valsatix.android.features.profile.dialog.YearDialog
import com.valsatix.android.pojos.Job
import com.valsatix.android.utils.navigation.ext.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.joda.time.LocalDate
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ui.DefaultCheckbox
import com.valsatix.android.design.ui.textfield.DefaultTextArea
import com.valsatix.android.design.ui.textfield.DefaultTextField
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.features.parseprofile.SkipEntryModal
import com.valsatix.android.features.parseprofile.repository.ProgressMode
import com.valsatix.android.features.profile.DiscardChangesModal
import com.valsatix.android.features.profile.RemoveFromProfileModal
import com.valsatix.android.features.profile.ProfileViewMode
import com.valsatix.android.features.profile.feature.ProfileSubScreenCtaWidget
import com.valsatix.android.utils.composetest.ComposePreviewUtil
import com.valsatix.android.R

/**
 * Holds no screen state of its own. It wires the view model's state and handlers into
 * ProfileEducationScreen and turns effects into navigation, dialogs and fragment results.
 */
@AndroidEntryPoint
class ProfileEducationFragment : Hilt_ProfileEducationFragment() {
    /**
     * Scoped to this fragment through viewModels(), so the same instance outlives view recreation
     * and configuration changes.
     */
    private val viewModel: ProfileEducationViewModel by viewModels()

    /**
     * Injected by Hilt before onCreateView runs; it is only passed down to the screen.
     */
    @Inject
    lateinit var painterResolver: PainterResolver

    /**
     * Returns a ComposeView in place of an inflated layout. All UI below, including back handling
     * and effect handling, lives inside its single setContent block.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Sends the system back gesture to the same handler as the top bar back icon, so the
            // view model decides what back does in every case.
            BackHandler(onBack = viewModel::onBackPressed)

            ProfileEducationScreen(
                profileEducationState = viewModel.uiState,
                painterResolver = painterResolver,
                onSkipClick = viewModel::onSkipClick,
                onSkipCanceled = viewModel::onSkipCanceled,
                onSkipConfirmed = viewModel::onSkipConfirmed,
                onBackClick = viewModel::onBackPressed,
                onCloseClick = viewModel::onCloseClick,
                onStartYearChanged = viewModel::onStartYearChanged,
                onStartYearClicked = viewModel::onStartYearClicked,
                onEndYearChanged = viewModel::onEndYearChanged,
                onEndYearClicked = viewModel::onEndYearClicked,
                onDegreeSearchClick = viewModel::onDegreeSearchClick,
                onMajorChanged = viewModel::onMajorChanged,
                onSchoolChanged = viewModel::onSchoolChanged,
                onCurrentChanged = viewModel::onCurrentChanged,
                onDescriptionChanged = viewModel::onDescriptionChanged,
                onRemoveClick = viewModel::onRemoveClick,
                onSubmitClicked = viewModel::onSubmitClicked,
                onDiscardClick = viewModel::onDiscardClick,
                onRemoveConfirmed = viewModel::onRemoveConfirmed,
                onCloseModal = viewModel::onCloseModal,
            )

            // Collected as state, so each change to the pending effect list recomposes the handler
            // below. The list is the queue the handler works through from the front.
            val uiEffects: List<ProfileEducationUiEffect> by viewModel.uiEffectsFlow.collectAsState()
            // The NavController is looked up on every composition, so the handler always uses the
            // one that currently owns this fragment.
            UiEffectsHandler(uiEffects, findNavController())

            DefaultUserMessagesHandler(viewModel)
        }
    }

    /**
     * Listening starts here, after the view exists. Registering again on view recreation replaces
     * the earlier listener for the same key.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentResultListener("AUTO_COMPLETE_KEY") { _, bundle ->
            val degree = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("DATA_KEY", AutoCompleteData::class.java)
            } else {
                bundle.getParcelable<Parcelable>("DATA_KEY") as? AutoCompleteData
            }
            viewModel.onDegreeReceived(degree)
        }
    }

    /**
     * Handles only the head of the queue. LaunchedEffect is keyed on the effect itself, so each
     * distinct effect runs once. If the list still starts with an equal effect after consumption,
     * the block does not run again until the head changes.
     */
    @Composable
    private fun UiEffectsHandler(effects: List<ProfileEducationUiEffect>, navController: NavController) {
        effects.firstOrNull()?.let { effect ->
            LaunchedEffect(effect) {
                // Both exit effects lead to the profile screen. OpenEducationEditor opens this
                // same screen again in PREVIEW mode for the given index. ShowDateDialog opens a
                // native dialog instead of navigating. OpenAutoComplete's answer comes back
                // through the listener set in onViewCreated.
                when (effect) {
                    is ProfileEducationUiEffect.OpenSkillsEditor -> navController.safeNavigate(
                        ProfileEducationFragmentDirections.actionEducationFragmentToSkillsFragment(
                            effect.mode,
                            effect.isPartOfProfileBuilderFlow,
                        )
                    )
                    is ProfileEducationUiEffect.ExitParseToProfile,
                    is ProfileEducationUiEffect.ExitProfileBuilder -> navController.safeNavigate(
                        ProfileEducationFragmentDirections.actionEducationFragmentToProfileFragment()
                    )
                    is ProfileEducationUiEffect.OpenEducationEditor -> navController.safeNavigate(
                        ProfileEducationFragmentDirections.actionEducationFragmentSelf(ProfileViewMode.PREVIEW, effect.index)
                    )
                    is ProfileEducationUiEffect.ShowDateDialog -> showYearDialog(effect)
                    is ProfileEducationUiEffect.OpenAutoComplete -> navController.safeNavigate(
                        ProfileEducationFragmentDirections.actionEducationFragmentToAutoCompleteFragment(
                            type = AutoCompleteType.DEGREE,
                            initialText = effect.initialText,
                        )
                    )
                    is ProfileEducationUiEffect.OpenReview -> navController.safeNavigate(
                        ProfileEducationFragmentDirections.actionEducationFragmentToProfileReviewFragment()
                    )
                    is ProfileEducationUiEffect.FinishWithResult -> {
                        // The result is set before popping, so the caller's listener on
                        // EDUCATION_REQUEST_KEY receives the edited entry and its index once it is
                        // back in front.
                        setFragmentResult(
                            EDUCATION_REQUEST_KEY,
                            bundleOf(EDUCATION_KEY to effect.editedEducation, EDIT_INDEX_KEY to effect.editIndex),
                        )
                        navController.popBackStack()
                    }
                    is ProfileEducationUiEffect.Finish -> navController.popBackStack()
                }
                // Runs after every branch, including those that pop the back stack, so the view
                // model always learns the effect was handled.
                viewModel.onUiEffectConsumed(effect)
            }
        }
    }

    /**
     * Returns early while the activity is finishing, so no dialog is attached to a window that is
     * going away.
     */
    private fun showYearDialog(effect: ProfileEducationUiEffect.ShowDateDialog) {
        if (requireActivity().isFinishing) return
        // Start years are capped at the current year, and end years may run MAX_YEARS_AHEAD
        // further. In year Y, a start year tops out at Y and an end year at Y + 10.
        YearDialog.Builder(requireContext(), LocalDate.now().year + if (effect.isStartDate) 0 else MAX_YEARS_AHEAD).apply {
            // A stored year is only preselected when it is set and not above maxYear. For example,
            // an end year beyond the cap is left out, and the dialog opens on its own default.
            if (effect.date.isSet() && effect.date.year <= maxYear) year(effect.date.year)
            onListener(object : YearDialog.OnSetListener {
                // The picked year is turned into text and sent through the same change handlers
                // the text fields use, so the view model parses both sources in one way.
                override fun onSet(dialog: YearDialog, year: Int) {
                    if (effect.isStartDate) viewModel.onStartYearChanged(year.toString())
                    else viewModel.onEndYearChanged(year.toString())
                }
            })
        }.show()
    }

    /**
     * The request key and the two bundle keys form the contract with whichever screen listens for
     * a finished education edit.
     */
    companion object {
        const val EDUCATION_REQUEST_KEY = "EDUCATION_REQUEST_KEY"
        const val EDUCATION_KEY = "EDUCATION_KEY"
        const val EDIT_INDEX_KEY = "EDIT_INDEX_KEY"

        /** An expected end year may lie this far ahead. */
        private const val MAX_YEARS_AHEAD = 10
    }
}

/** The job being applied to, shown in the top bar during a wizard started from a job. */
@Composable
private fun ProfileEducationScreenJobContent(job: Job, painterResolver: PainterResolver) {
    // Only the job name is shown, as empty text when the name is null.
    Text(
        text = job.name.orEmpty(),
        color = Colors.textPrimary,
        style = DefaultTypography.paragraph,
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
    )
}

/**
 * Emits its fields without its own layout container, so they stack inside the caller's scrolling
 * Column. Every value comes from the state, and every change goes back through a callback.
 */
@Composable
private fun EducationForm(
    profileEducationState: ProfileEducationState,
    onStartYearChanged: (String) -> Unit,
    onStartYearClicked: () -> Unit,
    onEndYearChanged: (String) -> Unit,
    onEndYearClicked: () -> Unit,
    onDegreeSearchClick: () -> Unit,
    onMajorChanged: (String) -> Unit,
    onSchoolChanged: (String) -> Unit,
    onCurrentChanged: () -> Unit,
    onDescriptionChanged: (String) -> Unit,
    keyboardController: SoftwareKeyboardController?
) {
    // The school label doubles as the hint of the first field.
    val cdSchool = stringResource(R.string.parse_to_profile_education_school)

    // Education Fragment Title
    Text(
        text = stringResource(R.string.parse_to_profile_education_toolbar_create),
        color = Colors.textPrimary,
        style = DefaultTypography.mobilePageHeader
    )
    Spacer(Modifier.height(48.dp))

    DefaultTextField(
        state = profileEducationState.school,
        hint = cdSchool,
        onValueChange = onSchoolChanged
    )

    Spacer(Modifier.height(24.dp))

    // Disabled and given no onValueChange, so the degree cannot be typed here. A tap calls
    // onDegreeSearchClick, and the fragment hands the picked degree to onDegreeReceived.
    DefaultTextField(
        state = profileEducationState.degree,
        hint = stringResource(R.string.parse_to_profile_education_degree),
        placeholder = stringResource(R.string.parse_to_profile_education_degree_placeholder),
        onClick = onDegreeSearchClick,
        enabled = false
    )

    Spacer(Modifier.height(24.dp))

    DefaultTextField(
        state = profileEducationState.major,
        hint = stringResource(R.string.parse_to_profile_education_major),
        placeholder = stringResource(R.string.parse_to_profile_education_major_placeholder),
        onValueChange = onMajorChanged
    )

    Spacer(Modifier.height(24.dp))

    // Disabled like the degree field, so a tap on onStartYearClicked is the way to change the
    // year. The chosen year returns through onStartYearChanged from the dialog.
    DefaultTextField(
        state = profileEducationState.startDate,
        hint = stringResource(R.string.parse_to_profile_education_start_year),
        onValueChange = onStartYearChanged,
        onClick = onStartYearClicked,
        enabled = false,
        trailingIcon = { Icon(Icons.Default.DateRange, contentDescription = null) }
    )

    // While inProgress is set, the end field is replaced by a fixed in-progress label with no
    // callbacks. The stored endDate is then neither shown nor editable.
    if (profileEducationState.inProgress) {
        Spacer(Modifier.height(24.dp))

        DefaultTextField(
            state = PlainTextFieldState.Valid(stringResource(R.string.parse_to_profile_education_end_year_in_progress)),
            hint = stringResource(R.string.parse_to_profile_education_end_year),
            enabled = false,
            trailingIcon = { Icon(Icons.Default.DateRange, contentDescription = null) }
        )
    } else {
        Spacer(Modifier.height(24.dp))

        DefaultTextField(
            state = profileEducationState.endDate,
            hint = stringResource(R.string.parse_to_profile_education_end_year),
            onValueChange = onEndYearChanged,
            onClick = onEndYearClicked,
            enabled = false,
            trailingIcon = { Icon(Icons.Default.DateRange, contentDescription = null) }
        )
    }

    Spacer(Modifier.height(24.dp))

    // Currently in Progress Checkbox
    DefaultCheckbox(
        text = stringResource(R.string.parse_to_profile_education_currently_in_progress),
        checked = profileEducationState.inProgress,
        onCheckedChange = { onCurrentChanged() },
        modifier = Modifier.padding(start = 8.dp),
        isError = false,
        horizontalPadding = 0.dp
    )

    // The checkbox discards the new checked value; onCurrentChanged takes no argument and is
    // called on every toggle.
    Spacer(Modifier.height(24.dp))

    // Description Textarea
    val cdDescription = stringResource(R.string.parse_to_profile_education_description)
    val cdDescriptionPlaceholder =
        stringResource(R.string.parse_to_profile_education_description_placeholder)

    // Done is the IME action because the description is the last input on the form.
    val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
    // Remembered per keyboard controller, so the same actions object is reused across
    // recompositions. When the controller is null, Done does nothing.
    val keyboardActions = remember(keyboardController) {
        KeyboardActions(
            onDone = { keyboardController?.hide() },
        )
    }

    DefaultTextArea(
        state = profileEducationState.description,
        hint = cdDescription,
        placeholder = cdDescriptionPlaceholder,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        onValueChange = onDescriptionChanged
    )
}

/**
 * Renders the default empty state in light and dark themes.
 */
@PreviewLightDark
@Composable
private fun PreviewProfileEducationScreen() {
    ScreenForPreview()
}

@PreviewLightDark
@Composable
private fun PreviewProfileEducationScreenResumeFlow() {
    // Renders the parse-to-profile flow in preview mode at half progress, which fills the top bar
    // progress indicator.
    ScreenForPreview(
        state = ProfileEducationState(
            progressMode = ProgressMode.PARSE_TO_PROFILE,
            viewMode = ProfileViewMode.PREVIEW,
            progress = 0.5f,
        )
    )
}


/**
 * Stateless: everything shown comes from profileEducationState, and every interaction goes out
 * through a callback, so previews can drive it with no-op lambdas. The discard and remove modals
 * share onCloseModal, while the skip modal has its own cancel handler.
 */
@Composable
fun ProfileEducationScreen(
    profileEducationState: ProfileEducationState,
    painterResolver: PainterResolver,
    onSkipClick: () -> Unit,
    onSkipCanceled: () -> Unit,
    onSkipConfirmed: () -> Unit,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    onStartYearChanged: (String) -> Unit,
    onStartYearClicked: () -> Unit,
    onEndYearChanged: (String) -> Unit,
    onEndYearClicked: () -> Unit,
    onDegreeSearchClick: () -> Unit,
    onMajorChanged: (String) -> Unit,
    onSchoolChanged: (String) -> Unit,
    onCurrentChanged: () -> Unit,
    onDescriptionChanged: (String) -> Unit,
    onRemoveClick: () -> Unit,
    onSubmitClicked: (Boolean) -> Unit,
    onDiscardClick: () -> Unit,
    onRemoveConfirmed: () -> Unit,
    onCloseModal: () -> Unit,
) {
    // Read once here and passed down, so the description field's Done action can hide the
    // keyboard.
    val keyboardController = LocalSoftwareKeyboardController.current
    // One scroll state is shared by the top bar and the form column, so the top bar can respond to
    // how far the form has scrolled.
    val scrollState = rememberScrollState()
    val backgroundPrimary = Colors.backgroundPrimary

    // The modals are placed before the Scaffold and shown or hidden only by their state flags, so
    // several can be open at once if the state sets more than one flag.
    DiscardChangesModal(profileEducationState.showDiscardModal, onCloseModal, onDiscardClick)
    RemoveFromProfileModal(profileEducationState.showRemoveModal, onCloseModal, onRemoveConfirmed)
    SkipEntryModal(
        showModal = profileEducationState.showSkipModal,
        onDismiss = onSkipCanceled,
        onConfirm = onSkipConfirmed,
    )

    // The close icon appears only when isCloseable is set. The job line appears only when a job is
    // present.
    Scaffold(
        topBar = {
            EvergreenTopBar(
                startIcon = DrawableIcon.back(onBackClick),
                endIcon = if (profileEducationState.isCloseable) DrawableIcon.close(onCloseClick) else null,
                progress = profileEducationState.progress,
                scrollState = scrollState,
                content = {
                    profileEducationState.job?.let { job -> ProfileEducationScreenJobContent(job, painterResolver) }
                }
            )

        },
        containerColor = backgroundPrimary,
        content = { scaffoldPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Colors.backgroundPrimary)
                    .padding(scaffoldPadding)
                    .verticalScroll(scrollState)
                    .padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                EducationForm(
                    profileEducationState = profileEducationState,
                    onStartYearChanged = onStartYearChanged,
                    onStartYearClicked = onStartYearClicked,
                    onEndYearChanged = onEndYearChanged,
                    onEndYearClicked = onEndYearClicked,
                    onDegreeSearchClick = onDegreeSearchClick,
                    onMajorChanged = onMajorChanged,
                    onSchoolChanged = onSchoolChanged,
                    onCurrentChanged = onCurrentChanged,
                    onDescriptionChanged = onDescriptionChanged,
                    keyboardController = keyboardController,
                )

                // To push remove button to bottom
                Spacer(Modifier.weight(1f))

                // Keeps a fixed gap above the buttons even when the form fills the screen. When
                // showDeleteButton and isSkippable are both true, remove takes precedence over
                // skip for both the handler and the label. The save and add-another lambdas are
                // remembered per onSubmitClicked and pass false and true respectively.
                Spacer(Modifier.height(48.dp))

                // The destructive button removes an existing entry, or skips a parsed one; the
                // secondary button saves and opens a blank entry (add another).
                ProfileSubScreenCtaWidget(
                    showDestructiveButton = profileEducationState.showDeleteButton || profileEducationState.isSkippable,
                    onSave = remember(onSubmitClicked) { { onSubmitClicked(false) } },
                    showSavingProgressIndicator = profileEducationState.showSpinnerForSaving,
                    onDestruct = if (profileEducationState.showDeleteButton) onRemoveClick else onSkipClick,
                    showRemovingProgressIndicator = profileEducationState.showSpinnerForRemoving,
                    showSecondaryButton = profileEducationState.showAddAnother,
                    onSecondary = remember(onSubmitClicked) { { onSubmitClicked(true) } },
                    primaryButtonText = stringResource(profileEducationState.primaryButtonRes),
                    destructiveButtonText = if (profileEducationState.showDeleteButton) stringResource(R.string.remove_from_profile_action)
                    else stringResource(R.string.skip_entry_action),
                    secondaryButtonText = stringResource(R.string.profile_builder_add_another_education)
                )
            }
        }
    )
}

/**
 * Supplies no-op callbacks and a preview-only painter resolver. The state defaults to
 * ProfileEducationState() with no arguments.
 */
@Composable
private fun ScreenForPreview(
    state: ProfileEducationState = ProfileEducationState(),
) {
    // The application context is handed to the preview painter resolver rather than the
    // composition's own context.
    val context = LocalContext.current.applicationContext
    ProfileEducationScreen(
        profileEducationState = state,
        painterResolver = ComposePreviewUtil.getPreviewOnlyPainterResolver(context),
        onSkipClick = {},
        onSkipCanceled = {},
        onSkipConfirmed = {},
        onBackClick = {},
        onCloseClick = {},
        onStartYearChanged = {},
        onStartYearClicked = {},
        onEndYearChanged = {},
        onEndYearClicked = {},
        onDegreeSearchClick = {},
        onMajorChanged = {},
        onSchoolChanged = {},
        onCurrentChanged = {},
        onDescriptionChanged = {},
        onRemoveClick = {},
        onSubmitClicked = {},
        onDiscardClick = {},
        onRemoveConfirmed = {},
        onCloseModal = {},
    )
}
