/*
 * Renders the onboarding step where the user picks skills, as a Compose screen hosted in a
 * Hilt-injected fragment. The fragment builds a ComposeView that feeds the view model's state into
 * SkillsScreen and routes every user action back to the view model. Navigation, user messages and
 * keyboard focus are handled by separate composables that also talk to the view model.
 * SkillsScreen owns the scroll state and the measured top bar height, and passes both down through
 * MainSection to the skill text field with its drop-down. The bottom back/next bar slides in and
 * out as showCtaSection changes, and a full-screen progress indicator follows the scrolling column
 * while inProgress is set.
 */
package com.valsatix.android.features.onboarding.skills

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ui.DefaultTab
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.design.ui.EvergreenInfoWidget
import com.valsatix.android.design.ui.FullScreenEvergreenProgressIndicator
import com.valsatix.android.design.ui.textfield.TextFieldWithDropDownAndButton
import com.valsatix.android.features.onboarding.KeyboardVisibilityHandler
import com.valsatix.android.features.onboarding.OnboardingCtaSection
import com.valsatix.android.features.onboarding.OnboardingTitleSection
import com.valsatix.android.features.onboarding.OnboardingUiEffectUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnboardingSkillsFragment : Hilt_OnboardingSkillsFragment() {

    /**
     * The viewModels delegate scopes the view model to this fragment and creates it lazily, on
     * first access inside setContent.
     */
    private val viewModel by viewModels<OnboardingSkillsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // System back goes to the view model, so it decides what back does, the same as
                // the back button in the bottom bar.
                BackHandler {
                    viewModel.onBackClick()
                }

                // Arguments are positional and must match SkillsScreen's parameter order.
                // onRemoveUserSkillClick lands in onNewSkillClick, the tap handler for the user's
                // own skill chips. Because all four String callbacks share one type, reordering
                // either list would swap handlers without a compile error.
                SkillsScreen(
                    viewModel.uiState,
                    viewModel::onDefaultSkillClick,
                    viewModel::onRemoveUserSkillClick,
                    viewModel::onSkillChange,
                    viewModel::onAddSkill,
                    viewModel::onBackClick,
                    viewModel::onNextClick,
                )

                // collectAsState without an initial value needs a StateFlow. Each effect the
                // handler acts on is reported back through onUiEffectConsumed.
                val uiEffects by viewModel.uiEffectsFlow.collectAsState()
                OnboardingUiEffectUtil.OnboardingUiEffectsHandler(
                    effects = uiEffects,
                    navController = findNavController(),
                    onEffectConsumed = viewModel::onUiEffectConsumed
                )

                DefaultUserMessagesHandler(viewModel = viewModel)
                // Keyboard visibility is reported to the view model as a focus change.
                KeyboardVisibilityHandler(onFocusChange = viewModel::onFocusChange)
            }
        }
    }
}

/**
 * FlowRow is part of the experimental layout API, so it needs the opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun MainSection(
    state: OnboardingSkillsState,
    scrollState: ScrollState,
    topBarHeight: Int,
    onDefaultSkillClick: (String) -> Unit,
    onNewSkillClick: (String) -> Unit,
    onSkillChange: (String) -> Unit,
    onAddSkill: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .testTag("onboarding_skills_container_tag")
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // User-added skills wrap as chips across as many lines as needed, 8dp apart both ways.
        // Each chip shows a remove control, and a tap passes that chip's text to onNewSkillClick.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            for (skill in state.userSkills) {
                DefaultTab(
                    text = skill,
                    onClick = { onNewSkillClick(skill) },
                    showRemoveCta = true,
                )
            }
        }
        // With no user skills, the empty FlowRow takes no space and this 24dp gap is skipped, so
        // the text field sits right under the container's top.
        if (state.userSkills.isNotEmpty()) {
            Spacer(modifier = Modifier.height(24.dp))
        }

        // The shared scrollState and the top bar height in pixels go to the field unchanged.
        TextFieldWithDropDownAndButton(
            text = state.addSkill,
            dropDownList = state.dropDownSuggestedSkills,
            scrollState = scrollState,
            topBarHeight = topBarHeight,
            hint = stringResource(R.string.onboarding_skills_add_skills),
            onTextChanged = onSkillChange,
            onButtonClick = onAddSkill,
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.onboarding_skills_suggested),
            style = DefaultTypography.paragraphBold,
            color = Colors.textPrimary,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Every unselected suggestion gets a full-width tab with an add control and a trailing 8dp
        // spacer. The last tab is therefore also followed by 8dp before the block below.
        for (skill in state.unselectedDefaultSkills) {
            DefaultTab(
                text = skill,
                modifier = Modifier.fillMaxWidth(),
                onClick = { onDefaultSkillClick(skill) },
                showAddCta = true,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        // The gap above the info widget depends on this flag. With the note shown it is 48dp after
        // the note; without it, 40dp straight after the last suggestion's 8dp.
        if (state.showDefaultSkillsAllText) {
            Text(
                text = stringResource(R.string.onboarding_skills_suggested_all),
                style = DefaultTypography.paragraph,
                color = Colors.textSecondary,
            )
            Spacer(modifier = Modifier.height(48.dp))
        } else {
            Spacer(modifier = Modifier.height(40.dp))
        }
        EvergreenInfoWidget(
            message = R.string.onboarding_skills_info,
            fillMaxWidth = true,
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/** The back and next buttons under the skills; skills are optional, so next is always on. */
@Composable
private fun ctaSectionContent(state: OnboardingSkillsState, onBackClick: () -> Unit, onNextClick: () -> Unit) {
    // All other bar settings are passed from state as they are.
    OnboardingCtaSection(
        onBackClick = onBackClick,
        onNextClick = onNextClick,
        progress = state.progress,
        nextResId = state.nextResId,
        showProgress = state.showProgress,
        showNextButtonProgress = state.showNextButtonProgress,
        backVisible = state.backVisible,
        nextEnabled = true,
    )
}

