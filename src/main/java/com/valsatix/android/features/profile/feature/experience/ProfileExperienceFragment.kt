/*
 * Renders a form for one work-experience entry in Compose and hosts it in a Hilt fragment that
 * forwards every user event to ProfileExperienceViewModel. The fragment reads
 * viewModel.getUiState() on each composition and passes it down to ProfileExperienceScreen, which
 * draws the modals, the top bar, the form and the action buttons purely from that state. One-shot
 * effects come from uiEffectsFlow as a list. UiEffectsHandler runs only the head of that list,
 * then reports it consumed so the next one can surface. Date fields are filled through a
 * MonthYearDialog whose choice goes back into the same view model handlers, and finished edits
 * return to the previous screen as a fragment result under the companion keys.
 */
package com.valsatix.android.features.profile.feature.experience

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.features.resumebuilder.dialog.MonthYearDialog
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.YearMonthModel
import com.valsatix.android.utils.navigation.ext.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.joda.time.LocalDate
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valsatix.android.R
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
import com.valsatix.android.features.profile.ProfileViewMode
import com.valsatix.android.features.profile.RemoveFromProfileModal
import com.valsatix.android.features.profile.feature.ProfileSubScreenCtaWidget
import com.valsatix.android.utils.composetest.ComposePreviewUtil

/**
 * Stateless field layout: each value comes from profileExperienceState and each edit goes out
 * through a callback. It has no container of its own, so its children stack vertically only
 * because ProfileExperienceScreen calls it inside a Column.
 */
@Composable
private fun ExperienceForm(
    profileExperienceState: ProfileExperienceState,
    onStartYearChanged: (String) -> Unit,
    onStartYearClicked: () -> Unit,
    onEndYearChanged: (String) -> Unit,
    onEndYearClicked: () -> Unit,
    onDescriptionChanged: (String) -> Unit,
    onTitleChanged: (String) -> Unit,
    onCompanyChanged: (String) -> Unit,
    onCurrentWorkChanged: () -> Unit,
    keyboardController: SoftwareKeyboardController?,
) {
    // Header
    Text(
        text = stringResource(R.string.parse_to_profile_experience_toolbar_create),
        color = Colors.textPrimary,
        style = DefaultTypography.mobilePageHeader,
    )

    Spacer(Modifier.height(48.dp))

    // Title
    DefaultTextField(
        state = profileExperienceState.title,
        onValueChange = onTitleChanged,
        hint = stringResource(R.string.parse_to_profile_experience_title),
        placeholder = stringResource(R.string.parse_to_profile_experience_title_placeholder)
    )

    Spacer(Modifier.height(24.dp))

    // Company
    DefaultTextField(
        state = profileExperienceState.company,
        onValueChange = onCompanyChanged,
        hint = stringResource(R.string.parse_to_profile_experience_company),
    )

    // The start date field below is disabled for typing and has an onClick. The fragment wires
    // that click to onStartDateClicked, and its value is filled through the date dialog flow
    // rather than the keyboard.
    Spacer(Modifier.height(24.dp))

    // Year start
    DefaultTextField(
        state = profileExperienceState.startDate,
        onValueChange = onStartYearChanged,
        enabled = false,
        trailingIcon = { },
        hint = stringResource(R.string.parse_to_profile_experience_start_date),
        onClick = onStartYearClicked,
    )

    // When inProgress is true, the end date field is swapped for a disabled field with fixed
    // in-progress text and no change or click handler, so no end date can be picked. The endDate
    // state is neither shown nor cleared here; it stays as it was until inProgress turns false
    // again.
    if (profileExperienceState.inProgress) {
        Spacer(Modifier.height(24.dp))

        // In progress
        val inProgressString = stringResource(R.string.parse_to_profile_experience_end_date_in_progress)

        DefaultTextField(
            state = PlainTextFieldState.Valid(text = inProgressString),
            enabled = false,
            trailingIcon = { },
            hint = stringResource(R.string.parse_to_profile_experience_end_date),
        )
    } else {
        Spacer(Modifier.height(24.dp))

        // Year end
        DefaultTextField(
            state = profileExperienceState.endDate,
            onValueChange = onEndYearChanged,
            enabled = false,
            trailingIcon = { },
            hint = stringResource(R.string.parse_to_profile_experience_end_date),
            onClick = onEndYearClicked,
        )
    }

    // The checkbox's new checked value is dropped because onCurrentWorkChanged takes no argument.
    // Flipping inProgress is left to the receiver, and the box shows whatever inProgress holds in
    // the next state.
    Spacer(Modifier.height(24.dp))

    // Checkbox: Currently work here
    DefaultCheckbox(
        text = stringResource(R.string.parse_to_profile_experience_currently_work),
        checked = profileExperienceState.inProgress,
        onCheckedChange = { onCurrentWorkChanged() },
        modifier = Modifier.padding(start = 8.dp),
        fillWidth = false,
        horizontalPadding = 0.dp,
    )

    // The Done IME action hides the soft keyboard. The lambda is remembered with
    // keyboardController as its key, so it is rebuilt only when the controller changes, and a null
    // controller turns it into a no-op.
    Spacer(Modifier.height(24.dp))

    // Description
    DefaultTextArea(
        state = profileExperienceState.description,
        onValueChange = onDescriptionChanged,
        hint = stringResource(R.string.parse_to_profile_experience_description),
        placeholder = stringResource(R.string.parse_to_profile_experience_description_placeholder),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(
            onDone = remember<KeyboardActionScope.() -> Unit>(keyboardController) { { keyboardController?.hide() } }
        ),
    )
}

