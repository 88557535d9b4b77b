/*
 * Builds the Compose UI for the profile skills step: a search field with suggestions, the list of
 * added skills that can be collapsed, recommended skills to tap and add, and a bottom
 * call-to-action bar. SkillsScreen is the only entry point that takes callbacks. It passes one
 * SkillsState and the callbacks down through SkillsColumn, SkillsContainer and the two skill
 * containers, so every piece of UI reads the same state and sends events upward. The only local
 * state is the scroll position, which the top bar and the column share, and the measured top bar
 * height, which the top bar writes and the search field's dropdown reads.
 */
package com.valsatix.android.features.profile.feature.skills

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valsatix.android.R
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.core.rememberViewInteropNestedScrollConnection
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ui.DefaultErrorStateScreen
import com.valsatix.android.design.ui.DefaultTab
import com.valsatix.android.design.ui.EvergreenProgressIndicator
import com.valsatix.android.design.ui.TabDimensions
import com.valsatix.android.design.ui.textfield.TextFieldWithDropDownAndButton
import com.valsatix.android.features.parseprofile.SkipEntryModal
import com.valsatix.android.features.parseprofile.repository.ProgressMode
import com.valsatix.android.features.profile.DiscardChangesModal
import com.valsatix.android.features.profile.ProfileViewMode
import com.valsatix.android.features.profile.feature.ProfileSubScreenCtaWidget
import com.valsatix.android.pojos.Skill
import com.valsatix.android.utils.composetest.ComposePreviewUtil

/**
 * Clickable "show more / show less" row that toggles the added-skills list. When collapsed it
 * shows the number of hidden skills through a plural-free format string, and count defaults to 0.
 * When expanded it shows a fixed label. The chevron is rotated 180 degrees when expanded, so the
 * same down-arrow drawable serves both states. The ripple colour is set explicitly, and the
 * interaction source is remembered so it survives recomposition.
 */
@Composable
fun ExpandSkillsWidget(
    count: Int = 0,
    expanded: Boolean,
    onClick: () -> Unit,
) {
    // Remembered so the ripple's interaction state is not recreated, and any press in progress is
    // not lost, each time the row recomposes.
    val source = remember { MutableInteractionSource() }
    Row(
        modifier =
            Modifier.clickable(
                interactionSource = source,
                indication = ripple(color = Colors.borderInteractiveGray),
                onClick = onClick,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (expanded) {
            Text(
                text = stringResource(R.string.show_less),
                modifier = Modifier.padding(end = 4.dp),
                color = Colors.textPrimary,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline,
                style = DefaultTypography.paragraph,
            )
        } else {
            Text(
                text = stringResource(R.string.profile_show_more_count, count),
                modifier = Modifier.padding(end = 4.dp),
                color = Colors.textPrimary,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline,
                style = DefaultTypography.paragraph,
            )
        }

        Image(
            painter = painterResource(R.drawable.ic_chevron_down_black),
            contentDescription = null,
            modifier = Modifier.rotate(if (expanded) 180f else 0f),
        )
    }
}

/**
 * Shows the added skills as removable chips, followed by the expand toggle when the state allows
 * it. The chips sit on a background-coloured column so the Surface around it does not show
 * through.
 */
@Composable
private fun AddedSkillsContainer(
    state: SkillsState,
    onExpandToggle: () -> Unit,
    onRemoveSkill: (Int) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .background(Colors.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Only the first shownSkillCount skills are drawn, and the rest stay hidden until the
            // state grows that count. take keeps the list's prefix, and forEachIndexed counts
            // before the null-name check, so the index passed to onRemoveSkill is the skill's
            // position in selectedSkills even when an earlier skill has no name. For example, with
            // names [null, "Java"], tapping Java removes index 1.
            state.selectedSkills.take(state.shownSkillCount).forEachIndexed { index, skill ->
                skill.name?.let {
                    DefaultTab(
                        text = it,
                        tabDimensions = TabDimensions.small(),
                        underlineColor = Colors.borderDividerGray,
                        onClick = {
                            onRemoveSkill(index)
                        },
                        showRemoveCta = true,
                    )
                }
            }
        }
        // The spacer and toggle appear only when the state marks the list as expandable. The
        // toggle's count is unshownSkillCount, so the label reflects the skills the take() above
        // left out.
        if (state.expandable) {
            Spacer(modifier = Modifier.height(12.dp))
            ExpandSkillsWidget(
                count = state.unshownSkillCount,
                expanded = state.expanded,
                onClick = onExpandToggle,
            )
        }
    }
}

