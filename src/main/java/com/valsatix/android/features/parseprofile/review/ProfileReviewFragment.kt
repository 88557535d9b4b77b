/*
 * Shows the profile parsed from a resume for review before saving, and links each entry to its
 * editor. ProfileReviewScreen draws only from a ProfileReviewState and hands every user action to
 * a callback. ProfileReviewFragment hosts that screen in a ComposeView and binds the callbacks to
 * ProfileReviewViewModel. Editors send their results back through fragment result listeners
 * registered in onCreate. The view model asks for navigation through a list of UI effects; the
 * fragment acts on each one and then reports it as consumed.
 */
package com.valsatix.android.features.parseprofile.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.valsatix.android.features.profile.feature.education.ProfileEducationFragment
import com.valsatix.android.features.profile.feature.experience.ProfileExperienceFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.valsatix.android.R
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ui.PrimaryButton
import com.valsatix.android.design.ui.rememberDefaultCtaVerticalArrangement
import com.valsatix.android.features.profile.DiscardChangesModal
import com.valsatix.android.features.profile.ui.ProfileItem
import com.valsatix.android.features.profile.ui.composable.ProfileActionWidget
import com.valsatix.android.features.profile.ui.composable.ProfileEducationWidget
import com.valsatix.android.features.profile.ui.composable.ProfileExperienceWidget
import com.valsatix.android.features.profile.ui.composable.ProfileHeaderWidget
import com.valsatix.android.features.profile.ui.composable.ProfileResumeInfoWidget
import com.valsatix.android.features.profile.ui.composable.ProfileSkillsWidget
import com.valsatix.android.features.profile.ui.internal.ProfileSkillsUtil
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.Skill
import com.valsatix.android.utils.composetest.ComposePreviewUtil

/**
 * Stateless screen: it only reads state and forwards events, so behaviour lives in whoever
 * supplies the callbacks.
 */
@Composable
fun ProfileReviewScreen(
    state: ProfileReviewState,
    painterResolver: PainterResolver,
    onModifyExperienceClick: (index: Int) -> Unit,
    onModifyEducationClick: (index: Int) -> Unit,
    onSkillsExpand: () -> Unit,
    onResumeClick: () -> Unit,
    onActionClick: (ProfileItem.Action) -> Unit,
    onDiscardClick: () -> Unit,
    onCloseClick: () -> Unit,
    onSaveClick: () -> Unit
) {
    // The modal is placed outside the Scaffold and shows while state.showDiscardModal is true.
    // Dismissing it calls onCloseClick, the same callback as the close icon.
    DiscardChangesModal(showModal = state.showDiscardModal, onDismissRequest = onCloseClick, onDiscardClick = onDiscardClick)
    // The same list state goes to the top bar and to the LazyColumn, so both read one scroll
    // position.
    val lazyListState = rememberLazyListState()
    Scaffold(
        topBar = {
            EvergreenTopBar(
                startIcon = DrawableIcon.close(onCloseClick),
                progress = state.progress,
                lazyListState = lazyListState,
                content = { state.job?.let { ParseToProfileJobWidget(job = it, painterResolver = painterResolver) } }
            )
        },
        containerColor = Colors.backgroundPrimary,
        content = { paddingValues ->
            LazyColumn(
                modifier = Modifier.padding(paddingValues), state = lazyListState,
                contentPadding = PaddingValues(all = 24.dp),
                verticalArrangement = rememberDefaultCtaVerticalArrangement(),
            ) {
                // The fixed title and intro form one list item, so they scroll with the entries
                // instead of staying pinned.
                item {
                    ProfileHeaderWidget(
                        text = "Review Your Profile",
                    )
                    Text(
                        text = "If there’s anything that’s not quite right you can edit below before saving your new digital resume.",
                        modifier = Modifier.padding(top = 8.dp, bottom = 24.dp),
                        color = Colors.textPrimary,
                        style = DefaultTypography.paragraph,
                    )
                }
                // Entries are drawn in list order with no stable keys, so item state follows
                // position rather than identity.
                items(state.items) { item ->
                    when (item) {
                        is ProfileItem.Header -> ProfileHeaderWidget(
                            text = item.text.get(LocalContext.current),
                            modifier = Modifier.padding(bottom = 24.dp)
                        )
                        is ProfileItem.Experience -> ProfileExperienceWidget(
                            item = item,
                            onClick = onModifyExperienceClick
                        )
                        is ProfileItem.Education -> ProfileEducationWidget(
                            item = item,
                            onClick = onModifyEducationClick
                        )
                        is ProfileItem.Skills -> ProfileSkillsWidget(item, onSkillsExpand)
                        is ProfileItem.ResumeInfo -> ProfileResumeInfoWidget(item, onResumeClick, null)
                        is ProfileItem.Action -> ProfileActionWidget(item, onActionClick)
                        else -> {}
                    }
                }

                // The save button is the last list item, so it only appears once the user scrolls
                // past every entry.
                item {
                    PrimaryButton(
                        text = stringResource(R.string.action_save),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onSaveClick,
                        showProgressIndicator = state.showSaving,
                    )
                }
            }
        }
    )
}

