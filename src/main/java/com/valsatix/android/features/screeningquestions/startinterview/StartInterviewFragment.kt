/*
 * Shows the screen that opens a set of screening questions and passes its events to a view model.
 * StartInterviewFragment hosts StartInterviewScreen in a ComposeView, gives it the view model's
 * uiState and binds every callback to a view model method. The screen draws a top bar with the
 * optional job widget and progress. Below it, depending on the description's Lce state, it shows
 * the intro text with two buttons, an error screen with retry, or a full-screen spinner.
 * Navigation runs the other way: the fragment reads a list of effects from the view model,
 * navigates or pops for each one, then reports it consumed.
 */
package com.valsatix.android.features.screeningquestions.startinterview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.valsatix.android.R
import com.valsatix.android.core.Lce
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ui.PrimaryButton
import com.valsatix.android.design.ui.SecondaryButton
import com.valsatix.android.design.ui.DefaultErrorStateScreen
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.design.ui.FullScreenEvergreenProgressIndicator
import com.valsatix.android.features.parseprofile.review.ParseToProfileJobWidget
import com.valsatix.android.features.screeningquestions.RemindMeModal
import com.valsatix.android.utils.composetest.ComposePreviewUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * Stateless screen: everything it shows comes from state, and every user action is passed out
 * through a callback. The back handler, the modal and the top bar are drawn in every Lce state, so
 * leaving or being reminded is possible even while loading or after an error.
 */
@Composable
private fun StartInterviewScreen(
    state: StartInterviewState,
    resolver: PainterResolver,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit,
    onContinueClick: () -> Unit,
    onRemindMeClick: () -> Unit,
    onCancelClick: () -> Unit,
    onRemindMeConfirmClick: () -> Unit,
) {

    // Back press triggers the remind me flow
    BackHandler(
        onBack = onRemindMeClick,
    )

    // Visibility is controlled only by state.showRemindMeModal. Dismissing the modal calls
    // onCancelClick, and confirming it calls onRemindMeConfirmClick.
    RemindMeModal(
        showModal = state.showRemindMeModal,
        onDismissRequest = onCancelClick,
        onRemindMeClick = onRemindMeConfirmClick,
    )

    // The same scroll state goes to EvergreenTopBar and to the Column's verticalScroll, so the bar
    // can see how far the content has scrolled.
    val scrollState = rememberScrollState()

    // Full page
    Scaffold(
        topBar = {
            EvergreenTopBar(
                startIcon = DrawableIcon.back(onBackClick),
                endIcon = DrawableIcon.close(onBackClick),
                scrollState = scrollState,
                content = {
                    state.job?.let {
                        // The job widget is only drawn when state.job is non-null.
                        ParseToProfileJobWidget(
                            job = it,
                            painterResolver = resolver,
                        )
                    }
                },
                progress = state.progress,
            )
        },
        containerColor = Colors.backgroundPrimary,
    ) { innerPadding ->

        // Depending on state show content, loading, or error
        when (val intro = state.description) {
            is Lce.Content -> {

                // Modifier order matters here. innerPadding comes first so the content clears the
                // top bar, and the 24dp padding comes after verticalScroll so it scrolls with the
                // content.
                Column(
                    modifier = Modifier
                        .padding(innerPadding)
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .padding(24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.start_interview_activity_label),
                        color = Colors.textPrimary,
                        style = DefaultTypography.mobilePageHeader,
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // The description is a StringWrapper, resolved here with the composition's
                    // context.
                    Text(
                        text = intro.value.get(LocalContext.current),
                        color = Colors.textPrimary,
                        style = DefaultTypography.paragraph,
                    )

                    Spacer(modifier = Modifier.weight(1f))

                    // Fixed 48dp gap that keeps the buttons apart from the text above them.
                    Spacer(modifier = Modifier.height(48.dp))

                    // The label comes from state.ctaRes, a string resource id, so the view model
                    // decides the wording of the main button.
                    PrimaryButton(
                        text = stringResource(state.ctaRes),
                        onClick = onContinueClick,
                        modifier = Modifier.fillMaxWidth(),
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    SecondaryButton(
                        text = stringResource(R.string.start_interview_remind_me_later),
                        onClick = onRemindMeClick,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }

            }
            is Lce.Error -> {
                // Retry is wired by the fragment to viewModel::refreshInterviewQuestions.
                DefaultErrorStateScreen(
                    onRetryClick = onRetryClick,
                )
            }
            is Lce.Loading -> {
                FullScreenEvergreenProgressIndicator(true)
            }
        }
    }
}

@Preview
@Composable
private fun StartInterviewScreenPreview() {
    // Preview of the content branch only: description is set to a resource string with the format
    // argument 5, and the other state fields keep their defaults.
    StartInterviewScreen(
        state = StartInterviewState(
            description = Lce.Content(
                value = StringWrapper.Resource(R.string.start_interview_intro, 5),
            ),
        ),
        resolver = ComposePreviewUtil.getPreviewOnlyPainterResolver(LocalContext.current),
        onBackClick = {},
        onRetryClick = {},
        onContinueClick = {},
        onRemindMeClick = {},
        onCancelClick = {},
        onRemindMeConfirmClick = {},
    )
}

/**
 * The start of the in-app screening questions of an application: how many questions there are,
 * then the first unanswered one, or a reminder to answer them later.
 */
@AndroidEntryPoint
class StartInterviewFragment : Hilt_StartInterviewFragment() {

    /**
     * Scoped to this fragment by viewModels().
     */
    private val viewModel: StartInterviewViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // onBackClick is bound to onRemindMeClick, so the top bar's back and close icons
                // behave the same as the system back press.
                StartInterviewScreen(
                    state = viewModel.uiState,
                    resolver = PainterResolver(requireContext().applicationContext),
                    onBackClick = viewModel::onRemindMeClick,
                    onRetryClick = viewModel::refreshInterviewQuestions,
                    onContinueClick = viewModel::onContinueClick,
                    onRemindMeClick = viewModel::onRemindMeClick,
                    onCancelClick = viewModel::onCancelClick,
                    onRemindMeConfirmClick = viewModel::onRemindMeConfirmClick,
                )
                DefaultUserMessagesHandler(viewModel)
                // collectAsState() without an initial value works on a StateFlow. Its value is a
                // collection of pending effects, and it stays there until the view model replaces
                // it.
                val effects = viewModel.uiEffectsFlow.collectAsState().value
                // Keyed on the effects value, so the block restarts each time the view model
                // publishes a new list.
                LaunchedEffect(effects) {
                    effects.forEach { effect ->
                        val navController = findNavController()
                        when (effect) {
                            is StartInterviewUiEffect.Continue -> navController.navigate(
                                StartInterviewFragmentDirections.actionStartInterviewFragmentToInterviewQuestionFragment(
                                    startIndex = effect.index,
                                    currentIndex = effect.index,
                                    fromResumeUpload = effect.fromResumeUpload,
                                )
                            )
                            is StartInterviewUiEffect.Finish -> navController.popBackStack()
                        }
                        // Reports each effect after acting on it. The StateFlow keeps its value,
                        // so an effect stays in the list until the view model removes it.
                        viewModel.onUiEffectConsumed(effect)
                    }
                }
            }
        }
}