/**
 * Recommended-skill chips with an add action. It has no container of its own, so its header,
 * description, spacer and FlowRow go straight into the caller's layout scope and stack inside the
 * enclosing column.
 */
@Composable
private fun RecommendedSkillsContainer(
    state: SkillsState,
    onAddRecommendedSkill: (Int) -> Unit,
) {
    Text(
        text = stringResource(R.string.profile_recommended_skills),
        modifier = Modifier.padding(bottom = 4.dp),
        color = Colors.textPrimary,
        style = DefaultTypography.contentHeader,
    )
    Text(
        text = stringResource(R.string.profile_recommended_skills_description),
        color = Colors.textSecondary,
        style = DefaultTypography.paragraph,
    )
    Spacer(modifier = Modifier.height(24.dp))
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Like the added list, the index is counted before skipping null names, so
        // onAddRecommendedSkill(index) always refers to the skill's position in recommendedSkills.
        state.recommendedSkills.forEachIndexed { index, skill ->
            skill.name?.let {
                DefaultTab(
                    text = it,
                    tabDimensions = TabDimensions.small(),
                    underlineColor = Colors.borderDividerGray,
                    onClick = { onAddRecommendedSkill(index) },
                    showAddCta = true,
                )
            }
        }
    }
}

/**
 * Main body: page title, then the search field, then the added skills, then either the recommended
 * skills or a loading spinner. Query edits go to onSkillQueryChange and submissions to
 * onSubmitQuery. The dropdown options come from state.suggestedSkills, so the caller refreshes
 * suggestions by updating the state.
 */
@Composable
private fun SkillsContainer(
    state: SkillsState,
    onSkillQueryChange: (String) -> Unit,
    onSubmitQuery: (String) -> Unit,
    onExpandToggle: () -> Unit,
    onRemoveSkill: (Int) -> Unit,
    topBarHeight: Int,
    onAddRecommendedSkill: (Int) -> Unit,
) {
    Text(text = stringResource(id = R.string.profile_skills_title), style = DefaultTypography.mobilePageHeader)
    Spacer(modifier = Modifier.height(48.dp))
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // topBarHeight is the pixel height measured in SkillsScreen. It is 0 until the top bar has
        // been laid out once.
        TextFieldWithDropDownAndButton(
            text = state.skill,
            textFieldOptions = state.suggestedSkills,
            modifier = Modifier,
            topBarHeight = topBarHeight,
            autoCompleteLabel = stringResource(R.string.profile_skills_add_skill_label),
            buttonTitle = stringResource(R.string.profile_skills_add_skill_button),
            onValueChange = onSkillQueryChange,
            onSubmitClick = onSubmitQuery,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The nested-scroll connection links this surface to the scroll system used for view
        // interop, so scroll gestures inside the added-skills area can take part in nested
        // scrolling with the host.
        Surface(
            modifier = Modifier.nestedScroll(rememberViewInteropNestedScrollConnection()),
        ) {
            AddedSkillsContainer(
                state = state,
                onExpandToggle = onExpandToggle,
                onRemoveSkill = onRemoveSkill,
            )
        }
    }
    Spacer(modifier = Modifier.height(48.dp))
    // Recommendations win over the loading flag. The spinner shows only while the list is still
    // empty, and if both are empty and not loading, nothing is drawn below the added skills.
    if (state.recommendedSkills.isNotEmpty()) {
        RecommendedSkillsContainer(state = state, onAddRecommendedSkill = onAddRecommendedSkill)
    } else if (state.showRecommendedSkillsLoading) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            EvergreenProgressIndicator()
        }
    }
}

/**
 * Scrollable page layout: the skills content on top and the CTA bar below it. The modifier from
 * SkillsScreen carries the Scaffold's inner padding and is applied before the scroll and the 24dp
 * content padding.
 */
