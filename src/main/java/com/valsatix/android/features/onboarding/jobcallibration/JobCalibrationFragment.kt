/*
 * Hosts one onboarding step as a Fragment whose Compose content is picked from the view model's
 * state: a loading screen, a list of saved preferences to review, or a list of sample jobs the
 * user marks as a good fit. On each composition the fragment reads viewModel.uiState and passes
 * view model method references down as callbacks, so the screens keep only local UI state such as
 * scroll position. One-shot effects from uiEffectsFlow go to a shared handler that navigates and
 * then reports each one consumed. Results from two dialogs, matched by request key strings, are
 * routed back to the view model from onViewCreated.
 */
package com.valsatix.android.features.onboarding.jobcallibration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.valsatix.android.R
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ui.DefaultCheckbox
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.design.ui.FullScreenEvergreenProgressIndicator
import com.valsatix.android.design.ui.SecondaryButton
import com.valsatix.android.features.onboarding.OnboardingCtaSection
import com.valsatix.android.features.onboarding.OnboardingLoadingScreen
import com.valsatix.android.features.onboarding.OnboardingTitleSection
import com.valsatix.android.features.onboarding.OnboardingUiEffectUtil
import com.valsatix.android.pojos.onboarding.CalibrationJob
import com.valsatix.android.pojos.onboarding.Screen
import com.valsatix.android.utils.composetest.ComposePreviewUtil
import com.valsatix.android.utils.navigation.ext.listenForDialogResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects painterResolver into this fragment during attach, so it is ready before
 * onCreateView composes anything that reads it.
 */
@AndroidEntryPoint
class JobCalibrationFragment : Hilt_JobCalibrationFragment() {

    /**
     * Scoped to this fragment through viewModels(), so the same instance and its state outlive
     * configuration changes that recreate the view.
     */
    private val viewModel: JobCalibrationViewModel by viewModels()

    @Inject
    lateinit var painterResolver: PainterResolver

