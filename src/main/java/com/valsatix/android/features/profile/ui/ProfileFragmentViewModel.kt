/*
 * Backs the profile screen: it merges the last refresh result, the sign-in state and the cached
 * profile into the item list, a loading flag and the top-bar icons. Each emission from those three
 * sources rebuilds all three outputs. The click handlers log a tracking event and then push a
 * one-off ProfileUiEffect through the effects controller. Most handlers are gated first, either on
 * a signed-in contact or on a cached profile. fetchData drives the refresh status, and onResume
 * calls it on every return while someone is signed in.
 */
package com.valsatix.android.features.profile.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valsatix.android.R
import com.valsatix.android.core.UiEffectsController
import com.valsatix.android.core.UiEffectsListener
import com.valsatix.android.core.castOrThrow
import com.valsatix.android.core.ext.coroutine.combine
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.ComposableIcon
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.EvergreenIcon
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.features.onboarding.repository.OnboardingRepository
import com.valsatix.android.features.parseprofile.repository.ProfileWizardManager
import com.valsatix.android.features.profile.ProfileViewMode
import com.valsatix.android.features.profile.ui.internal.ProfileAchievementUtil
import com.valsatix.android.features.profile.ui.internal.ProfileAssociationUtil
import com.valsatix.android.features.profile.ui.internal.ProfileCertificateUtil
import com.valsatix.android.features.profile.ui.internal.ProfileContactInfoUtil
import com.valsatix.android.features.profile.ui.internal.ProfileEducationUtil
import com.valsatix.android.features.profile.ui.internal.ProfileExecutiveSummaryUtil
import com.valsatix.android.features.profile.ui.internal.ProfileExperienceUtil
import com.valsatix.android.features.profile.ui.internal.ProfileMoreInformationUtil
import com.valsatix.android.features.profile.ui.internal.ProfileObjectiveUtil
import com.valsatix.android.features.profile.ui.internal.ProfilePersonalInfoUtil
import com.valsatix.android.features.profile.ui.internal.ProfileResumeUtil
import com.valsatix.android.features.profile.ui.internal.ProfileSkillsUtil
import com.valsatix.android.features.profile.ui.internal.ProfileVisibilityUtil
import com.valsatix.android.features.profile.ui.internal.ProfileWebSitesUtil
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.onboarding.Trigger
import com.valsatix.android.repository.ProfileRepository
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.navtap.SettingsNavTapEvent
import com.valsatix.android.tracking.events.profile.ChecklistAddDesiredSalary
import com.valsatix.android.tracking.events.profile.ChecklistAddPhoneStart
import com.valsatix.android.tracking.events.profile.ChecklistAddResume
import com.valsatix.android.tracking.events.profile.ChecklistComplete
import com.valsatix.android.tracking.events.profile.ChecklistViewTasksEvent
import com.valsatix.android.tracking.events.profile.ProfileAddAchievementStartEvent
import com.valsatix.android.tracking.events.profile.ProfileAddAssociationStartEvent
import com.valsatix.android.tracking.events.profile.ProfileAddCertificateStartEvent
import com.valsatix.android.tracking.events.profile.ProfileAddEducationStartEvent
import com.valsatix.android.tracking.events.profile.ProfileAddExecutiveSummaryStartEvent
import com.valsatix.android.tracking.events.profile.ProfileAddExperienceStartEvent
import com.valsatix.android.tracking.events.profile.ProfileAddObjectiveStartEvent
import com.valsatix.android.tracking.events.profile.ProfileEditAchievementEvent
import com.valsatix.android.tracking.events.profile.ProfileEditAdditionalInfoEvent
import com.valsatix.android.tracking.events.profile.ProfileEditAssociationEvent
import com.valsatix.android.tracking.events.profile.ProfileEditCertificateEvent
import com.valsatix.android.tracking.events.profile.ProfileEditContactInformationEvent
import com.valsatix.android.tracking.events.profile.ProfileEditEducationEvent
import com.valsatix.android.tracking.events.profile.ProfileEditExecutiveSummaryEvent
import com.valsatix.android.tracking.events.profile.ProfileEditExperienceEvent
import com.valsatix.android.tracking.events.profile.ProfileEditObjectiveEvent
import com.valsatix.android.tracking.events.profile.ProfileEditWebsitesEvent
import com.valsatix.android.tracking.events.profile.ProfileEducationShowMoreEvent
import com.valsatix.android.tracking.events.profile.ProfileExecutiveSummaryShowMoreEvent
import com.valsatix.android.tracking.events.profile.ProfileObjectiveShowMoreEvent
import com.valsatix.android.tracking.events.profile.ProfileResumeTapEvent
import com.valsatix.android.tracking.events.profile.ReplaceResumeTapEvent
import com.valsatix.android.utility.TimeProvider

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The UiEffectsListener interface is delegated to the injected effects controller after
 * castOrThrow, so effects pushed here reach listeners through this ViewModel; the internal
 * repositories, tracker and controller are also handed to the action helpers that receive this
 * instance.
 */
