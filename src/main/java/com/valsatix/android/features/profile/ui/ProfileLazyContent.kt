/*
 * Turns a list of profile items into lazy list content, one item slot per entry. The class is a
 * function of LazyListScope, so an instance can be passed wherever a LazyColumn content lambda is
 * expected. On each invocation it bundles the items, the loading flag, the painter resolver and
 * every click callback into one ProfileItemContent, which renders a slot by index. The list of
 * items is read both for the slot count and for each slot's content type, so both always describe
 * the same list.
 */
package com.valsatix.android.features.profile.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.valsatix.android.core.PainterResolver

/**
 * The profile list's content: one lazy item per [ProfileItem], typed by the item's kind, drawn by
 * [ProfileItemContent].
 */
internal class ProfileLazyContent(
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
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Built once per invocation and shared by all slots, so every slot sees the same callbacks
        // and loading flag.
        val content = ProfileItemContent(
            items, fetchData, painterResolver, onPersonalInfoClick, loading, toggleProfileVisibility,
            onContactInfoClick, onActionClick, onEditExperienceClick, onEditEducationClick,
            onShowMoreEducationClick, onEditResumeClick, onResumeReplaceClick, onExpandToggle,
            onWebsiteHeaderClick, onWebsiteClick, onEditCertificateClick, onEditExecutiveSummaryClick,
            onShowMoreExecutiveSummaryClick, onEditObjectiveClick, onShowMoreObjectiveClick,
            onEditAssociationClick, onEditAchievementClick, onMoreInformationClick,
        )
        // One slot per item, indexed 0 to items.size minus one. The type lambda gives an item's
        // runtime class name, for example one ending in ProfileItem$Action for an Action item, so
        // items of one class share a content type.
        scope.items(
            count = items.size,
            contentType = ProfileItemContentTypeProvider({ it::class.java.name }, items),
        ) { index -> content(this, index) }
    }
}
