package com.valsatix.android.features.profile.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.zalviria.sdk.facade.ZalviriaSDK
import com.valsatix.android.R
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.features.browser.BrowserHandler
import com.valsatix.android.features.login.askForLogin
import com.valsatix.android.features.profile.ProfileViewMode
import com.valsatix.android.features.profile.feature.moreinfo.MoreInfoViewMode
import com.valsatix.android.utils.navigation.ext.listenForDialogResult
import com.valsatix.android.utils.navigation.ext.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class ProfileFragment : Hilt_ProfileFragment() {

    private val viewModel: ProfileFragmentViewModel by viewModels()

    @Inject
    lateinit var browserHandler: BrowserHandler

    @Inject
    lateinit var painterResolver: PainterResolver

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Reading the state values inside setContent makes the screen recompose whenever the
            // view model emits new items or a new loading flag.
            val items = viewModel.items.collectAsState().value
            val isLoading = viewModel.loading.collectAsState().value

            ProfileScreen(
                topBarIcons = viewModel.topBarIcons,
                items = items,
                loading = isLoading,
                onRetry = viewModel::fetchData,
                painterResolver = painterResolver,
                onPersonalInfoClick = viewModel::onPersonalInfoClick,
                onContactInfoClick = viewModel::onContactInfoClick,
                onProfileActionClick = viewModel::onActionClick,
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
                onToggleProfileVisibility = viewModel::toggleProfileVisibility,
            )

            // Collected after ProfileScreen is emitted, so a navigation effect never blocks the
            // screen from drawing. The handler sees the whole pending list and acts only on its
            // first entry.
            val uiEffects = viewModel.uiEffectsFlow.collectAsState().value

            // findNavController() is called during composition, so the fragment must already be
            // attached to a navigation host when content is first set.
            UiEffectsHandler(uiEffects, findNavController(), viewModel::onUiEffectConsumed)

            DefaultUserMessagesHandler(viewModel)
        }
    }

    @Composable
    private fun UiEffectsHandler(
        effects: List<ProfileUiEffect>,
        navController: NavController,
        onEffectConsumed: suspend (ProfileUiEffect) -> Unit,
    ) {
        // Effects are handled one at a time, head of the queue first. An empty list renders
        // nothing and starts no coroutine, so the remaining effects wait until this head is
        // consumed and removed.
        val effect = effects.firstOrNull() ?: return

        // Keyed on the effect itself, so recomposition with the same head does not run it twice. A
        // new head cancels this block and starts another, so an effect is never consumed before
        // its action runs.
        LaunchedEffect(effect) {
            when (effect) {
                ProfileUiEffect.AskForLogin -> {
                    // Passing a null destination asks for login without naming a screen to open
                    // afterwards.
                    askForLogin(fragment = this@ProfileFragment, destination = null)
                }

                is ProfileUiEffect.OpenPersonalInfo -> navController.safeNavigate(
                    ProfileFragmentDirections.actionProfileFragmentToPersonalInfoFragment(),
                )

                // Only this destination gets source = true; the other arguments are fixed per
                // effect, apart from the indexes and modes that the effect carries.
                ProfileUiEffect.OpenContactInfo -> navController.safeNavigate(
                    ProfileFragmentDirections.actionProfileFragmentToContactInfoFragment(source = true),
                )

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
                        index = effect.index,
                    ),
                )

                is ProfileUiEffect.OpenEducation -> navController.safeNavigate(
                    ProfileFragmentDirections.actionProfileFragmentToEducationFragment(
                        mode = effect.mode,
                        index = effect.index,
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
                        profileMode = ProfileViewMode.EDIT,
                        isLast = false,
                    ),
                )

                // The more-info screen is always opened in profile mode from here, and skills
                // (above) always in edit mode with isLast false.
                ProfileUiEffect.OpenMoreInformation -> navController.safeNavigate(
                    ProfileFragmentDirections.actionProfileFragmentToMoreInfoFragment(
                        mode = MoreInfoViewMode.PROFILE,
                    ),
                )

                ProfileUiEffect.OpenWebSites -> navController.safeNavigate(
                    ProfileFragmentDirections.actionProfileFragmentToWebsiteFragment(),
                )

                ProfileUiEffect.OpenSettings -> navController.safeNavigate(
                    ProfileFragmentDirections.actionProfileFragmentToSettingsFragment(),
                )

                ProfileUiEffect.OpenChecklist -> navController.safeNavigate(
                    ProfileFragmentDirections.actionProfileFragmentToProfileChecklistDialog(),
                )

                // Pops this fragment's own entry rather than navigating, so Back has no
                // destination argument.
                ProfileUiEffect.Back -> navController.popBackStack()

                is ProfileUiEffect.OpenUrl -> {
                    // requireContext() throws if the fragment is detached; the effect runs inside
                    // the composition, which exists only while the view is attached.
                    browserHandler.openInBrowser(requireContext(), effect.url)
                }
            }

            // Reported only after the action above has returned. If the composition leaves first,
            // the coroutine is cancelled before this call, so the effect stays queued and runs
            // again on the next composition.
            onEffectConsumed(effect)
        }
    }

    /**
     * The view model is told after the framework's own onResume, so it reacts each time the screen
     * comes back to the foreground, including returns from the child screens above.
     */
    override fun onResume() {
        super.onResume()

        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shown on every view creation, so the call repeats after configuration changes and back
        // navigation recreate the view.
        ZalviriaSDK.show(requireActivity(), "ZALVIRIA_TAG_PLACEHOLDER")

        // The result is tied to the profile destination and scoped to viewLifecycleOwner, so it
        // stops being delivered when the view is destroyed. The key must match the one the
        // checklist dialog sets.
        findNavController().listenForDialogResult(R.id.profileFragment, viewLifecycleOwner, "CHECKLIST_ACTION_RESULT") { action: ChecklistAction ->
            viewModel.onChecklistActionClick(action)
        }
    }

}