@HiltViewModel
class ProfileFragmentViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    internal val profileRepository: ProfileRepository,
    private val loginRepository: LoginRepository,
    internal val onboardingRepository: OnboardingRepository,
    internal val profileWizardManager: ProfileWizardManager,
    internal val tracker: ZrTracker,
    private val timeProvider: TimeProvider,
    internal val effectsController: UiEffectsController<ProfileUiEffect>,
) : ViewModel(), UiEffectsListener<ProfileUiEffect> by effectsController.castOrThrow() {

    /**
     * Outcome of the latest fetchData: IN_FLIGHT while the refresh runs, FAILED if its result
     * reports failure, AT_REST otherwise; FAILED only matters when no profile is cached.
     */
    enum class RefreshStatus {
        AT_REST,
        IN_FLIGHT,
        FAILED,
    }

    /**
     * isDestinationMainScreen decides the top bar: on the main screen there is no back icon but
     * there are settings and checklist icons, otherwise only a back icon.
     */
    private val args: ProfileFragmentArgs = ProfileFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Starts with a single Loading item so the screen has a placeholder before the first combined
     * emission arrives.
     */
    private val mutableItems = MutableStateFlow<List<ProfileItem>>(listOf(ProfileItem.Loading))
    val items: StateFlow<List<ProfileItem>> = mutableItems

    /**
     * Held as Compose state; buildTopBarState reads the previous value through topBarIcons before
     * it is replaced, which is how checklist completion is detected.
     */
    private val topBarState = mutableStateOf(ProfileTopBarState())
    val topBarIcons: ProfileTopBarState get() = topBarState.value

    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading

    private val isResumed = mutableStateOf(false)
    private val isNotMainScreen = mutableStateOf(false)
    private val refreshStatus = MutableStateFlow(RefreshStatus.AT_REST)

    init {
        setNotMainScreen(!args.isDestinationMainScreen)
        viewModelScope.launch {
            // Any change in refresh status, sign-in or cached profile re-runs this block; loading
            // is true only when signed in, no profile is cached and the last refresh did not fail,
            // e.g. signed in, profile null, IN_FLIGHT gives true, but FAILED gives false.
            combine(
                refreshStatus,
                loginRepository.contactFlow.map { it != null },
                profileRepository.profileState,
            )
                .collect { (refreshStatus: RefreshStatus, isLoggedIn: Boolean, profile: Profile?) ->
                    mutableLoading.value = profile == null && isLoggedIn && refreshStatus != RefreshStatus.FAILED
                    // Order of cases matters: a cached profile wins even after a FAILED refresh,
                    // so stale data stays visible; the error item shows only when signed in,
                    // nothing cached and the refresh failed.
                    val items =
                        when {
                            // isLoggedIn is passed through because a profile can still be cached
                            // while the contact is null.
                            profile != null -> buildItems(profile, isLoggedIn)
                            // Signed out there is no profile to wait for: the sections show empty,
                            // with the sign-in prompt.
                            !isLoggedIn -> buildItems(null, false)
                            refreshStatus == RefreshStatus.FAILED -> errorItems()
                            else -> loadingItems()
                        }
                    // Replaces the whole list, so any local change made by onExpandToggle is lost
                    // on the next emission.
                    mutableItems.value = items

                    // Must run before setTopBarState, since the builder compares against the icons
                    // currently shown.
                    val topBarState = buildTopBarState(profile, isLoggedIn)
                    setTopBarState(topBarState)
                }
        }
    }

    private fun setNotMainScreen(isNotMainScreen: Boolean) {
        this.isNotMainScreen.value = isNotMainScreen
    }

    private fun setResumed(isResumed: Boolean) {
        this.isResumed.value = isResumed
    }

    private fun setTopBarState(newValue: ProfileTopBarState) {
        topBarState.value = newValue
    }

    /**
     * Sections appear in this fixed order; listOfNotNull drops mappers that return null, and the
     * spread operators splice in zero or more items from each array or list result. The four
     * headers and the add-certificate action are always present, even for a null profile.
     */
    private fun buildItems(profile: Profile?, isLoggedIn: Boolean): List<ProfileItem> =
        listOfNotNull(
            ProfilePersonalInfoUtil.map(profile),
            *ProfileVisibilityUtil.map(profile).toTypedArray(),
            ProfileContactInfoUtil.map(profile, isLoggedIn),
            *ProfileExecutiveSummaryUtil.edit(profile),
            *ProfileObjectiveUtil.edit(profile),
            ProfileItem.Header(StringWrapper.Resource(R.string.profile_header_experience)),
            *ProfileExperienceUtil.map(profile),
            ProfileExperienceUtil.addAction(profile),
            ProfileItem.Header(
                StringWrapper.Resource(R.string.profile_header_education),
            ),
            *ProfileEducationUtil.map(profile),
            ProfileEducationUtil.addAction(profile),
            *ProfileResumeUtil.header(profile),
            ProfileResumeUtil.map(timeProvider, profile),
            *ProfileWebSitesUtil.map(profile).toTypedArray(),
            *ProfileAchievementUtil.edit(profile),
            ProfileItem.Header(
                StringWrapper.Resource(R.string.profile_header_skills),
            ),
            *ProfileSkillsUtil.map(profile),
            ProfileSkillsUtil.addAction(profile),
            ProfileItem.Header(
                StringWrapper.Resource(R.string.profile_header_certificates_and_licenses),
            ),
            *ProfileCertificateUtil.map(profile),
            ProfileItem.Action.AddCertificate(
                StringWrapper.Resource(R.string.profile_add_certificates_or_licenses),
            ),
            *ProfileAssociationUtil.edit(profile),
            *ProfileMoreInformationUtil.map(profile).toTypedArray(),
            *ProfileExecutiveSummaryUtil.add(profile),
            *ProfileObjectiveUtil.add(profile),
            *ProfileAchievementUtil.add(profile),
            *ProfileAssociationUtil.add(profile),
        )

    private fun errorItems(): List<ProfileItem> {
        return listOf(ProfileItem.Error)
    }

    private fun loadingItems(): List<ProfileItem> {
        return listOf(ProfileItem.Loading)
    }

    private fun buildTopBarState(
        profile: Profile?,
        isLoggedIn: Boolean,
    ): ProfileTopBarState {
        val resume = profile?.resume
        val phoneNumber = profile?.phoneNumber
        val skills = profile?.skills
        val headline = profile?.headline
        val desiredSalary = profile?.desiredSalary

        // Each true entry counts as one open task; signed out counts as one, so it never yields
        // zero. For example, signed in with a resume, a blank phone, no skills, a headline and a
        // salary gives 2 tasks.
        val possibleChecklistTasks = listOf(
            !isLoggedIn,
            resume == null,
            phoneNumber.isNullOrBlank(),
            skills.isNullOrEmpty(),
            headline.isNullOrBlank(),
            desiredSalary.isNullOrBlank(),
        )

        // Two end icons means the previous state showed the checklist beside settings; once the
        // count reaches zero the checklist is dropped and only one icon remains, so the event
        // fires on that transition rather than on every emission.
        val checklistTasksCount = possibleChecklistTasks.count { it }
        // The checklist icon was shown next to settings and no tasks remain
        if (checklistTasksCount == 0 && topBarIcons.endIcons.size == 2) {
            tracker.track(ChecklistComplete())
        }

        // The back icon and the end icons are mutually exclusive, both keyed on the same argument.
        val backIcon =
            if (args.isDestinationMainScreen) null
            else DrawableIcon.back(::onBackClick)

        // The checklist icon carries the task count and needs both open tasks and a signed-in
        // contact, so a signed-out user sees only settings even though their count is at least 1.
        val endIcons = if (args.isDestinationMainScreen) listOfNotNull(
            *if (checklistTasksCount > 0 && isLoggedIn) arrayOf<EvergreenIcon>(
                ComposableIcon.checklist(::onChecklistClick, checklistTasksCount),
            ) else emptyArray(),
            DrawableIcon.settings(::onSettingsClick),
        ) else emptyList()

        return ProfileTopBarState(backIcon, endIcons)
    }

    /**
     * Returns at once; the refresh runs in viewModelScope. Switching from FAILED to IN_FLIGHT
     * turns the error item back into the loading item on the next combine pass.
     */
    fun fetchData() {
        viewModelScope.launch {
            refreshStatus.value = RefreshStatus.IN_FLIGHT
            val result = async {
                profileRepository.refreshProfile()
            }.await()
            // Any result that is not a failure sets AT_REST; the new profile itself arrives
            // through profileState, not through this result.
            refreshStatus.value = when {
                result.isFailure -> RefreshStatus.FAILED
                else -> RefreshStatus.AT_REST
            }
        }
    }

    /**
     * The effect is pushed from a coroutine in viewModelScope, so nothing is pushed once the
     * ViewModel is cleared.
     */
    internal fun onBackClick() {
        viewModelScope.launch {
            effectsController.push(ProfileUiEffect.Back)
        }
    }

    /**
     * Tracking happens synchronously before the effect is queued.
     */
    internal fun onSettingsClick() {
        tracker.track(SettingsNavTapEvent())
        viewModelScope.launch {
            effectsController.push(ProfileUiEffect.OpenSettings)
        }
    }

    /**
     * Reached only from the checklist icon, which exists only when signed in with at least one
     * open task.
     */
    internal fun onChecklistClick() {
        tracker.track(ChecklistViewTasksEvent())
        viewModelScope.launch {
            effectsController.push(ProfileUiEffect.OpenChecklist)
        }
    }

    /**
     * Ignored while the loading flag is set. A signed-out tap asks for login, and a signed-in tap
     * with no cached profile does nothing.
     */
    fun toggleProfileVisibility(isEnabled: Boolean) {
        if (mutableLoading.value) return
        runIfLoggedIn {
            val profile = profileRepository.profileState.value ?: return@runIfLoggedIn
            viewModelScope.launch {
                profileRepository.toggleVisibility(profile, isEnabled)
            }
        }
    }

    /**
     * Flips expanded on every Skills item and leaves all other items untouched.
     */
    fun onExpandToggle() {
        mutableItems.value = items.value.map { item ->
            when (item) {
                is ProfileItem.Skills -> item.copy(expanded = !item.expanded)
                else -> item
            }
        }
    }

    /**
     * Marks the screen resumed. The refresh is skipped when nobody is signed in, because the
     * signed-out item list does not wait for a profile.
     */
    fun onResume() {
        setResumed(true)
        // Each return to the screen reads the signed-in contact's profile again.
        if (loginRepository.contactFlow.value != null) fetchData()
    }

    /**
     * The login check runs first; the profile check runs inside the coroutine, so a missing
     * profile silently ends the click with no prompt or log.
     */
    fun onPersonalInfoClick(fromChecklist: Boolean = false) = runIfLoggedIn {
        viewModelScope.launch {
            if (profileRepository.profileState.value == null) {
                return@launch
            }

            PersonalInfoClickAction(fromChecklist, this@ProfileFragmentViewModel).invoke()
        }
    }

    /**
     * Has no login or profile gate; a checklist origin logs ChecklistAddResume in addition to the
     * replace event.
     */
    fun onResumeReplaceClick(fromChecklist: Boolean = false) {
        if (fromChecklist) tracker.track(ChecklistAddResume())
        tracker.track(ReplaceResumeTapEvent())
        viewModelScope.launch {
            effectsController.push(ProfileUiEffect.OpenResumeOptions)
        }
    }

    /**
     * Takes the resume from whatever profile is cached at the moment the coroutine runs.
     */
    fun onEditResumeClick() {
        tracker.track(ProfileResumeTapEvent())
        viewModelScope.launch {
            effectsController.push(ProfileUiEffect.OpenResume(profileRepository.profileState.value?.resume!!))
        }
    }

    /**
     * The index is passed on unchanged to the achievement screen.
     */
    fun onEditAchievementClick(index: Int) {
        tracker.track(ProfileEditAchievementEvent())
        viewModelScope.launch {
            effectsController.push(ProfileUiEffect.OpenAchievement(index))
        }
    }

    /**
     * The wizard is primed with the current profile before navigation, in the same coroutine.
     * Index -1 together with CREATE marks a new entry.
     */
    internal fun onAddExperienceClick() = runIfProfileLoaded { profile ->
        tracker.track(ProfileAddExperienceStartEvent())
        viewModelScope.launch {
            profileWizardManager.initProfileSubscreenFlow(profile)
            effectsController.push(ProfileUiEffect.OpenExperience(-1, ProfileViewMode.CREATE))
        }
    }

    /**
     * Editing goes through the shared openExperienceForEdit helper with the profile captured when
     * the tap was gated.
     */
    fun onEditExperienceClick(index: Int) = runIfProfileLoaded { profile ->
        tracker.track(ProfileEditExperienceEvent())
        viewModelScope.launch {
            openExperienceForEdit(this@ProfileFragmentViewModel, profile, index)
        }
    }

    /**
     * Only records the event; nothing in this class changes on a show-more tap.
     */
    fun onShowMoreExecutiveSummaryClick() {
        tracker.track(ProfileExecutiveSummaryShowMoreEvent())
    }

    /**
     * The event is recorded before the login check, so signed-out taps are tracked too.
     */
    fun onEditExecutiveSummaryClick() {
        tracker.track(ProfileEditExecutiveSummaryEvent())
        runIfLoggedIn {
            viewModelScope.launch {
                openExecutiveSummary(this@ProfileFragmentViewModel)
            }
        }
    }

    /**
     * Unlike the edit path, there is no login or profile gate here.
     */
    internal fun onAddExecutiveSummaryClick() {
        tracker.track(ProfileAddExecutiveSummaryStartEvent())
        viewModelScope.launch {
            effectsController.push(ProfileUiEffect.OpenExecutiveSummary)
        }
    }

    fun onShowMoreObjectiveClick() {
        tracker.track(ProfileObjectiveShowMoreEvent())
    }

    /**
     * Same pattern as the executive summary: track first, then require login.
     */
    fun onEditObjectiveClick() {
        tracker.track(ProfileEditObjectiveEvent())
        runIfLoggedIn {
            viewModelScope.launch {
                openObjective(this@ProfileFragmentViewModel)
            }
        }
    }

    internal fun onAddObjectiveClick() {
        tracker.track(ProfileAddObjectiveStartEvent())
        viewModelScope.launch {
            effectsController.push(ProfileUiEffect.OpenObjective)
        }
    }

    /**
     * A checklist origin logs two events: the phone start event and the contact edit event.
     */
    fun onContactInfoClick(fromChecklist: Boolean = false) {
        if (fromChecklist) tracker.track(ChecklistAddPhoneStart())
        tracker.track(ProfileEditContactInformationEvent())
        runIfLoggedIn {
            viewModelScope.launch {
                effectsController.push(ProfileUiEffect.OpenContactInfo)
            }
        }
    }

    /**
     * A checklist origin adds the desired-salary event before the usual edit event.
     */
    fun onMoreInformationClick(fromChecklist: Boolean = false) {
        if (fromChecklist) tracker.track(ChecklistAddDesiredSalary())
        tracker.track(ProfileEditAdditionalInfoEvent())
        runIfLoggedIn {
            viewModelScope.launch {
                openMoreInformation(this@ProfileFragmentViewModel)
            }
        }
    }

    /**
     * Mirrors onAddExperienceClick: prime the wizard, then open in CREATE mode with index -1.
     */
    internal fun onAddEducationClick() = runIfProfileLoaded { profile ->
        tracker.track(ProfileAddEducationStartEvent())
        viewModelScope.launch {
            profileWizardManager.initProfileSubscreenFlow(profile)
            effectsController.push(ProfileUiEffect.OpenEducation(-1, ProfileViewMode.CREATE))
        }
    }

    fun onShowMoreEducationClick() {
        tracker.track(ProfileEducationShowMoreEvent())
    }

    /**
     * Delegates to openEducationForEdit with the profile that passed the gate.
     */
    fun onEditEducationClick(index: Int) = runIfProfileLoaded { profile ->
        tracker.track(ProfileEditEducationEvent())
        viewModelScope.launch {
            openEducationForEdit(this@ProfileFragmentViewModel, profile, index)
        }
    }

    /**
     * Index -1 asks the certificate screen for a new entry.
     */
    internal fun onAddCertificateClick() {
        tracker.track(ProfileAddCertificateStartEvent())
        viewModelScope.launch {
            effectsController.push(ProfileUiEffect.OpenCertificate(-1))
        }
    }

    /**
     * A non-negative index selects the existing certificate to edit.
     */
    fun onEditCertificateClick(index: Int) {
        tracker.track(ProfileEditCertificateEvent())
        viewModelScope.launch {
            effectsController.push(ProfileUiEffect.OpenCertificate(index))
        }
    }

    /**
     * @param index if index < 0 then "Add" button is pressed, in other cases - "Edit"
     */
    fun onEditAssociationClick(index: Int) {
        // The edit event is logged even for a negative index; onAddAssociationClick logs its own
        // start event before passing -1.
        tracker.track(ProfileEditAssociationEvent())
        viewModelScope.launch {
            effectsController.push(ProfileUiEffect.OpenAssociation(index))
        }
    }

    /**
     * Index -1 opens the achievement screen for a new entry, with no login gate.
     */
    internal fun onAddAchievementClick() {
        tracker.track(ProfileAddAchievementStartEvent())
        viewModelScope.launch {
            effectsController.push(ProfileUiEffect.OpenAchievement(-1))
        }
    }

    /**
     * Index -1 opens a new association, with no login gate.
     */
    internal fun onAddAssociationClick() {
        tracker.track(ProfileAddAssociationStartEvent())
        viewModelScope.launch {
            effectsController.push(ProfileUiEffect.OpenAssociation(-1))
        }
    }

    /**
     * The action object is built on every tap but invoked only when signed in.
     */
    fun onWebsiteClick(text: String) = runIfLoggedIn(WebsiteClickAction(text, this))

    /**
     * Tracked before the login check, like the other header edits.
     */
    fun onWebsiteHeaderClick() {
        tracker.track(ProfileEditWebsitesEvent())
        runIfLoggedIn {
            viewModelScope.launch {
                openWebSites(this@ProfileFragmentViewModel)
            }
        }
    }

    /**
     * Gated only on a cached profile, not on sign-in; the editor receives the profile and the
     * checklist flag.
     */
    internal fun onAddSkillClick(fromChecklist: Boolean = false) =
        runIfProfileLoaded(OpenSkillsEditor(fromChecklist, this))

    /**
     * All actions require login; a logged-out tap asks for login instead.
     */
    fun onActionClick(action: ProfileItem.Action) {
        // The handler gets the tapped action and this ViewModel.
        runIfLoggedIn(ActionClickHandler(action, this))
    }

    /**
     * The action may be null; it is passed to the handler unchanged.
     */
    fun onChecklistActionClick(action: ChecklistAction?) {
        runIfLoggedIn(ChecklistActionClick(action, this))
    }

    /**
     * Reads the current contact synchronously; a null contact routes to the login prompt, and any
     * other value runs the work on the caller's thread.
     */
    private fun runIfLoggedIn(work: () -> Unit) {
        when (loginRepository.contactFlow.value) {
            null -> askForLogin()
            else -> work.invoke()
        }
    }

    /**
     * With no cached profile the work is skipped and an error is logged through Timber; the user
     * sees no prompt.
     */
    private fun runIfProfileLoaded(work: (Profile) -> Unit) {
        val profile = profileRepository.profileState.value
        if (profile != null) {
            work.invoke(profile)
        } else {
            Timber.e(IllegalStateException("This should never happen"))
        }
    }

    /**
     * The PROFILE trigger is stored before AskForLogin is pushed within the same coroutine, so it
     * is already set when the effect goes out.
     */
    internal fun askForLogin() {
        viewModelScope.launch {
            onboardingRepository.setTrigger(Trigger.PROFILE)
            effectsController.push(ProfileUiEffect.AskForLogin)
        }
    }
}
