/*
 * Shows and edits a user's skill list in a Compose screen hosted by a fragment, with all state
 * read from SkillsViewModel.uiState and all taps forwarded to view model methods. The body shows
 * an error view, a full-screen loader or the skills content, in that order of precedence.
 * Navigation, dialogs and results are driven by one-shot effects from uiEffectsFlow, handled one
 * at a time in UiEffectHandler and then reported back through onUiEffectConsumed. Results leave
 * the screen either as a fragment result under SKILLS_REQUEST_KEY or through the previous back
 * stack entry's saved state.
 */
package com.valsatix.android.features.profile.feature.skills.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.accompanist.flowlayout.FlowRow
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTopBar
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.ui.DefaultAlertDialog
import com.valsatix.android.design.ui.DefaultAnnotatedString
import com.valsatix.android.design.ui.DefaultErrorView
import com.valsatix.android.design.ui.DefaultFullScreenLoading
import com.valsatix.android.design.ui.DefaultLinearProgressIndicator
import com.valsatix.android.design.ui.DefaultStaticProgressIndicator
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.design.ui.PrimaryButton
import com.valsatix.android.design.ui.SecondaryButton
import com.valsatix.android.features.profile.feature.skills.SkillsUiEffect
import com.valsatix.android.features.profile.feature.skills.SkillsViewModel
import com.valsatix.android.utils.navigation.ext.listenForDialogResult
import com.valsatix.android.utils.navigation.ext.safeNavigate
import dagger.hilt.android.AndroidEntryPoint

@ExperimentalMaterialApi
@AndroidEntryPoint
class SkillsFragment : Hilt_SkillsFragment() {
    /**
     * Scoped to this fragment through viewModels(), so the same instance serves every composable
     * below and the result listener set up in onViewCreated.
     */
    val viewModel: SkillsViewModel by viewModels()