@Composable
private fun SkillsColumn(
    state: SkillsState,
    scrollState: ScrollState,
    topBarHeight: Int,
    onSkillQueryChange: (String) -> Unit,
    onSubmitQuery: (String) -> Unit,
    onExpandToggle: () -> Unit,
    onRemoveSkill: (Int) -> Unit,
    onSave: () -> Unit,
    onContinue: () -> Unit,
    onSkipClick: () -> Unit,
    onAddRecommendedSkill: (Int) -> Unit,
    modifier: Modifier,
) {
    // verticalScroll uses the scrollState created in SkillsScreen, the same instance given to the
    // top bar, so both follow one scroll position.
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .background(Colors.backgroundPrimary)
                .verticalScroll(scrollState)
                .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SkillsContainer(
            state = state,
            onSkillQueryChange = onSkillQueryChange,
            onSubmitQuery = onSubmitQuery,
            onExpandToggle = onExpandToggle,
            onRemoveSkill = onRemoveSkill,
            topBarHeight = topBarHeight,
            onAddRecommendedSkill = onAddRecommendedSkill,
        )
        Spacer(Modifier.weight(1f))
        // Keeps at least 48dp between the recommended skills and the CTA bar.
        Spacer(Modifier.height(48.dp))
        // When showSaveButton is true the primary button calls onContinue, otherwise onSave. Its
        // label follows isSkippable instead: Continue when skippable, Save when not.
        ProfileSubScreenCtaWidget(
            isSkippable = state.isSkippable,
            onPrimaryCtaClick = if (state.showSaveButton) onContinue else onSave,
            showSaving = state.showSaving,
            onSkipClick = onSkipClick,
            primaryCtaTitle =
                if (state.isSkippable) {
                    stringResource(R.string.action_continue)
                } else {
                    stringResource(R.string.action_save)
                },
            skipCtaTitle = stringResource(R.string.skip_entry_action),
        )
    }
}

/**
 * Entry screen that wires the state and callbacks into the Scaffold. The discard and skip modals
 * are composed on every pass and shown or hidden by their state flags, and both use onCloseModal
 * for dismissal. When showError is set, an error screen with a retry (refreshProfile) replaces the
 * whole body.
 */
@Composable
fun SkillsScreen(
    state: SkillsState,
    painterResolver: PainterResolver,
    onBackPressed: () -> Unit,
    onCloseClick: () -> Unit,
    onCloseModal: () -> Unit,
    refreshProfile: () -> Unit,
    onSkillQueryChange: (String) -> Unit,
    onSubmitQuery: (String) -> Unit,
    onExpandToggle: () -> Unit,
    onRemoveSkill: (Int) -> Unit,
    onSave: () -> Unit,
    onContinue: () -> Unit,
    onSkipClick: () -> Unit,
    onSkipConfirmed: () -> Unit,
    onAddRecommendedSkill: (Int) -> Unit,
    onDiscardClick: () -> Unit,
) {
    DiscardChangesModal(
        showDiscardModal = state.showDiscardModal,
        onCloseModal = onCloseModal,
        onDiscardClick = onDiscardClick,
    )
    SkipEntryModal(
        showSkipModal = state.showSkipModal,
        onCloseModal = onCloseModal,
        onSkipConfirmed = onSkipConfirmed,
    )
    // Created here, not in SkillsColumn, so the top bar and the body share one scroll position.
    val scrollState = rememberScrollState()
    val focusManager = LocalFocusManager.current
    // Holds the top bar's measured height in pixels. It starts at 0 and is written each time the
    // bar is positioned. Because the body reads it, a change in height recomposes the body and
    // passes the new value to the search field.
    val topBarHeight = remember { mutableIntStateOf(0) }

    // The close icon is offered only when the step is skippable, while the back icon is always
    // present. The job slot is built only when state.job is non-null, and the top bar gets null
    // otherwise.
    Scaffold(
        topBar = {
            EvergreenTopBar(
                modifier =
                    Modifier.onGloballyPositioned { coordinates ->
                        topBarHeight.setTopBarHeight(coordinates.size.height)
                    },
                progress = state.progress,
                closeIcon = if (state.isSkippable) DrawableIcon.close(onCloseClick) else null,
                backIcon = DrawableIcon.back(onBackPressed),
                scrollState = scrollState,
                job =
                    state.job?.let { job ->
                        @Composable {
                            JobTopBarContent(job = job, painterResolver = painterResolver)
                        }
                    },
            )
        },
        containerColor = Colors.backgroundPrimary,
        modifier =
            Modifier.pointerInput(Unit) {
                // A tap anywhere on the screen clears focus, which drops the search field's focus.
                // Keying pointerInput on Unit keeps one gesture detector for the composable's
                // lifetime and does not restart it on recomposition.
                detectTapGestures(
                    onTap = { focusManager.clearFocus() },
                )
            },
    ) { scaffoldPaddingValues ->
        if (state.showError) {
            DefaultErrorStateScreen(refreshProfile = refreshProfile)
        } else {
            SkillsColumn(
                state = state,
                scrollState = scrollState,
                topBarHeight = topBarHeight.getTopBarHeight(),
                onSkillQueryChange = onSkillQueryChange,
                onSubmitQuery = onSubmitQuery,
                onExpandToggle = onExpandToggle,
                onRemoveSkill = onRemoveSkill,
                onSave = onSave,
                onContinue = onContinue,
                onSkipClick = onSkipClick,
                onAddRecommendedSkill = onAddRecommendedSkill,
                modifier = Modifier.padding(paddingValues = scaffoldPaddingValues),
            )
        }
    }
}

