/*
 * Renders a job list from an Lce state. Loading and error are centred in a Box that takes the
 * given modifier. Empty content shows the header above an empty state chosen by list type, and any
 * other content goes to JobCardsSections. That function lays out one LazyColumn: the header, an
 * optional resume prompt, each non-empty orthogonal section as a horizontal carousel, then the
 * cards of the first non-orthogonal section. Paging is driven by tokens: a section that has a
 * token shows a trailing spinner. A carousel asks the listener for more as its spinner composes,
 * while the vertical list reports through onBottomReached once the column's last item is visible.
 */
package com.valsatix.android.features.jobcards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valsatix.android.R
import com.valsatix.android.core.Lce
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.ui.DefaultEmptyStateWidget
import com.valsatix.android.design.ui.DefaultErrorStateWidget
import com.valsatix.android.design.ui.DefaultLoading
import com.valsatix.android.design.ui.PrimaryButton
import com.valsatix.android.features.jobcards.views.CarouselJobCardWidget
import com.valsatix.android.features.jobcards.views.VerticalJobCardWidget
import com.valsatix.android.pojos.jobcards.JobCardsData
import com.valsatix.android.pojos.jobcards.JobsListType
import com.valsatix.android.pojos.jobcards.empty

/**
 * A job list in sections: each orthogonal section as a carousel under its header, then the
 * first other section's cards down the screen. Loading shows a spinner, an error its retry, an
 * empty list its empty state. onBottomReached gets the vertical section's token once its last
 * card shows (null when the list has no more pages).
 */
@Composable
fun JobCardsSectionsWidget(
    listState: LazyListState,
    items: Lce<JobCardsData>,
    listener: UiJobCardsListener,
    jobsListType: JobsListType,
    painterResolver: PainterResolver,
    modifier: Modifier = Modifier,
    onBottomReached: (String?) -> Unit = {},
    header: @Composable () -> Unit = {},
) {
    when (items) {
        Lce.Loading -> Box(modifier = modifier, contentAlignment = Alignment.Center) { DefaultLoading() }
        is Lce.Error -> Box(modifier = modifier, contentAlignment = Alignment.Center) {
            DefaultErrorStateWidget(onRetryClick = listener::onRetryClick)
        }
        is Lce.Content -> if (items.value.empty) {
            Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                header()
                JobCardsEmptyState(jobsListType, listener)
            }
        } else {
            JobCardsSections(listState, items.value, listener, jobsListType, painterResolver, modifier, onBottomReached, header)
        }
    }
}