    /**
     * The view is a ComposeView built from requireContext(), so it may only be created while the
     * fragment is attached.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // System back goes to onBackClick whichever branch below is shown, including the
            // preferences review, whose own top bar uses onCloseClick instead.
            BackHandler { viewModel.onBackClick() }

            when {
                // Branch order sets priority: if showLoading and showPreferences are both true,
                // only the loading screen is drawn.
                viewModel.uiState.showLoading -> {
                    OnboardingLoadingScreen(
                        title = stringResource(R.string.onboarding_review_preferences_loading_title),
                    )
                }

                // The review screen shares the same uiState object as the job list and reads
                // preferences, progress and inProgress from it.
                viewModel.uiState.showPreferences -> {
                    ReviewPreferencesScreen(
                        state = viewModel.uiState,
                        onCloseClick = viewModel::onCloseClick,
                        onPreferenceClick = viewModel::onPreferenceClick,
                        onUpdateClick = viewModel::onUpdateClick,
                    )
                }

                else -> {
                    // The job list is the fallback whenever neither the loading flag nor the
                    // preferences flag is set.
                    JobCalibrationScreen(
                        state = viewModel.uiState,
                        painterResolver = painterResolver,
                        onCalibrationJobCheck = viewModel::onCalibrationJobCheck,
                        onShowMore = viewModel::onShowMore,
                        onCloseClick = viewModel::onCloseClick,
                        onBackClick = viewModel::onBackClick,
                        onNextClick = viewModel::onNextClick,
                    )
                }
            }

            // collectAsState turns the flow into Compose state, so every new emission recomposes
            // and the handler gets the latest value; onUiEffectConsumed lets it report back once
            // an effect has been acted on.
            OnboardingUiEffectUtil.OnboardingUiEffectsHandler(
                effects = viewModel.uiEffectsFlow.collectAsState().value,
                navController = findNavController(),
                onEffectConsumed = viewModel::onUiEffectConsumed,
            )
            DefaultUserMessagesHandler(viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered in onViewCreated against viewLifecycleOwner, so the listener ends with the
        // view; destinationId ties it to this fragment's back stack entry, and the request key
        // must match the string the dialog uses when it sets its result.
        findNavController().listenForDialogResult(
            destinationId = R.id.jobCalibrationFragment,
            viewLifecycleOwner = viewLifecycleOwner,
            requestKey = "PREFERENCES_EDIT_RESULT",
        ) {
            // A confirmed edit from the dialog is the only path into onEditPreferencesConfirmed in
            // this fragment.
            viewModel.onEditPreferencesConfirmed()
        }

        findNavController().listenForDialogResult(
            destinationId = R.id.jobCalibrationFragment,
            viewLifecycleOwner = viewLifecycleOwner,
            requestKey = "PREFERENCES_SKIP_RESULT",
        ) {
            // The skip dialog's result goes straight to onSkip, with no payload read from the
            // result.
            viewModel.onSkip()
        }
    }
}

/**
 * Draws one job card; index is the card's position in the shown list and is handed back on a
 * checkbox change, so the caller works out the new checked state from its selections. Optional
 * fields that are null are left out together with the spacing tied to them.
 */
@Composable
private fun CalibrationJobWidget(
    job: CalibrationJob,
    painterResolver: PainterResolver,
    onCalibrationJobCheck: (Int) -> Unit,
    checked: Boolean,
    index: Int
) {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The logo comes from the injected resolver rather than painterResource, so the source
        // behind getCompanyLogoWrapper decides how it is loaded; height is fixed at 40dp and Fit
        // keeps the aspect ratio.
        Image(
            painter = painterResolver.getPainter(job.getCompanyLogoWrapper()),
            contentDescription = null,
            modifier = Modifier.height(40.dp).align(Alignment.Start),
            contentScale = ContentScale.Fit
        )
        Spacer(Modifier.height(19.dp))
        // The 5dp gap sits inside the let, so a missing title also removes the space under it.
        job.title?.let { title ->
            Text(
                text = title,
                color = Colors.textPrimary,
                style = DefaultTypography.contentHeader
            )
            Spacer(Modifier.height(5.dp))
        }
        job.orgName?.let { orgName ->
            Text(
                text = orgName,
                color = Colors.textPrimary,
                style = DefaultTypography.paragraph
            )
            Spacer(Modifier.height(2.dp))
        }
        // formattedLocation needs a Context to become text, so it is resolved at composition
        // through LocalContext.
        job.formattedLocation?.let { formattedLocation ->
            Text(
                text = formattedLocation.get(LocalContext.current),
                color = Colors.textPrimary,
                style = DefaultTypography.paragraph
            )
        }
        // This 14dp gap is always drawn, even when title, organization and location are all null.
        Spacer(Modifier.height(14.dp))
        job.workplaceTypeResId?.let { resId ->
            Text(
                text = stringResource(resId),
                color = Colors.textPrimary,
                style = DefaultTypography.paragraph
            )
        }
        // Here the 3dp gap comes before the text, unlike the trailing gaps above, so it only
        // appears when a salary range exists.
        job.salaryRange?.let { salaryRange ->
            Spacer(Modifier.height(3.dp))
            Text(
                text = salaryRange.get(LocalContext.current),
                color = Colors.textPrimary,
                style = DefaultTypography.paragraph
            )
        }
        job.combinedBenefits?.let { combinedBenefits ->
            Spacer(Modifier.height(3.dp))
            Text(
                text = combinedBenefits,
                color = Colors.textPrimary,
                style = DefaultTypography.paragraph
            )
        }
        job.formattedEmploymentType?.let { jobType ->
            Spacer(Modifier.height(3.dp))
            Text(
                text = jobType,
                color = Colors.textPrimary,
                style = DefaultTypography.paragraph
            )
        }
        Spacer(Modifier.height(21.dp))
        // onCheckedChange ignores the Boolean it receives and passes only the index, so the box
        // shows whatever state.selections says after the view model reacts.
        DefaultCheckbox(
            text = stringResource(R.string.onboarding_job_calibration_looks_good),
            checked = checked,
            onCheckedChange = { onCalibrationJobCheck(index) },
            modifier = Modifier.testTag("onboarding_calibration_job_checkbox_tag")
        )
        Spacer(Modifier.height(48.dp))
    }
}

/**
 * Stateless job list screen: everything comes from state and every action goes out through the
 * lambdas.
 */