    /**
     * Key pair for the fragment result set on FinishWithResult: the request key a listener
     * registers for, and the bundle key that carries the skills.
     */
    companion object {
        const val SKILLS_REQUEST_KEY = "SKILLS_REQUEST_KEY"
        const val SKILLS_KEY = "SKILLS_KEY"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // The whole screen is built in Compose, so no layout is inflated and the view returned
            // is this ComposeView.
            setContent {
                val localFocusManager = LocalFocusManager.current
                Scaffold(
                    topBar = {
                        DefaultTopBar(
                            title = viewModel.uiState.toolbarInfo.title,
                            icon = viewModel.uiState.toolbarInfo.navigationIcon,
                            onNavigationIconClicked = { viewModel.onBackPressed() },
                        ) {
                            // The label is resolved against the fragment context on each
                            // composition. Tapping it clears focus before running the toolbar's
                            // own action, so any focused element drops focus before that action
                            // runs.
                            Text(
                                text =
                                    viewModel.uiState.toolbarInfo.label
                                        .get(requireContext()),
                                modifier =
                                    Modifier
                                        .padding(start = 24.dp, top = 4.dp, end = 20.dp)
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication =
                                                ripple(
                                                    color = Colors.gray40,
                                                ),
                                            enabled = true,
                                            onClick = {
                                                localFocusManager.clearFocus()
                                                viewModel.uiState.toolbarInfo.onClick()
                                            },
                                        ),
                                color = Colors.greenPrimary,
                                style = DefaultTypography.paragraphBold,
                            )
                        }
                    },
                    scaffoldState = rememberScaffoldState(),
                ) {
                    // The saving bar and the static progress bar sit above the body and are
                    // independent of it. The static bar is drawn only when toolbarInfo.progress is
                    // non-null.
                    DefaultLinearProgressIndicator(
                        inProgress = viewModel.uiState.showSaving,
                    )
                    viewModel.uiState.toolbarInfo.progress?.let { DefaultStaticProgressIndicator(progress = it) }

                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Branches are checked in order, so if showError and showLoading are both
                        // true, the error view wins and its retry calls refreshProfile.
                        when {
                            viewModel.uiState.showError ->
                                DefaultErrorView {
                                    viewModel.refreshProfile()
                                }

                            viewModel.uiState.showLoading ->
                                DefaultFullScreenLoading()

                            else ->
                                SkillsView(
                                    Modifier
                                        .weight(1f)
                                        .verticalScroll(rememberScrollState()),
                                )
                        }
                    }
                    UiEffectHandler()
                    DefaultUserMessagesHandler(viewModel)
                }
            }
        }

    /**
     * Builds the content area: the scrolling skill lists, then a divider and an action area that
     * stays outside the scroll.
     */
    @ExperimentalMaterialApi
    @Composable
    fun SkillsView(modifier: Modifier) {
        Column(
            modifier = modifier.padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Registered only while SkillsView is composed. During the error or loading states,
            // system back is not routed to onBackPressed.
            BackHandler {
                viewModel.onBackPressed()
            }
            Spacer(modifier = Modifier.height(32.dp))
            SelectedSkillsContainer()
            RecommendedSkillsContainer()
        }

        Divider(
            modifier = Modifier.padding(bottom = 8.dp),
            color = Colors.bordersAndDividers,
        )
        Column(
            modifier = Modifier.padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // With showSaveButton, "add skills" becomes the secondary action and Continue the
            // primary one. Otherwise "add skills" is the only button and is shown as primary.
            if (viewModel.uiState.showSaveButton) {
                SecondaryButton(
                    text = stringResource(R.string.profile_add_skills),
                    modifier =
                        Modifier
                            .fillMaxWidth(),
                    onClick = { viewModel.onAddSkills() },
                )
                Spacer(modifier = Modifier.height(8.dp))
                PrimaryButton(
                    text = stringResource(R.string.parse_to_profile_continue),
                    modifier =
                        Modifier
                            .fillMaxWidth(),
                    onClick = { viewModel.onContinue() },
                )
            } else {
                PrimaryButton(
                    text = stringResource(R.string.profile_add_skills),
                    modifier =
                        Modifier
                            .fillMaxWidth(),
                    onClick = { viewModel.onAddSkills() },
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
    }

    @Composable
    fun SelectedSkillsContainer() {
        Text(
            text = stringResource(R.string.profile_selected_skills),
            modifier = Modifier.padding(bottom = 2.dp),
            color = Colors.gray83,
            style = DefaultTypography.paragraphBold,
        )
        // The description is formatted together with remainingSkillCount by
        // DefaultAnnotatedString.
        Text(
            text =
                DefaultAnnotatedString(
                    viewModel.uiState.selectedSkillsDescription,
                    viewModel.uiState.remainingSkillCount,
                ),
            color = Colors.gray83,
            style = DefaultTypography.paragraph,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The empty widget is added in front of the FlowRow rather than replacing it; with no
        // skills the row has nothing to draw.
        if (viewModel.uiState.selectedSkills.isEmpty()) {
            SkillsEmptyWidget()
        }
        FlowRow(
            mainAxisSpacing = 8.dp,
            crossAxisSpacing = 12.dp,
        ) {
            // take keeps a prefix, so positions still match the full list. For example, with 8
            // skills and shownSkillCount 5, items 0 to 4 are considered, and a null-named skill at
            // 2 still uses index 2, so the next chip removes index 3.
            viewModel.uiState.selectedSkills
                .take(viewModel.uiState.shownSkillCount)
                .forEachIndexed { index, skill ->
                    // Index refers to the position in the full list, so unnamed skills are skipped, not filtered out
                    if (skill.name != null) {
                        SelectedSkillWidget(skill) {
                            viewModel.onRemoveSkill(index)
                        }
                    }
                }
        }
        // The toggle is shown only when expandable is set, and it receives the hidden count and
        // the current expanded flag. Flipping it is left to onExpandToggle.
        if (viewModel.uiState.expandable) {
            Spacer(modifier = Modifier.height(8.dp))
            ExpandSkillsWidget(
                viewModel.uiState.unshownSkillCount,
                viewModel.uiState.expanded,
                viewModel::onExpandToggle,
            )
        }
        Spacer(modifier = Modifier.height(32.dp))
    }

    @Composable
    fun RecommendedSkillsContainer() {
        Text(
            text = stringResource(R.string.profile_recommended_skills),
            modifier = Modifier.padding(bottom = 2.dp),
            color = Colors.gray83,
            style = DefaultTypography.paragraphBold,
        )
        Text(
            text = stringResource(viewModel.uiState.recommendedDescriptionId),
            color = Colors.gray83,
            style = DefaultTypography.paragraph,
        )
        // Each recommended chip passes its own position in recommendedSkills, so the view model
        // resolves the index against that list.
        FlowRow(
            modifier = Modifier.padding(top = 12.dp, bottom = 32.dp),
            mainAxisSpacing = 8.dp,
            crossAxisSpacing = 12.dp,
        ) {
            viewModel.uiState.recommendedSkills.forEachIndexed { index, skill ->
                DefaultSkillWidget(skill) {
                    viewModel.onAddRecommendedSkill(index)
                }
            }
        }
    }

    @Composable
    fun UiEffectHandler() {
        // Holds the dialog effect currently on screen. It outlives recompositions, so the dialog
        // stays up after its effect has been consumed, until the dialog's dismiss callback clears
        // it.
        val dialogState = remember { mutableStateOf<SkillsUiEffect.DialogEffect?>(null) }

        // Only the head of the effect list is handled per composition. A later effect waits until
        // the flow emits a list whose first element differs.
        val uiEffects by viewModel.uiEffectsFlow.collectAsState()
        val effect = uiEffects.firstOrNull()

        if (effect != null) {
            // Keyed on the effect, so the block starts once per distinct head effect and is not
            // rerun on recomposition while the same effect stays first.
            LaunchedEffect(effect) {
                when (effect) {
                    is SkillsUiEffect.OpenAddSkills ->
                        findNavController().safeNavigate(
                            SkillsFragmentDirections.actionSkillsFragmentToAddSkillsFragment(effect.isRecruiterCheckin),
                        )
                    is SkillsUiEffect.OpenMaxSkills ->
                        findNavController().safeNavigate(
                            SkillsFragmentDirections.actionSkillsFragmentToMaxSkillsDialog(),
                        )
                    is SkillsUiEffect.DialogEffect -> dialogState.value = effect
                    is SkillsUiEffect.FinishWithResult -> {
                        // The result is set before leaving, so it is stored under
                        // SKILLS_REQUEST_KEY for whichever listener registered that key.
                        setFragmentResult(
                            SKILLS_REQUEST_KEY,
                            bundleOf(SKILLS_KEY to effect.skills),
                        )
                        // navigateUp returns false when there is no destination to go up to. In
                        // that case the host activity is finished instead, so the screen still
                        // closes.
                        if (!findNavController().navigateUp()) {
                            requireActivity().finish()
                        }
                    }
                    is SkillsUiEffect.OpenReview ->
                        findNavController().safeNavigate(
                            SkillsFragmentDirections.actionSkillsFragmentToProfileReviewFragment(),
                        )
                    is SkillsUiEffect.Finish -> {
                        // Same exit rule as FinishWithResult, but no result is sent.
                        if (!findNavController().navigateUp()) {
                            requireActivity().finish()
                        }
                    }
                    is SkillsUiEffect.FinishWithCheckInResolution -> {
                        val navController = findNavController()
                        // The resolution is written into the previous entry's saved state under
                        // "skills_check_in_result" for the screen below to read. If there is no
                        // previous entry, nothing is written, but the stack is still popped.
                        navController.previousBackStackEntry?.savedStateHandle?.apply {
                            set("skills_check_in_result", effect.resolutionInfo)
                        }
                        navController.popBackStack()
                    }
                }
                // Runs after the navigation or dialog step, inside the same coroutine, so each
                // effect is reported as consumed only after it has been acted on.
                viewModel.onUiEffectConsumed(effect)
            }
        }

        // The dialog stays on screen while the state is non-null. Its dismiss callback resets the
        // state to null, which removes it on the next composition.
        dialogState.value?.let {
            DefaultAlertDialog(
                title = it.title,
                message = it.message,
                confirm = it.confirm,
                dismiss = it.dismiss,
                onConfirm = it.onConfirm,
            ) { dialogState.value = null }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle owner, so the listener follows the view rather than the
        // fragment. It names this destination and "ADD_SKILLS_KEY", and its callback only calls
        // onSkillsAdded on the view model.
        findNavController().listenForDialogResult(R.id.skillsFragment, viewLifecycleOwner, "ADD_SKILLS_KEY") {
            viewModel.onSkillsAdded()
        }
    }
}
