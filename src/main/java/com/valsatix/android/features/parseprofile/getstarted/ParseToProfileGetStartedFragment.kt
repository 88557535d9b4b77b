/*
 * Shows the first step of turning a parsed document into profile entries as a Compose screen, and
 * hosts that screen in a Hilt fragment. The fragment reads its UI state from the view model and
 * passes every button click and system back press to view model methods, so the screen itself
 * keeps no state. Navigation goes the other way: the view model publishes a list of one-shot
 * effects. The fragment turns each effect into a back-stack pop or a navigate call to the
 * experience, education, skills or review destination, then reports that effect consumed. Two
 * modals sit above the scaffold, and flags in the state decide whether they are shown.
 */
package com.valsatix.android.features.parseprofile.getstarted

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valsatix.android.features.profile.ProfileViewMode
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valsatix.android.R
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ui.PrimaryButton
import com.valsatix.android.features.parseprofile.ParseToProfileExitModal
import com.valsatix.android.features.parseprofile.ParseToProfileOverwriteModal
import com.valsatix.android.features.parseprofile.review.ParseToProfileJobWidget
import com.valsatix.android.pojos.jobcards.sampleUiJobCard
import com.valsatix.android.utils.composetest.ComposePreviewUtil

/**
 * Stateless screen: all data comes from state and every action leaves through a callback, so the
 * preview can drive it with empty lambdas.
 */
@Composable
fun GetStartedScreen(
    state: ParseToProfileGetStartedState,
    painterResolver: PainterResolver,
    onBackClick: () -> Unit,
    onOverwriteClick: () -> Unit,
    onOverwriteCancelClick: () -> Unit,
    onExitClick: () -> Unit,
    onGetStartedClick: () -> Unit,
) {
    // The modals are composed before the Scaffold and always get called; the showExitModal and
    // showOverwriteModal flags decide visibility. The exit modal's back action reuses onBackClick,
    // the same callback as the close icon.
    ParseToProfileExitModal(state.showExitModal, onBackClick = onBackClick, onExitClick = onExitClick)
    ParseToProfileOverwriteModal(state.showOverwriteModal, onLeaveClick = onOverwriteCancelClick, onOverwriteClick = onOverwriteClick)

    // One scroll state is shared by the top bar and the body column, so the top bar gets the same
    // scroll position the content uses.
    val scrollState = rememberScrollState()

    Scaffold(
        topBar = {
            EvergreenTopBar(
                startIcon = DrawableIcon.close(onBackClick),
                progress = state.progress,
                scrollState = scrollState,
                // The job widget is only shown when a job is present
                content = { state.job?.let { ParseToProfileJobWidget(it, painterResolver) } },
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier.padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The button sits in bottomBar rather than the scrolling column, so it stays on
                // screen however long the body text is.
                PrimaryButton(
                    text = stringResource(R.string.parse_to_profile_get_started_button),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onGetStartedClick
                )
            }
        },
        containerColor = Colors.backgroundPrimary
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is fixed text; only the subtitle below depends on state.
            Text(
                text = stringResource(R.string.parse_to_profile_get_started_title),
                color = Colors.textPrimary,
                style = DefaultTypography.mobilePageHeader,
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The subtitle is held as a value that needs a Context to turn into a string, so it is
            // resolved here from the composition's current Context.
            Text(
                text = state.subtitle.get(LocalContext.current),
                color = Colors.textPrimary,
                style = DefaultTypography.paragraph,
            )

            // This branch picks the body content: with a job present an illustration is shown, and
            // with no job three paragraphs of general explanation are shown instead.
            if (state.job != null) {
                // The 72dp vertical padding sets the space above and below the illustration inside
                // the scroll area.
                Image(
                    painterResource(R.drawable.ic_resume_options),
                    contentDescription = stringResource(R.string.resume_options_image_description),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(vertical = 72.dp)
                        .align(Alignment.CenterHorizontally)
                )
            } else {
                // 48dp separates the subtitle from the explanation block; the 12dp spacers below
                // separate its three paragraphs.
                Spacer(modifier = Modifier.height(48.dp))

                Text(
                    text = stringResource(R.string.parse_to_profile_get_started_general_description_one),
                    color = Colors.textPrimary,
                    style = DefaultTypography.contentHeader,
                )

                Spacer(modifier = Modifier.height(12.dp))

                Text(
                    text = stringResource(R.string.parse_to_profile_get_started_general_description_two),
                    color = Colors.textPrimary,
                    style = DefaultTypography.paragraph,
                )

                Spacer(modifier = Modifier.height(12.dp))

                Text(
                    text = stringResource(R.string.parse_to_profile_get_started_general_description_three),
                    color = Colors.textPrimary,
                    style = DefaultTypography.paragraph,
                )
            }
        }
    }
}