/**
 * Design-time sample: a fixed list of items with empty callbacks, so nothing is wired to a view
 * model.
 */
@Composable
private fun ProfileReviewScreenPreview() {
    val skills = listOf(
        Skill("Alpha"),
        Skill("Beta"),
        Skill("Gamma"),
        Skill("Delta"),
        Skill("Omicron BA.1"),
        Skill("Omicron BA.2")
    )
    val profile = Profile(skills = skills)

    val items = mutableListOf<ProfileItem>()
    // Each section is a Header item followed by its entries, the same shape the screen expects
    // from real state.
    items += ProfileItem.Header(StringWrapper.Resource(R.string.profile_header_experience))
    items += ProfileItem.Experience(
        index = 0,
        name = StringWrapper.Plain("Software Engineer, Android"),
        company = StringWrapper.Plain("Northwind Labs"),
        period = StringWrapper.Plain("2000-2020"),
        description = StringWrapper.Plain("Slava Ukraini")
    )
    items += ProfileItem.Header(StringWrapper.Resource(R.string.profile_header_education))
    items += ProfileItem.Education(
        index = 0,
        degree = StringWrapper.Plain("Bachelor's of Android Engineering"),
        school = StringWrapper.Plain("Greendale Community College"),
        period = StringWrapper.Plain("2000-2020"),
        description = StringWrapper.Plain("Slava Ukraini")
    )
    items += ProfileItem.Header(StringWrapper.Resource(R.string.profile_header_skills))
    // Skill items are built from the sample profile's six skills through the same helper used for
    // real profiles.
    items += ProfileSkillsUtil.map(profile)
    // The action is built from an empty Profile, not from the one holding the skills.
    items += ProfileSkillsUtil.addAction(Profile())

    ProfileReviewScreen(
        state = ProfileReviewState(progress = 0.8f, items = items),
        painterResolver = ComposePreviewUtil.getPreviewOnlyPainterResolver(LocalContext.current),
        onModifyExperienceClick = {},
        onModifyEducationClick = {},
        onSkillsExpand = {},
        onResumeClick = {},
        onActionClick = {},
        onDiscardClick = {},
        onCloseClick = {},
        onSaveClick = {}
    )
}

@AndroidEntryPoint
class ProfileReviewFragment : Hilt_ProfileReviewFragment() {

    @Inject
    lateinit var painterResolver: PainterResolver

    /**
     * Scoped to this fragment, so the review state survives configuration changes for as long as
     * the fragment stays on the back stack.
     */
    private val viewModel: ProfileReviewViewModel by viewModels()

