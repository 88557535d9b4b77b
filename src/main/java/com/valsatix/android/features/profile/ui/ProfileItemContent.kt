/*
 * Renders one row of a profile lazy list: given the item scope and an index, it looks up the
 * ProfileItem at that index and picks a widget by the item's kind, handing it the matching
 * callbacks stored from the constructor. The loading flag is fixed when the object is built, so a
 * changed flag needs a new instance. The scope is used only by the error row.
 */
package com.valsatix.android.features.profile.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.design.ui.FullScreenEvergreenProgressIndicator
import com.valsatix.android.features.profile.ui.composable.ProfileAchievementWidget
import com.valsatix.android.features.profile.ui.composable.ProfileActionWidget
import com.valsatix.android.features.profile.ui.composable.ProfileAssociationWidget
import com.valsatix.android.features.profile.ui.composable.ProfileCertificatesAndLicencesWidget
import com.valsatix.android.features.profile.ui.composable.ProfileContactInfoWidget
import com.valsatix.android.features.profile.ui.composable.ProfileEducationWidget
import com.valsatix.android.features.profile.ui.composable.ProfileExecutiveSummaryWidget
import com.valsatix.android.features.profile.ui.composable.ProfileExperienceWidget
import com.valsatix.android.features.profile.ui.composable.ProfileHeaderWidget
import com.valsatix.android.features.profile.ui.composable.ProfileMoreInformationWidget
import com.valsatix.android.features.profile.ui.composable.ProfileObjectiveWidget
import com.valsatix.android.features.profile.ui.composable.ProfilePersonalInfoWidget
import com.valsatix.android.features.profile.ui.composable.ProfileResumeInfoWidget
import com.valsatix.android.features.profile.ui.composable.ProfileSkillsWidget
import com.valsatix.android.features.profile.ui.composable.ProfileVisibilityWidget
import com.valsatix.android.features.profile.ui.composable.ProfileWebsitesWidget

// Renders one profile list entry with the widget that matches its type.
class ProfileItemContent(
    private val items: List<ProfileItem>,
    private val fetchData: () -> Unit,
    private val painterResolver: PainterResolver,
    private val onPersonalInfoClick: () -> Unit,
    private val loading: Boolean,
    private val toggleProfileVisibility: (Boolean) -> Unit,
    private val onContactInfoClick: () -> Unit,
    private val onActionClick: (ProfileItem.Action) -> Unit,
    private val onEditExperienceClick: (Int) -> Unit,
    private val onEditEducationClick: (Int) -> Unit,
    private val onShowMoreEducationClick: () -> Unit,
    private val onEditResumeClick: () -> Unit,
    private val onResumeReplaceClick: () -> Unit,
    private val onExpandToggle: () -> Unit,
    private val onWebsiteHeaderClick: () -> Unit,
    private val onWebsiteClick: (String) -> Unit,
    private val onEditCertificateClick: (Int) -> Unit,
    private val onEditExecutiveSummaryClick: () -> Unit,
    private val onShowMoreExecutiveSummaryClick: () -> Unit,
    private val onEditObjectiveClick: () -> Unit,
    private val onShowMoreObjectiveClick: () -> Unit,
    private val onEditAssociationClick: (Int) -> Unit,
    private val onEditAchievementClick: (Int) -> Unit,
    private val onMoreInformationClick: () -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * Implementing this function type lets an instance stand in for a LazyItemScope.(Int) -> Unit
     * item lambda, since the two types are interchangeable in Kotlin.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws IndexOutOfBoundsException, so the
        // row count used by the list must match this list's size.
        val item: ProfileItem = items[index]
        // Branches are tried top to bottom and the first match wins; with no else branch, an item
        // of any kind not listed here renders nothing.
        when {
            // Loading and Error are matched by equality rather than by type check; the indicator
            // is always given true.
            item == ProfileItem.Loading -> FullScreenEvergreenProgressIndicator(true)
            // ErrorView is called with a LazyItemScope receiver, so it runs inside with(scope) and
            // receives fetchData.
            item == ProfileItem.Error -> with(scope) { ErrorView(fetchData) }
            item is ProfileItem.PersonalInfo -> ProfilePersonalInfoWidget(item, painterResolver, onPersonalInfoClick)
            // The inverse of loading is passed, so the widget gets false while loading is true and
            // true otherwise.
            item is ProfileItem.ProfileVisibility -> ProfileVisibilityWidget(item, !loading, toggleProfileVisibility)
            item is ProfileItem.ContactInfo -> ProfileContactInfoWidget(item, onContactInfoClick)
            // The header text is resolved with the current Context before being passed, and every
            // header gets 24dp of bottom padding.
            item is ProfileItem.Header -> ProfileHeaderWidget(item.text.get(LocalContext.current), Modifier.padding(bottom = 24.dp))
            item is ProfileItem.Action -> ProfileActionWidget(item, onActionClick)
            item is ProfileItem.Experience -> ProfileExperienceWidget(item, onEditExperienceClick)
            // Education, ExecutiveSummary and Objective widgets each take an edit and a show-more
            // callback; the Int-taking edit callbacks are forwarded unchanged, so the widget
            // supplies the number.
            item is ProfileItem.Education -> ProfileEducationWidget(item, onEditEducationClick, onShowMoreEducationClick)
            item is ProfileItem.ResumeInfo -> ProfileResumeInfoWidget(item, onEditResumeClick, onResumeReplaceClick)
            item is ProfileItem.Skills -> ProfileSkillsWidget(item, onExpandToggle)
            // Besides PersonalInfo, this is the only branch that also receives painterResolver.
            item is ProfileItem.WebSites -> ProfileWebsitesWidget(item, painterResolver, onWebsiteHeaderClick, onWebsiteClick)
            item is ProfileItem.Certificate -> ProfileCertificatesAndLicencesWidget(item, onEditCertificateClick)
            item is ProfileItem.ExecutiveSummary -> ProfileExecutiveSummaryWidget(item, onEditExecutiveSummaryClick, onShowMoreExecutiveSummaryClick)
            item is ProfileItem.Objective -> ProfileObjectiveWidget(item, onEditObjectiveClick, onShowMoreObjectiveClick)
            item is ProfileItem.Association -> ProfileAssociationWidget(item, onEditAssociationClick)
            item is ProfileItem.Achievement -> ProfileAchievementWidget(item, onEditAchievementClick)
            item is ProfileItem.MoreInformation -> ProfileMoreInformationWidget(item, onMoreInformationClick)
        }
    }
}