@Composable
internal fun JobCalibrationScreen(
    state: JobCalibrationState,
    painterResolver: PainterResolver,
    onCalibrationJobCheck: (selectedItem: Int) -> Unit,
    onShowMore: () -> Unit,
    onCloseClick: () -> Unit,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
) {
    // The same scroll state drives the Column and is given to the top bar, so the bar can react to
    // how far the list is scrolled.
    val scrollState = rememberScrollState()

    // Next is always enabled here, whether or not any job is checked.
    Scaffold(
        topBar = {
            EvergreenTopBar(
                endIcon = DrawableIcon.close(onClick = onCloseClick),
                scrollState = scrollState
            )
        },
        bottomBar = {
            OnboardingCtaSection(
                onBackClick = onBackClick,
                onNextClick = onNextClick,
                backVisible = true,
                progress = state.progress,
                showNextButtonProgress = state.showNextButtonProgress,
                nextEnabled = true
            )
        },
        containerColor = Colors.backgroundPrimary
    ) { padding ->
        Column(
            modifier = Modifier
                .testTag("onboarding_calibration_jobs_container_tag")
                .padding(padding)
                .verticalScroll(scrollState)
                .fillMaxSize()
                .background(Colors.backgroundPrimary)
        ) {
            OnboardingTitleSection(title = stringResource(R.string.onboarding_job_calibration_title))

            // take returns the whole list when shownJobCount is larger than it and throws for a
            // negative count; with 10 jobs and shownJobCount 5, cards 0 to 4 are drawn.
            val jobs = state.calibrationJobs.take(state.shownJobCount)
            // selections is read by the shown index, so it must hold at least as many entries as
            // the jobs shown, or the read at that index throws.
            jobs.forEachIndexed { index, job ->
                CalibrationJobWidget(
                    job = job,
                    painterResolver = painterResolver,
                    onCalibrationJobCheck = onCalibrationJobCheck,
                    checked = state.selections[index],
                    index = index
                )
            }

            // The load-more button depends only on the showMore flag, not on whether jobs beyond
            // shownJobCount remain.
            if (state.showMore) {
                val text = stringResource(R.string.action_load_more)
                SecondaryButton(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    onClick = onShowMore
                )
                Spacer(Modifier.height(24.dp))
            }
        }

        // Shown over the content while a request is running
        FullScreenEvergreenProgressIndicator(inProgress = state.inProgress)
    }
}

@PreviewLightDark
@Composable
private fun JobCalibrationScreenPreview() {
    // The arguments are positional, so their order has to follow CalibrationJob's constructor.
    val job = CalibrationJob(
        "Los Angeles",
        "California",
        "",
        "",
        "Apple",
        true,
        "",
        "Nurse Practicioner Physician Assistant",
        0f,
        0f,
        "$100k-115k / yr",
        "Full-time",
        mapOf(
            "medical" to 0,
            "dental" to 0,
            "vision" to 0,
            "401k" to 0,
            "life" to 0
        )
    )
    // Ten copies of the same job with five shown and showMore set draws a half-revealed list with
    // the Load more button and progress at 0.5.
    JobCalibrationScreen(
        state = JobCalibrationState(
            calibrationJobs = List(10) { job },
            selections = List(10) { false },
            shownJobCount = 5,
            showMore = true,
            progress = 0.5f
        ),
        painterResolver = ComposePreviewUtil.getPreviewOnlyPainterResolver(LocalContext.current.applicationContext),
        onCalibrationJobCheck = {},
        onShowMore = {},
        onCloseClick = {},
        onBackClick = {},
        onNextClick = {})
}

/**
 * One tappable preference row; a tap sends the preference's screen so the caller can open that
 * step.
 */
@Composable
private fun PreferenceItem(
    preference: OnboardingPreference,
    onPreferenceClick: (Screen) -> Unit
) {
    // Remembered so the same interaction source survives recomposition and the ripple keeps
    // tracking presses.
    val interactionSource = remember { MutableInteractionSource() }
    // clickable sits on the outer Box, so the whole row, padding included, takes taps and shows
    // the gray ripple.
    Box(
        modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = ripple(color = Colors.borderInteractiveGray),
            onClick = { onPreferenceClick(preference.screen) }
        ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the text column all width left after the chevron, keeping the
            // chevron at the end even with long text.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(preference.titleResId),
                    color = Colors.textPrimary,
                    style = DefaultTypography.contentHeader
                )
                // The text and its color both come from the preference model rather than from
                // fixed values here.
                Text(
                    text = preference.shownDescription.get(LocalContext.current),
                    color = preference.descriptionColor,
                    style = DefaultTypography.paragraph
                )
            }
            Image(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null
            )
        }
    }
}