    /** The editors opened from the review hand their entry back here (null: removed). */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getParcelable(String) is the deprecated form, which is why the suppression is there. A
        // missing index gives getInt's default of 0, and a missing entry gives null.
        setFragmentResultListener(ProfileExperienceFragment.EXPERIENCE_REQUEST_KEY) { _, bundle ->
            viewModel.onEditedExperienceReceived(
                bundle.getParcelable(ProfileExperienceFragment.EXPERIENCE_KEY),
                bundle.getInt(ProfileExperienceFragment.EDIT_INDEX_KEY),
            )
        }
        // Same handshake as the experience listener, with the education editor's own request and
        // bundle keys.
        setFragmentResultListener(ProfileEducationFragment.EDUCATION_REQUEST_KEY) { _, bundle ->
            viewModel.onEditedEducationReceived(
                bundle.getParcelable(ProfileEducationFragment.EDUCATION_KEY),
                bundle.getInt(ProfileEducationFragment.EDIT_INDEX_KEY),
            )
        }
    }

    /**
     * The whole UI is Compose inside a ComposeView; there is no XML layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // System back runs the same handler as the close icon, so both exits follow one
                // path in the view model.
                BackHandler(onBack = viewModel::onCloseClick)
                ProfileReviewScreen(
                    state = viewModel.uiState,
                    painterResolver = painterResolver,
                    onModifyExperienceClick = viewModel::onModifyExperienceClick,
                    onModifyEducationClick = viewModel::onModifyEducationClick,
                    onSkillsExpand = viewModel::onSkillsExpandToggle,
                    onResumeClick = viewModel::onResumeClick,
                    onActionClick = viewModel::onActionClick,
                    onDiscardClick = viewModel::onDiscardClick,
                    onCloseClick = viewModel::onCloseClick,
                    onSaveClick = viewModel::onSaveClick,
                )
                // The effects flow is read as state, so each new list value recomposes here and is
                // handed to the effect below.
                val effects = viewModel.uiEffectsFlow.collectAsState().value
                // Keyed on the list value: a new list cancels the running loop and starts again
                // over the new contents.
                LaunchedEffect(effects) {
                    effects.forEach { effect ->
                        val navController = findNavController()
                        when (effect) {
                            is ProfileReviewUiEffect.OpenExperienceEditor -> navController.navigate(
                                ProfileReviewFragmentDirections.actionProfileReviewFragmentToExperienceFragment(effect.mode, effect.index)
                            )
                            is ProfileReviewUiEffect.OpenEducationEditor -> navController.navigate(
                                ProfileReviewFragmentDirections.actionProfileReviewFragmentToEducationFragment(effect.mode, effect.index)
                            )
                            is ProfileReviewUiEffect.OpenSkillsEditor -> navController.navigate(
                                ProfileReviewFragmentDirections.actionProfileReviewFragmentToSkillsFragment(effect.mode, true)
                            )
                            is ProfileReviewUiEffect.OpenResume -> navController.navigate(
                                ProfileReviewFragmentDirections.actionProfileReviewFragmentToProfileResumeFragment(effect.resume)
                            )
                            ProfileReviewUiEffect.OpenReady -> navController.navigate(
                                ProfileReviewFragmentDirections.actionProfileReviewFragmentToParseToProfileReadyFragment()
                            )
                            // These three effects all leave the flow the same way.
                            ProfileReviewUiEffect.ExitParseToProfile,
                            ProfileReviewUiEffect.ExitProfileBuilder,
                            ProfileReviewUiEffect.CompleteResumeBuilderFlow -> leaveFlow(navController)
                        }
                        // Each effect is reported back only after its navigation call, one at a
                        // time, so the view model can drop the ones already handled.
                        viewModel.onUiEffectConsumed(effect)
                    }
                }
                // User messages from the view model are shown here, alongside the screen and not
                // inside it.
                DefaultUserMessagesHandler(viewModel)
            }
        }

    /** Back to the screen the flow started from: the profile when it is under the flow. */
    private fun leaveFlow(navController: NavController) {
        // popBackStack(id, false) returns false when the profile screen is not on the back stack.
        // In that case only the current screen is popped. When it is there, everything above it
        // goes and the profile screen stays.
        if (!navController.popBackStack(R.id.profileFragment, false)) navController.popBackStack()
    }
}
