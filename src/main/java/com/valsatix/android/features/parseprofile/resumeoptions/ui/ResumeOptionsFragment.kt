/*
 * Shows a screen where the user can upload a resume file, preview it, or choose to build a profile
 * instead, hosted by a fragment through a ComposeView. The fragment draws ResumeOptionsScreen from
 * ResumeOptionsViewModel.uiState and sends every click to a view-model method. The view model
 * answers with one-shot effects read from uiEffectsFlow, which the fragment turns into navigation
 * or a document-picker launch and then reports as consumed. A picked document's Uri comes back
 * through the activity-result callback to onResumeFileReceived. The screen body picks an
 * illustration, an error with retry, a loading indicator or a file preview from the state's file
 * value.
 */
package com.valsatix.android.features.parseprofile.resumeoptions.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rajat.pdfviewer.compose.PdfRendererViewCompose
import com.valsatix.android.core.Lce
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.core.ext.RetrieveFileUtil
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ui.DefaultErrorStateScreen
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.design.ui.FullScreenEvergreenProgressIndicator
import com.valsatix.android.design.ui.PrimaryButton
import com.valsatix.android.design.ui.SecondaryButton
import com.valsatix.android.features.parseprofile.review.ParseToProfileJobWidget
import com.valsatix.android.features.profile.ProfileViewMode
import com.valsatix.android.pojos.jobcards.sampleUiJobCard
import com.valsatix.android.utils.composetest.ComposePreviewUtil
import com.valsatix.android.R
import com.valsatix.android.app.constants.Constants

/**
 * Card showing a resume's name and size, used when the file is not shown in the PDF viewer. The
 * size text comes from file.fileSize.get with the current Context, so it is resolved during
 * composition.
 */
@Composable
fun ResumePlaceholder(
    file: RetrieveFileUtil.RetrieveFileResult.ResumeResult
) {
    // The modifiers run in order: clip, then a border drawn on the same rounded shape, then
    // padding. The 12dp padding therefore sits inside the border rather than around it.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, Colors.borderDividerGray, RoundedCornerShape(8.dp))
                .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 48dp tile with 12dp padding on each side leaves a 24dp area for the file icon, placed
        // at its top start.
        Box(
            modifier =
                Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Colors.backgroundSecondary)
                    .padding(12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painterResource(R.drawable.ic_file),
                contentDescription = null
            )
        }
        Spacer(Modifier.width(12.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = file.fileName,
                color = Colors.textPrimary,
                style = DefaultTypography.paragraphBold
            )
            // fileSize is not plain text; it needs a Context to become a string, and LocalContext
            // supplies one here.
            Text(
                text = file.fileSize.get(LocalContext.current),
                color = Colors.textSecondary,
                style = DefaultTypography.paragraph
            )
        }
    }
}

/**
 * Stateless screen: it reads everything from state and reports each action only through the five
 * lambdas, so the caller decides what a click does.
 */