/**
 * The preview passes a sample job, so it renders the job widget in the top bar and the
 * illustration branch; every other state field keeps its default.
 */
@Preview
@Composable
private fun GetStartedScreenPreview() {
    GetStartedScreen(
        state = ParseToProfileGetStartedState(
            job = sampleUiJobCard.job
        ),
        ComposePreviewUtil.getPreviewOnlyPainterResolver(LocalContext.current),
        onBackClick = {},
        onOverwriteClick = {},
        onOverwriteCancelClick = {},
        onExitClick = {},
        onGetStartedClick = {}
    )
}

/**
 * Owns no screen logic: it wires the injected PainterResolver and the view model into
 * GetStartedScreen and carries out navigation effects.
 */
@AndroidEntryPoint
class ParseToProfileGetStartedFragment : Hilt_ParseToProfileGetStartedFragment() {

    @Inject
    lateinit var painterResolver: PainterResolver

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * along with the fragment.
     */
    private val viewModel: ParseToProfileGetStartedViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // System back and the close icon both call onBackPressed, so either way of leaving
                // takes the same path through the view model.
                BackHandler(onBack = viewModel::onBackPressed)
                GetStartedScreen(
                    state = viewModel.getUiState(),
                    painterResolver = painterResolver,
                    onBackClick = viewModel::onBackPressed,
                    onOverwriteClick = viewModel::onOverwriteClick,
                    onOverwriteCancelClick = viewModel::onOverwriteCancelClick,
                    onExitClick = viewModel::onExitClick,
                    onGetStartedClick = viewModel::onGetStartedClicked,
                )
                // The latest emitted list of effects is read as Compose state; a new list triggers
                // recomposition and a new key for the LaunchedEffect below.
                val effects = viewModel.uiEffectsFlow.collectAsState().value
                // Keyed on the list, so the block restarts whenever a different list arrives and
                // is cancelled if the composition leaves.
                LaunchedEffect(effects) {
                    // Effects are handled in list order, and the NavController is looked up again
                    // for each effect.
                    effects.forEach { effect ->
                        val navController = findNavController()
                        when (effect) {
                            // GoBack pops this destination off the back stack instead of
                            // navigating to a new one.
                            ParseToProfileGetStartedUiEffect.GoBack -> navController.popBackStack()
                            // The experience and education editors open in
                            // ProfileViewMode.PREVIEW.
                            ParseToProfileGetStartedUiEffect.OpenExperienceEditor -> navController.navigate(
                                ParseToProfileGetStartedFragmentDirections.actionParseToProfileGetStartedFragmentToExperienceFragment(ProfileViewMode.PREVIEW)
                            )
                            ParseToProfileGetStartedUiEffect.OpenEducationEditor -> navController.navigate(
                                ParseToProfileGetStartedFragmentDirections.actionParseToProfileGetStartedFragmentToEducationFragment(ProfileViewMode.PREVIEW)
                            )
                            // The skills direction takes an extra boolean argument, passed here as
                            // true; the other editor directions take only the view mode.
                            ParseToProfileGetStartedUiEffect.OpenSkillsEditor -> navController.navigate(
                                ParseToProfileGetStartedFragmentDirections.actionParseToProfileGetStartedFragmentToSkillsFragment(ProfileViewMode.PREVIEW, true)
                            )
                            // The review destination takes no arguments.
                            ParseToProfileGetStartedUiEffect.OpenReview -> navController.navigate(
                                ParseToProfileGetStartedFragmentDirections.actionParseToProfileGetStartedFragmentToProfileReviewFragment()
                            )
                        }
                        // Each effect is reported consumed only after its navigation call has run,
                        // one call per effect.
                        viewModel.onUiEffectConsumed(effect)
                    }
                }
            }
        }
}