/**
 * Full screen built only from state and callbacks. All three modals are composed on every pass and
 * decide for themselves whether to show from their show flags. Dismissing the discard or remove
 * modal goes to onCloseModal, while the skip modal has its own cancel callback.
 */
@Composable
internal fun ProfileExperienceScreen(
    profileExperienceState: ProfileExperienceState,
    painterResolver: PainterResolver,

    // Navigation listener
    onSkipClick: () -> Unit,
    onSkipCanceled: () -> Unit,
    onSkipConfirmed: () -> Unit,
    onBackPressed: () -> Unit,
    onCloseClick: () -> Unit,

    // Field change listeners
    onStartYearChanged: (String) -> Unit,
    onStartYearClicked: () -> Unit,
    onEndYearChanged: (String) -> Unit,
    onEndYearClicked: () -> Unit,
    onDescriptionChanged: (String) -> Unit,
    onTitleChanged: (String) -> Unit,
    onCompanyChanged: (String) -> Unit,
    onCurrentWorkChanged: () -> Unit,
    onRemoveClick: () -> Unit,
    onSubmitClicked: (Boolean) -> Unit,

    // Modals listeners
    onDiscardClick: () -> Unit,
    onRemoveConfirmed: () -> Unit,
    onCloseModal: () -> Unit,
) {
    // Modals
    DiscardChangesModal(
        showModal = profileExperienceState.showDiscardModal,
        onDismissRequest = onCloseModal,
        onDiscardClick = onDiscardClick,
    )
    RemoveFromProfileModal(
        showModal = profileExperienceState.showRemoveModal,
        onDismissRequest = onCloseModal,
        onRemoveClick = onRemoveConfirmed,
    )
    SkipEntryModal(
        showModal = profileExperienceState.showSkipModal,
        onDismiss = onSkipCanceled,
        onConfirm = onSkipConfirmed,
    )

    // Misc
    val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current
    // One scroll state is shared by the top bar and the Column's verticalScroll, so the top bar
    // sees the same scroll position as the content.
    val scrollState = rememberScrollState()

    // The close icon appears only when isCloseable, and the bar content appears only when state
    // holds a non-null job. Inside the Scaffold body, BackHandler sends the system back gesture to
    // the same onBackPressed as the back icon.
    Scaffold(
        containerColor = Colors.backgroundPrimary,
        topBar = {
            EvergreenTopBar(
                startIcon = DrawableIcon.back(onBackPressed),
                endIcon = if (profileExperienceState.isCloseable) DrawableIcon.close(onCloseClick) else null,
                progress = profileExperienceState.progress,
                scrollState = scrollState,
                content = {
                    profileExperienceState.job?.let { job ->
                        profileExperienceTopBarContent(
                            job = job,
                            painterResolver = painterResolver,
                        )
                    }
                },
            )
        }
    ) { paddingValues ->
        BackHandler(onBack = remember(onBackPressed) { { onBackPressed() } })

        // Modifier order matters here. The Scaffold padding is applied outside verticalScroll, so
        // content cannot scroll under the top bar. The 24dp padding comes after the scroll, so it
        // scrolls along with the form.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxSize()
                .background(color = Colors.backgroundPrimary)
                .padding(paddingValues)
                .verticalScroll(scrollState)
                .padding(24.dp)
        ) {
            ExperienceForm(
                profileExperienceState = profileExperienceState,
                onStartYearChanged = onStartYearChanged,
                onStartYearClicked = onStartYearClicked,
                onEndYearChanged = onEndYearChanged,
                onEndYearClicked = onEndYearClicked,
                onDescriptionChanged = onDescriptionChanged,
                onTitleChanged = onTitleChanged,
                onCompanyChanged = onCompanyChanged,
                onCurrentWorkChanged = onCurrentWorkChanged,
                keyboardController = keyboardController,
            )

            Spacer(modifier = Modifier.weight(1f))
            // A fixed 48dp gap always separates the last field from the action buttons, whatever
            // space the weighted spacer above takes.
            Spacer(modifier = Modifier.height(48.dp))

            // One destructive button serves two actions, and delete wins. If showDeleteButton is
            // true, it reads remove_from_profile_action and calls onRemoveClick. Otherwise it
            // appears only when isSkippable, reads skip_entry_action and calls onSkipClick. For
            // example, showDeleteButton false with isSkippable true gives a skip button. Save
            // calls onSubmitClicked(false), and the optional secondary button, shown when
            // showAddAnother, calls onSubmitClicked(true).
            ProfileSubScreenCtaWidget(
                showDestructiveButton = profileExperienceState.showDeleteButton || profileExperienceState.isSkippable,
                onSave = remember(onSubmitClicked) { { onSubmitClicked(false) } },
                showSavingProgressIndicator = profileExperienceState.showSpinnerForSaving,
                onDestruct = if (profileExperienceState.showDeleteButton) onRemoveClick else onSkipClick,
                showRemovingProgressIndicator = profileExperienceState.showSpinnerForRemoving,
                showSecondaryButton = profileExperienceState.showAddAnother,
                onSecondary = remember(onSubmitClicked) { { onSubmitClicked(true) } },
                primaryButtonText = stringResource(profileExperienceState.primaryButtonRes),
                destructiveButtonText = if (profileExperienceState.showDeleteButton) {
                    stringResource(R.string.remove_from_profile_action)
                } else {
                    stringResource(R.string.skip_entry_action)
                },
            )
        }
    }
}

