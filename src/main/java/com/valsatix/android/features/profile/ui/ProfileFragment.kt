/*
 * Shows the profile tab. The fragment draws a Compose screen from the view model's item, loading
 * and top bar state, and passes each user action to a view model method. It turns the view model's
 * queued UI effects into navigation, login prompts or browser launches, and reports each one back
 * once handled. ProfileScreen is a stateless layout: a scaffold whose top bar elevation follows
 * the scroll, with a lazy column filled by ProfileLazyContent. A back stack helper delivers
 * checklist dialog results to the view model each time this destination resumes.
 */
package com.valsatix.android.features.profile.ui

import android.annotation.SuppressLint
import androidx.annotation.IdRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.valsatix.android.R
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.EvergreenMainTabTopBar
import com.valsatix.android.design.ui.DefaultErrorStateWidget
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.features.browser.BrowserHandler
import com.valsatix.android.features.login.askForLogin
import com.valsatix.android.features.profile.ProfileViewMode
import com.valsatix.android.features.profile.feature.moreinfo.MoreInfoViewMode
import com.valsatix.android.features.profile.ui.internal.ProfileAchievementUtil
import com.valsatix.android.features.profile.ui.internal.ProfileAssociationUtil
import com.valsatix.android.features.profile.ui.internal.ProfileCertificateUtil
import com.valsatix.android.features.profile.ui.internal.ProfileContactInfoUtil
import com.valsatix.android.features.profile.ui.internal.ProfileEducationUtil
import com.valsatix.android.features.profile.ui.internal.ProfileExecutiveSummaryUtil
import com.valsatix.android.features.profile.ui.internal.ProfileExperienceUtil
import com.valsatix.android.features.profile.ui.internal.ProfileMoreInformationUtil
import com.valsatix.android.features.profile.ui.internal.ProfilePersonalInfoUtil
import com.valsatix.android.features.profile.ui.internal.ProfileResumeUtil
import com.valsatix.android.features.profile.ui.internal.ProfileSkillsUtil
import com.valsatix.android.features.profile.ui.internal.ProfileVisibilityUtil
import com.valsatix.android.features.profile.ui.internal.ProfileWebSitesUtil
import com.valsatix.android.pojos.Achievement
import com.valsatix.android.pojos.Association
import com.valsatix.android.pojos.JobHistory
import com.valsatix.android.pojos.Profile
import com.valsatix.android.utility.TimeProvider
import com.valsatix.android.utils.navigation.ext.safeNavigate
import com.zalviria.sdk.facade.ZalviriaSDK
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class ProfileFragment : Hilt_ProfileFragment() {

    /**
     * Scoped to this fragment and kept across configuration changes. It is created lazily on first
     * access, which here is the first composition inside setContent.
     */
    private val viewModel: ProfileFragmentViewModel by viewModels()

    @Inject
    lateinit var browserHandler: BrowserHandler

    @Inject
    lateinit var painterResolver: PainterResolver

    /**
     * The returned view is a bare ComposeView built on the fragment's context. The whole screen,
     * effect handling and user messages are composed inside it.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Reading .value of the collected state in composition makes the content recompose
            // whenever the items or loading flag change.
            val items = viewModel.items.collectAsState().value
            val isLoading = viewModel.loading.collectAsState().value

            // Every callback is a method reference on the view model, so the screen holds no
            // navigation logic. Clicks only reach the view model, which answers through state or
            // the effect list.
            ProfileScreen(
                topBarIcons = viewModel.topBarIcons,
                items = items,
                loading = isLoading,
                fetchData = viewModel::fetchData,
                painterResolver = painterResolver,
                onPersonalInfoClick = viewModel::onPersonalInfoClick,
                onContactInfoClick = viewModel::onContactInfoClick,
                onActionClick = viewModel::onActionClick,
                onEditExperienceClick = viewModel::onEditExperienceClick,
                onEditEducationClick = viewModel::onEditEducationClick,
                onShowMoreEducationClick = viewModel::onShowMoreEducationClick,
                onEditResumeClick = viewModel::onEditResumeClick,
                onResumeReplaceClick = viewModel::onResumeReplaceClick,
                onExpandToggle = viewModel::onExpandToggle,
                onWebsiteHeaderClick = viewModel::onWebsiteHeaderClick,
                onWebsiteClick = viewModel::onWebsiteClick,
                onEditCertificateClick = viewModel::onEditCertificateClick,
                onEditExecutiveSummaryClick = viewModel::onEditExecutiveSummaryClick,
                onShowMoreExecutiveSummaryClick = viewModel::onShowMoreExecutiveSummaryClick,
                onEditObjectiveClick = viewModel::onEditObjectiveClick,
                onShowMoreObjectiveClick = viewModel::onShowMoreObjectiveClick,
                onEditAssociationClick = viewModel::onEditAssociationClick,
                onEditAchievementClick = viewModel::onEditAchievementClick,
                onMoreInformationClick = viewModel::onMoreInformationClick,
                toggleProfileVisibility = viewModel::toggleProfileVisibility,
            )

            // Effects arrive as a list, so several can queue up while one is still being handled.
            val uiEffects = viewModel.uiEffectsFlow.collectAsState().value

            // findNavController() is looked up again on each recomposition rather than cached, so
            // the handler always gets this fragment's current controller.
            UiEffectsHandler(uiEffects, findNavController(), viewModel::onUiEffectConsumed)

            DefaultUserMessagesHandler(viewModel)
        }
    }

    /**
     * Handles only the head of the queue. Once it finishes, it passes that effect to
     * onEffectConsumed, and the next recomposition picks up whatever is first in the list. A queue
     * of [OpenSettings, Back] therefore navigates to settings first and pops only after the first
     * effect is consumed.
     */
    @Composable
    private fun UiEffectsHandler(
        effects: List<ProfileUiEffect>,
        navController: NavController,
        onEffectConsumed: suspend (ProfileUiEffect) -> Unit,
    ) {
        // With an empty list nothing is composed. If the list empties while an effect is still
        // running, its LaunchedEffect leaves the composition and its coroutine is cancelled.
        val effect = effects.firstOrNull() ?: return

        // Keyed on the effect itself, so a new head effect cancels any still-running block and
        // starts a fresh one. An unchanged head does not run again on recomposition.
        LaunchedEffect(effect) {
            when (effect) {
                ProfileUiEffect.AskForLogin -> {
                    // Passing no destination leaves the login flow without a screen to continue to
                    // afterwards.
                    askForLogin(fragment = this@ProfileFragment, destination = null)
                }

                is ProfileUiEffect.OpenPersonalInfo -> navController.safeNavigate(
                    ProfileFragmentDirections.actionProfileFragmentToPersonalInfoFragment(),
                )

                // Only this destination gets fromProfile = true; the other arguments are fixed per
                // effect, apart from the indexes and modes that the effect carries.
                ProfileUiEffect.OpenContactInfo -> navController.safeNavigate(
                    ProfileFragmentDirections.actionProfileFragmentToContactInfoFragment(fromProfile = true),
                )

                // Navigation goes through safeNavigate for every destination, while Back uses
                // popBackStack directly.
                ProfileUiEffect.OpenResumeOptions -> navController.safeNavigate(
                    ProfileFragmentDirections.actionProfileFragmentToResumeOptionsFragment(),
                )

                is ProfileUiEffect.OpenResume -> navController.safeNavigate(
                    ProfileFragmentDirections.actionProfileFragmentToProfileResumeFragment(
                        resume = effect.resume,
                    ),
                )

                is ProfileUiEffect.OpenExperience -> navController.safeNavigate(
                    ProfileFragmentDirections.actionProfileFragmentToExperienceFragment(
                        mode = effect.mode,
                        editIndex = effect.index,
                    ),
                )

                is ProfileUiEffect.OpenEducation -> navController.safeNavigate(
                    ProfileFragmentDirections.actionProfileFragmentToEducationFragment(
                        mode = effect.mode,
                        editIndex = effect.index,
                    ),
                )

                is ProfileUiEffect.OpenCertificate -> navController.safeNavigate(
                    ProfileFragmentDirections.actionProfileFragmentToCertificateFragment(
                        index = effect.index,
                    ),
                )

                is ProfileUiEffect.OpenExecutiveSummary -> navController.safeNavigate(
                    ProfileFragmentDirections.actionProfileFragmentToExecutiveSummaryFragment(),
                )

                is ProfileUiEffect.OpenObjective -> navController.safeNavigate(
                    ProfileFragmentDirections.actionProfileFragmentToObjectiveFragment(),
                )

                is ProfileUiEffect.OpenAssociation -> navController.safeNavigate(
                    ProfileFragmentDirections.actionProfileFragmentToAssociationFragment(
                        index = effect.index,
                    ),
                )

                is ProfileUiEffect.OpenAchievement -> navController.safeNavigate(
                    ProfileFragmentDirections.actionProfileFragmentToAchievementFragment(
                        index = effect.index,
                    ),
                )

                is ProfileUiEffect.OpenSkills -> navController.safeNavigate(
                    ProfileFragmentDirections.actionProfileFragmentToSkillsFragment(
                        mode = ProfileViewMode.EDIT,
                        isPartOfProfileBuilderFlow = false,
                    ),
                )

                // The more-info screen is always opened in profile mode from here, and skills
                // (above) always in edit mode, outside the profile builder flow.
                ProfileUiEffect.OpenMoreInformation -> navController.safeNavigate(
                    ProfileFragmentDirections.actionProfileFragmentToMoreInfoFragment(
                        mode = MoreInfoViewMode.PROFILE,
                    ),
                )

                // The websites and settings screens, like the executive summary and objective
                // screens, take no arguments from the effect.
                ProfileUiEffect.OpenWebSites -> navController.safeNavigate(
                    ProfileFragmentDirections.actionProfileFragmentToWebsiteFragment(),
                )

                ProfileUiEffect.OpenSettings -> navController.safeNavigate(
                    ProfileFragmentDirections.actionProfileFragmentToSettingsFragment(),
                )

                // Opens the checklist as a dialog destination. A ChecklistAction left under
                // CHECKLIST_ACTION_RESULT on this entry reaches the view model through the
                // listener set up in onViewCreated.
                ProfileUiEffect.OpenChecklist -> navController.safeNavigate(
                    ProfileFragmentDirections.actionProfileFragmentToProfileChecklistDialog(),
                )

                // Pops whatever is on top of the back stack. When this effect is handled, that is
                // normally this fragment.
                ProfileUiEffect.Back -> navController.popBackStack()

                is ProfileUiEffect.OpenUrl -> {
                    // requireContext throws if the fragment is detached. This block runs only
                    // while the ComposeView is composed, which ties it to the view's lifetime.
                    browserHandler.openInBrowser(requireContext(), effect.url)
                }
            }

            // The effect is marked consumed only after its branch returns. If a branch throws or
            // the coroutine is cancelled first, this call is skipped and the effect stays at the
            // head of the queue.
            onEffectConsumed(effect)
        }
    }

    /**
     * Runs on every resume, including a return from any screen opened above, so the view model can
     * react to each time the tab reappears.
     */
    override fun onResume() {
        super.onResume()

        // Called after super.onResume(), so the fragment is already resumed when the view model is
        // notified.
        viewModel.onResume()
    }

    /**
     * Runs on every view creation, including when the fragment's view is rebuilt after a return
     * from the back stack. Both calls below repeat each time.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows the SDK facade on the host activity with a fixed tag. This happens once per
        // created view, not once per fragment instance.
        ZalviriaSDK.show(requireActivity(), "ZALVIRIA_TAG_PLACEHOLDER")

        // Registered against the profile fragment's own back stack entry and bound to the view
        // lifecycle, so a recreated view adds a new listener and the old one is dropped.
        findNavController().listenForDialogResult(R.id.profileFragment, viewLifecycleOwner, "CHECKLIST_ACTION_RESULT") { action: ChecklistAction ->
            viewModel.onChecklistActionClick(action)
        }
    }

}

/**
 * fillParentMaxSize sizes the box to the lazy list's viewport rather than its content, so the
 * error widget sits centred in the visible area. fetchData serves as its retry action.
 */
@Composable
internal fun LazyItemScope.ErrorView(fetchData: () -> Unit) {
    Box(
        modifier = Modifier.fillParentMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        DefaultErrorStateWidget(fetchData)
    }
}

/**
 * Holds no data of its own. Items, loading and top bar icons come in as parameters, and every
 * callback is forwarded unchanged to ProfileLazyContent, which builds the list rows.
 */
@Composable
internal fun ProfileScreen(
    topBarIcons: ProfileTopBarState,
    items: List<ProfileItem>,
    loading: Boolean,
    fetchData: () -> Unit,
    painterResolver: PainterResolver,
    onPersonalInfoClick: () -> Unit,
    onContactInfoClick: () -> Unit,
    onActionClick: (ProfileItem.Action) -> Unit,
    onEditExperienceClick: (Int) -> Unit,
    onEditEducationClick: (Int) -> Unit,
    onShowMoreEducationClick: () -> Unit,
    onEditResumeClick: () -> Unit,
    onResumeReplaceClick: () -> Unit,
    onExpandToggle: () -> Unit,
    onWebsiteHeaderClick: () -> Unit,
    onWebsiteClick: (String) -> Unit,
    onEditCertificateClick: (Int) -> Unit,
    onEditExecutiveSummaryClick: () -> Unit,
    onShowMoreExecutiveSummaryClick: () -> Unit,
    onEditObjectiveClick: () -> Unit,
    onShowMoreObjectiveClick: () -> Unit,
    onEditAssociationClick: (Int) -> Unit,
    onEditAchievementClick: (Int) -> Unit,
    onMoreInformationClick: () -> Unit,
    toggleProfileVisibility: (Boolean) -> Unit,
) {
    // One list state is shared by the top bar's elevation calculation and the LazyColumn, so the
    // elevation reacts to the column's scrolling.
    val lazyListState = rememberLazyListState()
    // The scaffold's paddingValues are applied to the Box below so the list starts beneath the top
    // bar instead of under it.
    Scaffold(
        topBar = {
            // Top bar elevation follows the list's scroll position
            val elevation by remember { derivedStateOf { ToolbarElevationProvider(lazyListState).toolbarElevation() } }
            EvergreenMainTabTopBar(
                title = stringResource(id = R.string.profile_title),
                startIcon = topBarIcons.startIcon,
                endIcons = topBarIcons.endIcons,
                elevation = elevation
            )
        },
        containerColor = Colors.backgroundPrimary
    ) { paddingValues ->
        Box(
            contentAlignment  = Alignment.TopCenter,
            modifier = Modifier
                .padding(paddingValues)
        ) {
            // The 24dp content padding sits inside the scrolling area, so it appears around the
            // first and last items rather than clipping them. The test tag lets UI tests find the
            // list.
            LazyColumn(
                contentPadding = PaddingValues(24.dp),
                state = lazyListState,
                modifier = Modifier
                    .testTag("profile_screen_container_tag")
                    .fillMaxSize(),
                content = ProfileLazyContent(
                    items = items,
                    onPersonalInfoClick = onPersonalInfoClick,
                    painterResolver = painterResolver,
                    fetchData = fetchData,
                    loading = loading,
                    toggleProfileVisibility = toggleProfileVisibility,
                    onContactInfoClick = onContactInfoClick,
                    onActionClick = onActionClick,
                    onEditExperienceClick = onEditExperienceClick,
                    onEditEducationClick = onEditEducationClick,
                    onShowMoreEducationClick = onShowMoreEducationClick,
                    onEditResumeClick = onEditResumeClick,
                    onResumeReplaceClick = onResumeReplaceClick,
                    onExpandToggle = onExpandToggle,
                    onWebsiteHeaderClick = onWebsiteHeaderClick,
                    onWebsiteClick = onWebsiteClick,
                    onEditCertificateClick = onEditCertificateClick,
                    onEditExecutiveSummaryClick = onEditExecutiveSummaryClick,
                    onShowMoreExecutiveSummaryClick = onShowMoreExecutiveSummaryClick,
                    onEditObjectiveClick = onEditObjectiveClick,
                    onShowMoreObjectiveClick = onShowMoreObjectiveClick,
                    onEditAssociationClick = onEditAssociationClick,
                    onEditAchievementClick = onEditAchievementClick,
                    onMoreInformationClick = onMoreInformationClick
                )
            )
        }
    }
}

/**
 * Builds the same kind of item list the screen receives, from one sample Profile passed through
 * the profile mapping utilities. All callbacks are left empty.
 */
@MultiPreview
@Composable
private fun ProfileScreenPreview() {
    // The JobHistory arguments are positional, so their order must match that class's constructor.
    val profile = Profile(
        id = "ID",
        isPublic =  true,
        achievements = listOf(Achievement("Achieved at Winning")),
        associations = listOf(Association("Association of Winners")),
        jobHistories = listOf(JobHistory(
            true,
            null,
            "WinnersRUs",
            "Executive Winner",
            "We dont stop winning",
            null,
            "Birth"
        )),
        email = "trophyEmoji@WinnersRUs.win",
        name = "Phil"
    )

    // listOfNotNull drops entries that the mappers return as null. The spread operators flatten
    // the mappers that return arrays or lists into the one item list.
    ProfileScreen(
        topBarIcons = ProfileTopBarState(),
        items = listOfNotNull(
            ProfilePersonalInfoUtil.map(profile),
            *ProfileVisibilityUtil.map(profile).toTypedArray(),
            ProfileContactInfoUtil.map(profile, true),
            ProfileItem.Header(StringWrapper.Resource(R.string.profile_header_experience)),
            *ProfileExperienceUtil.map(profile),
            ProfileExperienceUtil.addAction(profile),
            ProfileItem.Header(StringWrapper.Resource(R.string.profile_header_education)),
            *ProfileEducationUtil.map(profile),
            ProfileEducationUtil.addAction(profile),
            *if (profile.resume == null)
                arrayOf(ProfileItem.Header(StringWrapper.Resource(R.string.profile_header_resume)))
            else
                arrayOf(),
            ProfileResumeUtil.map(TimeProvider.SYSTEM, profile),
            ProfileItem.Header(StringWrapper.Resource(R.string.profile_header_skills)),
            *ProfileSkillsUtil.map(profile),
            ProfileSkillsUtil.addAction(profile),
            *ProfileWebSitesUtil.map(profile).toTypedArray(),
            ProfileItem.Header(StringWrapper.Resource(R.string.profile_header_certificates_and_licenses)),
            *ProfileCertificateUtil.map(profile),
            ProfileItem.Action.AddCertificate(StringWrapper.Resource(R.string.profile_add_certificates_or_licenses)),
            *ProfileMoreInformationUtil.map(profile).toTypedArray(),
            *ProfileExecutiveSummaryUtil.add(profile),
            *ProfileAssociationUtil.add(profile),
            *ProfileAchievementUtil.add(profile),
        ),
        loading = false,
        fetchData = {},
        painterResolver = PainterResolver(LocalContext.current),
        onPersonalInfoClick = {},
        onContactInfoClick = {},
        onActionClick = {},
        onEditExperienceClick = {},
        onEditEducationClick = {},
        onShowMoreEducationClick = {},
        onEditResumeClick = {},
        onResumeReplaceClick = {},
        onExpandToggle = {},
        onWebsiteHeaderClick = {},
        onWebsiteClick = {},
        onEditCertificateClick = {},
        onEditExecutiveSummaryClick = {},
        onShowMoreExecutiveSummaryClick = {},
        onEditObjectiveClick = {},
        onShowMoreObjectiveClick = {},
        onEditAssociationClick = {},
        onEditAchievementClick = {},
        onMoreInformationClick = {},
        toggleProfileVisibility = {},
    )
}

/**
 * Calls [onResult] with the value a dialog opened from [destinationId] left under [requestKey] in
 * that entry's saved state, once the entry resumes; the value is consumed. Listens while
 * [viewLifecycleOwner] lives.
 */
private fun <T : Any> NavController.listenForDialogResult(
    @IdRes destinationId: Int,
    viewLifecycleOwner: LifecycleOwner,
    requestKey: String,
    onResult: (T) -> Unit,
) {
    // getBackStackEntry throws IllegalArgumentException when the destination is not on the back
    // stack. The listener must be registered while this fragment's entry is present.
    val entry = getBackStackEntry(destinationId)
    // Reacts only to ON_RESUME of the entry, which is when a dialog opened above it has been
    // dismissed.
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // remove returns the stored value and clears it, so each result is delivered at most
            // once. When nothing is stored under the key it returns null and onResult is not
            // called.
            entry.savedStateHandle.remove<T>(requestKey)?.let(onResult)
        }
    }
    // Adding an observer to an entry that is already resumed replays the events up to ON_RESUME,
    // so a result waiting at registration time is delivered at once.
    entry.lifecycle.addObserver(observer)
    // The entry can outlive the fragment's view. Removing the observer when the view is destroyed
    // keeps old observers, and the callbacks they hold, from piling up each time the view is
    // recreated.
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) entry.lifecycle.removeObserver(observer)
    })
}