@Composable
private fun JobCardsSections(
    listState: LazyListState,
    data: JobCardsData,
    listener: UiJobCardsListener,
    jobsListType: JobsListType,
    painterResolver: PainterResolver,
    modifier: Modifier,
    onBottomReached: (String?) -> Unit,
    header: @Composable () -> Unit,
) {
    // Orthogonal sections with no cards are left out entirely, header included.
    val carousels = data.sectionModels.filter { it.orthogonal && it.jobCards.isNotEmpty() }
    // Only the first non-orthogonal section is shown and any later ones are ignored. When there is
    // none, no vertical cards appear and onBottomReached gets a null token.
    val vertical = data.sectionModels.firstOrNull { !it.orthogonal }

    // derivedStateOf recomputes as the layout changes, but its value changes only when the boolean
    // flips. Recomposition and the effect below therefore react to the transition, not to every
    // scroll frame. It is keyed on listState so that a new state object gets a fresh derivation.
    val bottomReached by remember(listState) {
        derivedStateOf {
            val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            // True when the last visible item is the column's last item. With 12 items, a last
            // visible index of 11 gives 11 >= 11. An empty layout gives false.
            last != null && last.index >= listState.layoutInfo.totalItemsCount - 1
        }
    }
    // Re-runs when bottomReached flips or when the vertical token changes. If a page loads with a
    // new token while the list is still at the bottom, the callback fires again with that token.
    // Once the token becomes null it fires with null.
    LaunchedEffect(bottomReached, vertical?.token) {
        if (bottomReached) onBottomReached(vertical?.token)
    }

    LazyColumn(state = listState, modifier = modifier) {
        // Stable keys keep scroll position and item state when sections above change. Keys must be
        // unique within the column, which is why the carousel and vertical keys carry prefixes.
        item(key = "header") { header() }
        if (data.askForResume) {
            item(key = "ask_resume") {
                DefaultEmptyStateWidget(
                    title = stringResource(R.string.job_cards_upload_resume_title),
                    description = stringResource(R.string.job_cards_upload_resume_message),
                ) {
                    PrimaryButton(
                        text = stringResource(R.string.job_cards_upload_resume_button),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = listener::onUploadResumeClick,
                    )
                }
            }
        }
        // Each carousel is a single column item holding its header, a LazyRow and trailing space,
        // so the whole carousel scrolls vertically as one unit.
        carousels.forEach { section ->
            item(key = "carousel_${section.uniqueId}") {
                SectionHeader(section.title, section.subtitle)
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 24.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Cards are keyed by listingVersionKey, and a key repeated within one section
                    // would make the LazyRow throw.
                    items(section.jobCards, key = { it.job.listingVersionKey }) { card ->
                        CarouselJobCardWidget(
                            jobCard = card,
                            onCardClick = listener::onViewClick,
                            onPrimaryActionClick = listener::onPrimaryActionClick,
                            onJobActionsClick = listener::onJobActionsClick,
                            onSaveClick = listener::onSaveClick,
                            onPayEstimateClick = listener::onPayEstimateClick,
                            painterResolver = painterResolver,
                            modifier = Modifier.width(300.dp),
                        )
                    }
                    // The trailing spinner item exists only while the section has a token.
                    section.token?.let { token ->
                        item(key = "carousel_more_${section.uniqueId}") {
                            // The request fires when this spinner is composed, that is when it
                            // scrolls into view. It fires again if the token changes, or if the
                            // spinner leaves composition and comes back.
                            LaunchedEffect(token) { listener.horizontalSectionFetchMore(token) }
                            Box(modifier = Modifier.width(64.dp), contentAlignment = Alignment.Center) { DefaultLoading() }
                        }
                    }
                }
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
        vertical?.let { section ->
            if (section.title != null || section.subtitle != null) {
                item(key = "vertical_header_${section.uniqueId}") { SectionHeader(section.title, section.subtitle) }
            }
            // The prefix keeps these keys distinct from the other top-level keys such as header.
            items(section.jobCards, key = { "vertical_${it.job.listingVersionKey}" }) { card ->
                VerticalJobCardWidget(
                    jobCard = card,
                    listType = jobsListType,
                    onCardClick = listener::onViewClick,
                    onPrimaryActionClick = listener::onPrimaryActionClick,
                    onJobActionsClick = listener::onJobActionsClick,
                    onSaveClick = listener::onSaveClick,
                    onPayEstimateClick = listener::onPayEstimateClick,
                    painterResolver = painterResolver,
                    showNewLabel = true,
                )
                // Every card, the last one included, is followed by spacing and a divider.
                Spacer(modifier = Modifier.height(24.dp))
                HorizontalDivider(color = Colors.borderDividerGray)
                Spacer(modifier = Modifier.height(24.dp))
            }
            // This spinner has no effect of its own. The next page is requested through
            // onBottomReached once this spinner is the last visible item.
            if (section.token != null) {
                item(key = "vertical_more") {
                    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                        DefaultLoading()
                    }
                }
            }
        }
    }
}

@Composable
private fun SectionHeader(title: String?, subtitle: String?) {
    // Either line may be absent, and with both null nothing is drawn.
    title?.let {
        Text(
            text = it,
            style = DefaultTypography.mobileSectionHeader,
            color = Colors.textPrimary,
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
        )
    }
    subtitle?.let {
        Text(
            text = it,
            style = DefaultTypography.paragraph,
            color = Colors.textSecondary,
            modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
        )
    }
}

/**
 * The empty list: saved and applied lists offer a search, the others suggest another search.
 */
@Composable
private fun JobCardsEmptyState(jobsListType: JobsListType, listener: UiJobCardsListener) {
    // Title and message ids are chosen as a pair per list type, and every other type falls back to
    // the suggested-jobs pair.
    val (title, message) = when (jobsListType) {
        JobsListType.SAVED_JOBS -> R.string.job_cards_empty_saved_title to R.string.job_cards_empty_saved_message
        JobsListType.APPLIED_JOBS -> R.string.job_cards_empty_applied_title to R.string.job_cards_empty_applied_message
        JobsListType.SEARCH_RESULTS -> R.string.search_results_empty_message_null_params to R.string.job_cards_empty_search_message
        else -> R.string.job_cards_empty_suggested_title to R.string.job_cards_empty_suggested_message
    }
    // Every list type shows the same search button, wired to onSearchClick.
    DefaultEmptyStateWidget(title = stringResource(title), description = stringResource(message)) {
        PrimaryButton(
            text = stringResource(R.string.job_cards_empty_search_button),
            modifier = Modifier.fillMaxWidth(),
            onClick = listener::onSearchClick,
        )
    }
}