/**
 * Preview using the default ProfileExperienceState.
 */
@Preview
@Composable
private fun PreviewProfileExperienceScreen() {
    ScreenForPreview()
}

/**
 * Preview in PARSE_TO_PROFILE progress mode with PREVIEW view mode and the progress bar at a
 * quarter.
 */
@Preview
@Composable
private fun PreviewProfileExperienceScreenResumeFlow() {
    val state = ProfileExperienceState(
        progressMode = ProgressMode.PARSE_TO_PROFILE,
        viewMode = ProfileViewMode.PREVIEW,
        progress = .25f,
    )

    ScreenForPreview(state)
}

/**
 * Wraps the screen for previews, with every callback a no-op and a painter resolver from the
 * preview utility built on the application context.
 */
@Composable
private fun ScreenForPreview(
    state: ProfileExperienceState = ProfileExperienceState(),
) {
    ProfileExperienceScreen(
        profileExperienceState = state,
        painterResolver = ComposePreviewUtil.getPreviewOnlyPainterResolver(LocalContext.current.applicationContext),
        onSkipClick = {},
        onSkipCanceled = {},
        onSkipConfirmed = {},
        onBackPressed = {},
        onCloseClick = {},
        onStartYearChanged = {},
        onStartYearClicked = {},
        onEndYearChanged = {},
        onEndYearClicked = {},
        onDescriptionChanged = {},
        onTitleChanged = {},
        onCompanyChanged = {},
        onCurrentWorkChanged = {},
        onRemoveClick = {},
        onSubmitClicked = {},
        onDiscardClick = {},
        onRemoveConfirmed = {},
        onCloseModal = {},
    )
}