@Composable
fun SkillsScreen(
    state: OnboardingSkillsState,
    onDefaultSkillClick: (String) -> Unit,
    onNewSkillClick: (String) -> Unit,
    onSkillChange: (String) -> Unit,
    onAddSkill: (String) -> Unit,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
) {
    // One scroll state is shared by the top bar, the scrolling column and the skill field, so all
    // three read the same position.
    val scrollState = rememberScrollState()
    // Holds 0 until the top bar is first laid out. The field gets 0 on the first pass, then the
    // measured height in pixels (size.height is in px, not dp), which triggers a recomposition.
    var topBarHeight by remember { mutableIntStateOf(0) }
    val focusManager = LocalFocusManager.current

    // The bottom bar slides by its own full height (offset it), so it enters from just below the
    // screen edge and leaves to the same place. Entering uses FastOutLinearIn easing and leaving
    // uses Linear, each over 150ms.
    Scaffold(
        // Tapping anywhere outside a field drops the keyboard focus
        modifier = Modifier.pointerInput(Unit) {
            // With the key Unit, the tap detector is installed once and keeps the focus manager
            // captured on first composition.
            detectTapGestures(onTap = { focusManager.clearFocus() })
        },
        topBar = {
            EvergreenTopBar(
                // The measured top bar height is handed to the skill field's drop-down
                modifier = Modifier.Companion.onGloballyPositioned { topBarHeight = it.size.height },
                startIcon = state.startIcon,
                endIcon = state.endIcon,
                scrollState = scrollState,
            )
        },
        bottomBar = {
            AnimatedVisibility(
                visible = state.showCtaSection,
                enter = slideInVertically(
                    initialOffsetY = { it },
                    animationSpec = tween(
                        durationMillis = 150,
                        easing = FastOutLinearInEasing,
                    ),
                ),
                exit = slideOutVertically(
                    targetOffsetY = { it },
                    animationSpec = tween(
                        durationMillis = 150,
                        easing = LinearEasing,
                    ),
                ),
            ) {
                ctaSectionContent(state, onBackClick, onNextClick)
            }
        },
        containerColor = Colors.backgroundPrimary,
    ) { scaffoldPaddingValues: PaddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Colors.backgroundPrimary)
                .padding(scaffoldPaddingValues)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is inside the column, which is padded by the scaffold's insets before
            // verticalScroll. So the title scrolls with the skills, in the space between the top
            // bar and the bottom bar.
            OnboardingTitleSection(
                title = stringResource(R.string.onboarding_skills_title),
            )
            MainSection(
                state,
                scrollState,
                topBarHeight,
                onDefaultSkillClick,
                onNewSkillClick,
                onSkillChange,
                onAddSkill,
            )
        }

        // Placed after the column in the scaffold content, this indicator takes inProgress and is
        // laid out over the same area.
        FullScreenEvergreenProgressIndicator(state.inProgress)
    }
}

@Preview
@Composable
private fun SkillsScreenPreview() {
    // The preview uses default state except for five drop-down suggestions, with every callback a
    // no-op.
    SkillsScreen(
        state = OnboardingSkillsState(
            dropDownSuggestedSkills = listOf("Alpha", "Beta", "Gamma", "Delta", "Epsilon"),
        ),
        onDefaultSkillClick = {},
        onNewSkillClick = {},
        onSkillChange = {},
        onAddSkill = {},
        onBackClick = {},
        onNextClick = {},
    )
}