/**
 * Stateless review screen listing state.preferences; each row opens its step and the bottom button
 * calls onUpdateClick.
 */
@Composable
internal fun ReviewPreferencesScreen(
    state: JobCalibrationState,
    onCloseClick: () -> Unit,
    onPreferenceClick: (Screen) -> Unit,
    onUpdateClick: () -> Unit,
) {
    val scrollState = rememberScrollState()

    // The top bar's back arrow is wired to onCloseClick, and the bottom bar shows the update label
    // in place of the default next text.
    Scaffold(
        topBar = {
            EvergreenTopBar(
                startIcon = DrawableIcon.back(onClick = onCloseClick),
                scrollState = scrollState
            )
        },
        bottomBar = {
            OnboardingCtaSection(
                onNextClick = onUpdateClick,
                nextResId = R.string.onboarding_review_preferences_update,
                progress = state.progress,
                nextEnabled = true,
                backVisible = true
            )
        },
        containerColor = Colors.backgroundPrimary
    ) { padding ->
        Spacer(Modifier.height(24.dp))
        Column(
            modifier = Modifier
                .testTag("onboarding_preferences_container_tag")
                .padding(padding)
                .verticalScroll(scrollState)
                .fillMaxSize()
                .background(Colors.backgroundPrimary)
        ) {
            Text(
                text = stringResource(R.string.onboarding_review_preferences_title),
                modifier = Modifier.padding(horizontal = 24.dp),
                color = Colors.textPrimary,
                style = DefaultTypography.mobilePageHeader
            )
            // Gap between the page title and the first preference row.
            Spacer(Modifier.height(48.dp))

            // Rows appear in list order, and each one, the last included, is followed by a 24dp
            // gap.
            state.preferences.forEach { preference ->
                PreferenceItem(
                    preference = preference,
                    onPreferenceClick = onPreferenceClick
                )
                Spacer(Modifier.height(24.dp))
            }
        }

        // Shown over the content while a request is running
        FullScreenEvergreenProgressIndicator(inProgress = state.inProgress)
    }
}

@Preview
@Composable
private fun ReviewPreferencesScreenPreview() {
    // Mixes entries that have a description with ones whose description is null, so both kinds of
    // row show in the preview.
    ReviewPreferencesScreen(
        state = JobCalibrationState(
            preferences = listOf(
                OnboardingPreference(
                    screen = Screen.JOB_TITLE,
                    titleResId = R.string.onboarding_review_preferences_job_title,
                    description = StringWrapper.Plain("Nurse Practicioner Physician Assistant"),
                    hintResId = R.string.onboarding_review_preferences_add_job_title
                ),
                OnboardingPreference(
                    screen = Screen.WORKPLACE_SELECTION,
                    titleResId = R.string.onboarding_review_preferences_workplace_type,
                    description = StringWrapper.Plain("In-person, Hybrid"),
                    hintResId = R.string.onboarding_review_preferences_add_workplace_type
                ),
                OnboardingPreference(
                    screen = Screen.LOCATION_QUESTION_REMOTE,
                    titleResId = R.string.onboarding_review_preferences_location,
                    description = null,
                    hintResId = R.string.onboarding_review_preferences_add_location
                ),
                OnboardingPreference(
                    screen = Screen.PAY_EXPECTATION,
                    titleResId = R.string.onboarding_review_preferences_pay,
                    description = null,
                    hintResId = R.string.onboarding_review_preferences_add_pay
                ),
                OnboardingPreference(
                    screen = Screen.SKILLS_QUESTION,
                    titleResId = R.string.onboarding_review_preferences_skills,
                    description = StringWrapper.Plain("Communication, Administrative, Detail Oriented"),
                    hintResId = R.string.onboarding_review_preferences_add_skills
                )
            )
        ),
        onCloseClick = {},
        onPreferenceClick = {},
        onUpdateClick = {}
    )
}
