package com.valsatix.android.features.profile.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valsatix.android.R
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.EvergreenMainTabTopBar
import com.valsatix.android.design.ui.DefaultErrorStateWidget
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
import okhttp3.OkHttpClient

/**
 * Extension on LazyItemScope because fillParentMaxSize is only available inside a lazy item; it
 * stretches the error widget to the list's viewport so the centered content sits in the middle of
 * the screen rather than at the top.
 */
@Composable
private fun LazyItemScope.ErrorView(fetchData: () -> Unit) {
    Box(
        modifier = Modifier.fillParentMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // fetchData is handed to the error widget as its retry action, so tapping retry repeats
        // the same load as the initial fetch.
        DefaultErrorStateWidget(fetchData)
    }
}

/**
 * Stateless profile screen: every edit, expand and toggle is reported through a callback and the
 * caller owns the resulting state changes. Int callbacks carry the index of the entry being edited
 * within its section.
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
    // Hoisted above Scaffold because the topBar slot and the content slot both read it;
    // remembering it inside either slot would give each its own state.
    val lazyListState = rememberLazyListState()
    Scaffold(
        topBar = {
            // Top bar elevation follows the list's scroll position
            val elevation by remember { derivedStateOf { ProfileScreenElevation(lazyListState).toolbarElevation() } }
            EvergreenMainTabTopBar(
                title = stringResource(id = R.string.profile_title),
                startIcon = topBarIcons.startIcon,
                endIcons = topBarIcons.endIcons,
                toolbarElevation = elevation
            )
        },
        containerColor = Colors.backgroundPrimary
    ) { paddingValues ->
        Box(
            contentAlignment  = Alignment.TopCenter,
            modifier = Modifier
                .padding(paddingValues)
        ) {
            // The same lazyListState drives both this list and the top bar's derivedStateOf, so
            // passing a different state here would freeze the toolbar elevation at its initial
            // value.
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
 * The preview builds PainterResolver from LocalContext and a fresh OkHttpClient, so it must be
 * composed inside a composition that provides a Context.
 */
@MultiPreview
@Composable
private fun ProfileScreenPreview() {
    // Sample profile for previews only; resume, skills, education and certificates are left unset
    // so those sections render in their empty state.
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

    // The items list is assembled in display order: personal info, visibility, contact info, then
    // each section's header, entries and add action. Reordering the arguments reorders the screen.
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
        painterResolver = PainterResolver(LocalContext.current, OkHttpClient()),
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