/**
 * Read and write helpers over intValue. Reading inside a composable subscribes that scope to later
 * height changes.
 */
private fun MutableIntState.getTopBarHeight(): Int = this.intValue

private fun MutableIntState.setTopBarHeight(value: Int) {
    this.intValue = value
}

/**
 * Preview with seven added skills, expanded, and four recommendations, using a numeric progress
 * value.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewSkillsScreen() {
    val selectedSkills =
        listOf(
            Skill(
                name = "kotlin",
            ),
            Skill(
                name = "Java",
            ),
            Skill(
                name = "Jetpack Compose",
            ),
            Skill(
                name = "Linux",
            ),
            Skill(
                name = "Retrofit",
            ),
            Skill(
                name = "Dagger-Hilt",
            ),
            Skill(
                name = "C++",
            ),
        )
    val recommendedSkills =
        listOf(
            Skill(
                name = "Cycling",
            ),
            Skill(
                name = "Biking",
            ),
            Skill(
                name = "HTML",
            ),
            Skill(
                name = "Figma",
            ),
        )
    ScreenForPreview(
        state =
            SkillsState(
                progress = 0.65f,
                selectedSkills = selectedSkills,
                recommendedSkills = recommendedSkills,
                expanded = true,
            ),
    )
}

/**
 * Same sample data as the first preview, but with a parse-to-profile progress mode and preview
 * view mode instead of an explicit progress value.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewSkillsScreenResumeFlow() {
    val selectedSkills =
        listOf(
            Skill(
                name = "kotlin",
            ),
            Skill(
                name = "Java",
            ),
            Skill(
                name = "Jetpack Compose",
            ),
            Skill(
                name = "Linux",
            ),
            Skill(
                name = "Retrofit",
            ),
            Skill(
                name = "Dagger-Hilt",
            ),
            Skill(
                name = "C++",
            ),
        )
    val recommendedSkills =
        listOf(
            Skill(
                name = "Cycling",
            ),
            Skill(
                name = "Biking",
            ),
            Skill(
                name = "HTML",
            ),
            Skill(
                name = "Figma",
            ),
        )
    ScreenForPreview(
        state =
            SkillsState(
                progressMode = ProgressMode.PARSE_TO_PROFILE,
                viewMode = ProfileViewMode.PREVIEW,
                selectedSkills = selectedSkills,
                recommendedSkills = recommendedSkills,
                expanded = true,
            ),
    )
}

/**
 * Shows the error branch, where the skills column is replaced by the retry screen.
 */
@Preview(showBackground = true)
@Composable
private fun ErrorPreviewSkillsFragment() {
    ScreenForPreview(
        state =
            SkillsState(
                showError = true,
                expanded = true,
            ),
    )
}

/**
 * Renders SkillsScreen with no-op callbacks and a preview-only painter resolver, so previews only
 * display state. If no state is given, the screen uses a default SkillsState.
 */
@Composable
private fun ScreenForPreview(state: SkillsState = SkillsState()) {
    SkillsScreen(
        state = state,
        painterResolver = ComposePreviewUtil.getPreviewOnlyPainterResolver(LocalContext.current),
        onBackPressed = {},
        onCloseClick = {},
        onCloseModal = {},
        refreshProfile = {},
        onSkillQueryChange = {},
        onSubmitQuery = {},
        onExpandToggle = {},
        onRemoveSkill = {},
        onSave = {},
        onContinue = {},
        onSkipClick = {},
        onSkipConfirmed = {},
        onAddRecommendedSkill = {},
        onDiscardClick = {},
    )
}