@Composable
private fun ResumeOptionsScreen(
    state: ResumeOptionsState,
    painterResolver: PainterResolver,
    onCloseClick: () -> Unit,
    onRetryClick: () -> Unit,
    onUploadResumeClick: () -> Unit,
    onChooseAnotherClick: () -> Unit,
    onBuildResumeClick: () -> Unit
) {
    // The same scroll state drives the content column and is handed to the top bar, so the bar can
    // react to how far the content has scrolled.
    val scrollState = rememberScrollState()

    Scaffold(
        topBar = {
            EvergreenTopBar(
                endIcon = DrawableIcon.close(onCloseClick),
                progress = state.progress,
                content = { state.job?.let { job -> ParseToProfileJobWidget(job, painterResolver) } },
                scrollState = scrollState
            )
        },
        containerColor = Colors.backgroundPrimary
    ) { paddingValues ->
        Column(Modifier.padding(paddingValues).fillMaxSize()) {
            // weight(1f) gives this scrolling column all the height left over after the button
            // column below it. That keeps the buttons pinned at the bottom while only the content
            // scrolls.
            Column(
                modifier =
                    Modifier
                        .verticalScroll(scrollState)
                        .padding(start = 24.dp, top = 24.dp, end = 24.dp)
                        .fillMaxWidth()
                        .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //Title
                Text(
                    text = stringResource(state.titleRes),
                    color = Colors.textPrimary,
                    style = DefaultTypography.mobilePageHeader
                )
                //Description
                state.descriptionRes?.let { descriptionRes ->
                    Text(
                        text = stringResource(descriptionRes),
                        modifier = Modifier.padding(top = 8.dp),
                        color = Colors.textPrimary,
                        style = DefaultTypography.paragraph
                    )
                }

                // state.file is null before any file is chosen. Otherwise it is an Lce that moves
                // through Loading and ends in Error or Content.
                when (val file = state.file) {
                    is Lce.Error -> {
                        // The Retry action goes to onRetryClick, which the fragment wires to
                        // fetchResumeFile.
                        DefaultErrorStateScreen(
                            modifier = Modifier.weight(1f),
                            onRetryClick = onRetryClick
                        )
                    }

                    // Loading shows the progress indicator with its first argument set to true.
                    Lce.Loading -> {
                        FullScreenEvergreenProgressIndicator(
                            true,
                            modifier = Modifier.weight(1f)
                        )
                    }

                    is Lce.Content -> {
                        //View showing the uploaded file, either by using the pdf viewer (if possible) or a placeholder
                        Spacer(Modifier.height(48.dp))
                        // The preview gets a fixed 424dp height because it sits inside a
                        // verticalScroll column. That column does not bound its children's height,
                        // so the viewer needs an explicit one.
                        file.value.let { value ->
                            if (value.showPdf) {
                                Text(
                                    text = value.fileName,
                                    color = Colors.textPrimary,
                                    style = DefaultTypography.microcopyBold
                                )
                                Spacer(Modifier.height(12.dp))
                                PdfRendererViewCompose(
                                    modifier =
                                        Modifier
                                            .clip(RectangleShape)
                                            .border(1.dp, Colors.borderDividerGray)
                                            .height(424.dp)
                                            .fillMaxWidth(),
                                    uri = value.uri
                                )
                            } else {
                                // When showPdf is false, the name-and-size card stands in for the
                                // rendered document.
                                ResumePlaceholder(value)
                            }
                        }
                    }

                    // Initial case with no file: only the illustration is shown, with 72dp of
                    // space above and below.
                    null -> {
                        //First show (without uploaded file) shows this image
                        Image(
                            painter = painterResource(R.drawable.ic_resume_options),
                            modifier = Modifier.padding(vertical = 72.dp).align(Alignment.CenterHorizontally),
                            contentDescription = stringResource(R.string.resume_options_image_description),
                        )
                    }
                }
            }

            // The button column sits outside the scrolling column, so the buttons stay visible
            // however long the preview is.
            Column(
                modifier = Modifier.padding(start = 24.dp, top = 48.dp, end = 24.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Each button has its own flag, so any combination of the three can appear.
                // showLoading only swaps the upload button's content for a progress indicator; it
                // does not hide the button.
                if (state.showUploadResume) {
                    PrimaryButton(
                        text = stringResource(R.string.resume_options_button1),
                        onClick = onUploadResumeClick,
                        showProgressIndicator = state.showLoading,
                        modifier = Modifier.fillMaxWidth().testTag("resume_screen_upload_button_tag")
                    )
                }
                // The "build" button calls onBuildResumeClick, which the fragment maps to
                // onBuildResumeClicked.
                if (state.showProfileBuilder) {
                    SecondaryButton(
                        text = stringResource(R.string.resume_options_button2),
                        onClick = onBuildResumeClick,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                // Choose-another shows only when its flag is set and reuses the secondary button
                // style.
                if (state.showChooseAnother) {
                    SecondaryButton(
                        text = stringResource(R.string.resume_options_button3),
                        onClick = onChooseAnotherClick,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}

/**
 * Preview built only from a sample job. Every other ResumeOptionsState field keeps its default, so
 * it shows whichever branch those defaults select.
 */
@Preview(showSystemUi = true)
@Composable
private fun ResumeOptionsScreenPreview() {
    // The job fills the top bar's job widget through ParseToProfileJobWidget.
    val state = ResumeOptionsState(job = sampleUiJobCard.job)
    ResumeOptionsScreen(
        state,
        ComposePreviewUtil.getPreviewOnlyPainterResolver(LocalContext.current.applicationContext),
        {},
        {},
        {},
        {},
        {}
    )
}

/**
 * The placeholder only reads a name and a size, so an empty Uri and a 10,000-byte buffer are
 * enough to render it.
 */
@Preview(name = "Placeholder")
@Composable
private fun ResumePlaceholderPreview() {
    val uri = Uri.EMPTY
    val bytes = ByteArray(10_000)
    ResumePlaceholder(RetrieveFileUtil.RetrieveFileResult.ResumeBytesResult(uri, "test.docx", bytes))
}

/**
 * Hilt injects painterResolver into this fragment. All screen state and decisions live in the view
 * model; the fragment only draws the screen and carries out effects.
 */
@AndroidEntryPoint
class ResumeOptionsFragment : Hilt_ResumeOptionsFragment() {

    @Inject
    lateinit var painterResolver: PainterResolver

    /**
     * viewModels() ties the view model to this fragment, so it survives configuration changes
     * along with its state and pending effects.
     */
    private val viewModel: ResumeOptionsViewModel by viewModels()

    // The picked document comes back as a content Uri; a cancelled pick gives none.
    private val resumePicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.data?.let(viewModel::onResumeFileReceived)
    }

    /**
     * The fragment has no XML layout; the returned ComposeView renders the whole screen.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // System back goes to the same onCloseClick as the top bar's close icon. Both
                // therefore take one path, and the view model decides whether to emit an effect.
                BackHandler(onBack = viewModel::onCloseClick)
                ResumeOptionsScreen(
                    state = viewModel.uiState,
                    painterResolver = painterResolver,
                    onCloseClick = viewModel::onCloseClick,
                    onRetryClick = viewModel::fetchResumeFile,
                    onUploadResumeClick = viewModel::onUploadResumeClick,
                    onChooseAnotherClick = viewModel::onChooseAnotherClick,
                    onBuildResumeClick = viewModel::onBuildResumeClicked,
                )
                // The collected value is a list of pending effects. LaunchedEffect is keyed on
                // that list, so a new list cancels the running block and starts it again with the
                // new contents.
                val effects = viewModel.uiEffectsFlow.collectAsState().value
                LaunchedEffect(effects) {
                    // Effects are handled in list order. The nav controller is looked up fresh for
                    // each effect.
                    effects.forEach { effect ->
                        val navController = findNavController()
                        when (effect) {
                            // Back, CompleteResumeFlow and ExitResumeFlow all leave this screen
                            // the same way, by popping the back stack.
                            ResumeOptionsUiEffect.Back,
                            ResumeOptionsUiEffect.CompleteResumeFlow,
                            ResumeOptionsUiEffect.ExitResumeFlow -> navController.popBackStack()
                            ResumeOptionsUiEffect.OpenResumePicker -> resumePicker.launch(
                                Intent(Intent.ACTION_GET_CONTENT)
                                    .addCategory(Intent.CATEGORY_OPENABLE)
                                    .setType("*/*")
                                    .putExtra(Intent.EXTRA_MIME_TYPES, Constants.RESUME_MIME_TYPES)
                            )
                            // The parsing screen gets the job currently held in uiState.
                            ResumeOptionsUiEffect.OpenParsingAnimationScreen -> navController.navigate(
                                ResumeOptionsFragmentDirections.actionResumeOptionsFragmentToParsingInProgressFragment(viewModel.uiState.job)
                            )
                            is ResumeOptionsUiEffect.OpenExperience -> navController.navigate(
                                ResumeOptionsFragmentDirections.actionResumeOptionsFragmentToExperienceFragment(ProfileViewMode.PREVIEW)
                            )
                            is ResumeOptionsUiEffect.OpenEducation -> navController.navigate(
                                ResumeOptionsFragmentDirections.actionResumeOptionsFragmentToEducationFragment(ProfileViewMode.PREVIEW)
                            )
                            is ResumeOptionsUiEffect.OpenReview -> navController.navigate(
                                ResumeOptionsFragmentDirections.actionResumeOptionsFragmentToProfileReviewFragment()
                            )
                        }
                        // Each effect is reported back only after its navigation or picker launch
                        // has been started. This lets the view model drop it from the pending
                        // list.
                        viewModel.onUiEffectConsumed(effect)
                    }
                }
                // Shows the view model's user messages on top of the screen, separately from the
                // effect list.
                DefaultUserMessagesHandler(viewModel)
            }
        }
}