/**
 * Hilt injects painterResolver before the view is created. The view model is scoped to this
 * fragment through viewModels().
 */
@AndroidEntryPoint
class ProfileExperienceFragment : Hilt_ProfileExperienceFragment() {
    private val viewModel: ProfileExperienceViewModel by viewModels()

    @Inject
    lateinit var painterResolver: PainterResolver

    /**
     * The view is a ComposeView that composes three things in one content block: the screen fed
     * from the view model, the effect handler, and the shared user-message handler.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                ProfileExperienceScreen(
                    profileExperienceState = viewModel.getUiState(),
                    painterResolver = painterResolver,
                    onSkipClick = viewModel::onSkipClick,
                    onSkipCanceled = viewModel::onSkipCanceled,
                    onSkipConfirmed = viewModel::onSkipConfirmed,
                    onBackPressed = viewModel::onBackPressed,
                    onCloseClick = viewModel::onCloseClick,
                    onStartYearChanged = viewModel::onStartDateChanged,
                    onStartYearClicked = viewModel::onStartDateClicked,
                    onEndYearChanged = viewModel::onEndDateChanged,
                    onEndYearClicked = viewModel::onEndDateClicked,
                    onDescriptionChanged = viewModel::onDescriptionChanged,
                    onTitleChanged = viewModel::onTitleChanged,
                    onCompanyChanged = viewModel::onCompanyChanged,
                    onCurrentWorkChanged = viewModel::onCurrentWorkChanged,
                    onRemoveClick = viewModel::onRemoveClick,
                    onSubmitClicked = viewModel::onSubmitClicked,
                    onDiscardClick = viewModel::onDiscardClick,
                    onRemoveConfirmed = viewModel::onRemoveConfirmed,
                    onCloseModal = viewModel::onCloseModal,
                )
                // The whole pending effect list is collected as state, so any change to the list
                // recomposes and re-evaluates which effect is at its head.
                val uiEffects: List<ProfileExperienceUiEffect> by viewModel.uiEffectsFlow.collectAsState()
                UiEffectsHandler(uiEffects, findNavController())
                DefaultUserMessagesHandler(viewModel)
            }
        }

    /**
     * Effects are handled one at a time, oldest first. The LaunchedEffect is keyed on the head
     * effect, so it runs once per distinct head and is cancelled and relaunched when the head
     * changes. An empty list launches nothing. An effect that stays at the head, or an equal one
     * that replaces it, does not run again.
     */
    @Composable
    private fun UiEffectsHandler(effects: List<ProfileExperienceUiEffect>, navController: NavController) {
        effects.firstOrNull()?.let { effect ->
            LaunchedEffect(effect) {
                // Editor effects navigate in PREVIEW mode and pass the entry index; the skills
                // editor gets false as its second argument. OpenExperienceEditor navigates to this
                // same fragment. Both exit effects lead to the profile fragment.
                when (effect) {
                    is ProfileExperienceUiEffect.ShowDateDialog -> showDateDialog(effect)
                    is ProfileExperienceUiEffect.OpenExperienceEditor -> navController.safeNavigate(
                        ProfileExperienceFragmentDirections.actionExperienceFragmentSelf(ProfileViewMode.PREVIEW, effect.index)
                    )
                    is ProfileExperienceUiEffect.OpenEducationEditor -> navController.safeNavigate(
                        ProfileExperienceFragmentDirections.actionExperienceFragmentToEducationFragment(ProfileViewMode.PREVIEW, effect.index)
                    )
                    is ProfileExperienceUiEffect.OpenSkillsEditor -> navController.safeNavigate(
                        ProfileExperienceFragmentDirections.actionExperienceFragmentToSkillsFragment(ProfileViewMode.PREVIEW, false)
                    )
                    is ProfileExperienceUiEffect.OpenReview -> navController.safeNavigate(
                        ProfileExperienceFragmentDirections.actionExperienceFragmentToProfileReviewFragment()
                    )
                    is ProfileExperienceUiEffect.ExitParseToProfile,
                    is ProfileExperienceUiEffect.ExitProfileBuilder -> navController.safeNavigate(
                        ProfileExperienceFragmentDirections.actionExperienceFragmentToProfileFragment()
                    )
                    is ProfileExperienceUiEffect.FinishWithResult -> {
                        // The result is set before popping, so a listener on
                        // EXPERIENCE_REQUEST_KEY at the previous destination receives editedJob
                        // and editIndex in the bundle.
                        setFragmentResult(
                            EXPERIENCE_REQUEST_KEY,
                            bundleOf(EXPERIENCE_KEY to effect.editedJob, EDIT_INDEX_KEY to effect.editIndex),
                        )
                        navController.popBackStack()
                    }
                    is ProfileExperienceUiEffect.DialogEffect -> AlertDialog.Builder(requireContext())
                        .setTitle(effect.title.get(requireContext()))
                        .setMessage(effect.message.get(requireContext()))
                        .setPositiveButton(effect.confirm.get(requireContext())) { _, _ -> effect.onConfirm() }
                        .setNegativeButton(effect.dismiss.get(requireContext())) { _, _ -> effect.onDismiss() }
                        .show()
                    is ProfileExperienceUiEffect.Finish -> navController.popBackStack()
                }
                // Consuming the effect removes it from the list and lets the next one become the
                // head. Without this step the same head would stay put and no later effect would
                // run. A DialogEffect is consumed as soon as show() returns, while the dialog is
                // still open; its onConfirm or onDismiss runs later from the button click.
                viewModel.onUiEffectConsumed(effect)
            }
        }
    }

    /** A month and year up to this year; the choice is shown in the field as the client format. */
    private fun showDateDialog(effect: ProfileExperienceUiEffect.ShowDateDialog) {
        // If the activity is finishing, no dialog is shown and the date stays unchanged, yet the
        // caller still consumes the effect.
        if (requireActivity().isFinishing) return
        // The dialog's upper year is the current year, taken from Joda's LocalDate.now().
        MonthYearDialog.Builder(requireContext(), LocalDate.now().year).apply {
            // The dialog is preset only when the stored date has a month and a year and that year
            // is not past maxYear; otherwise it opens at its own default. The dialog's months
            // count from zero, so a stored month of 3 is passed as 2.
            if (effect.date.isMonthYear() && effect.date.year <= maxYear) {
                month(effect.date.month - 1)
                year(effect.date.year)
            }
            onDateSetListener(object : MonthYearDialog.OnDateSetListener {
                override fun onDateSet(dialog: MonthYearDialog, year: Int, monthOfYear: Int) {
                    // The reverse shift applies on the way back: a picked monthOfYear of 2 becomes
                    // month 3 before it is formatted.
                    val text = YearMonthModel(monthOfYear + 1, year).clientFormat()
                    // isStartDate picks which field receives the text. Both targets are the same
                    // view model handlers the form's change callbacks use.
                    if (effect.isStartDate) viewModel.onStartDateChanged(text) else viewModel.onEndDateChanged(text)
                }
            })
        }.show()
    }

    /**
     * Keys for the fragment result set on FinishWithResult. The listener must use
     * EXPERIENCE_REQUEST_KEY, then read the edited Job under EXPERIENCE_KEY and its index under
     * EDIT_INDEX_KEY.
     */
    companion object {
        const val EXPERIENCE_REQUEST_KEY = "EXPERIENCE_REQUEST_KEY"
        const val EXPERIENCE_KEY = "EXPERIENCE_KEY"
        const val EDIT_INDEX_KEY = "EDIT_INDEX_KEY"
    }
}

/** The job being applied to, shown in the top bar during a wizard started from a job. */
@Composable
private fun profileExperienceTopBarContent(job: Job, painterResolver: PainterResolver) {
    // A null job name is shown as empty text, so the top bar keeps its padded row even without a
    // name.
    Text(
        text = job.name.orEmpty(),
        color = Colors.textPrimary,
        style = DefaultTypography.paragraph,
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
    )
}
