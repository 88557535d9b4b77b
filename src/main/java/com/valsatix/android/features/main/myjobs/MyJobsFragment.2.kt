package com.valsatix.android.features.main.myjobs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.valsatix.android.R
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.EvergreenMainTabTopBar
import com.valsatix.android.features.appliedjobs.AppliedJobsState
import com.valsatix.android.features.jobcards.JobCardsSectionsWidget
import com.valsatix.android.features.jobcards.UiJobCardsListener
import com.valsatix.android.features.savedjobs.SavedJobsState
import com.valsatix.android.pojos.jobcards.JobsListType

import kotlinx.coroutines.launch

/**
 * Shows saved jobs as card sections; onBottomReached is handed straight to the widget, which
 * decides when the end of the list is reached and what string it passes.
 */
@Composable
private fun SavedJobsTab(
    state: SavedJobsState,
    listener: UiJobCardsListener,
    onBottomReached: (String?) -> Unit,
    painterResolver: PainterResolver,
) {
    // Each tab keeps its own remembered list state, so scroll position lives only as long as this
    // tab stays in composition.
    val listState = rememberLazyListState()

    JobCardsSectionsWidget(
        listState = listState,
        items = state.data,
        listener = listener,
        jobsListType = JobsListType.SAVED_JOBS,
        painterResolver = painterResolver,
        modifier = Modifier.fillMaxSize(),
        onBottomReached = onBottomReached,
    )
}

/**
 * Same layout as the saved tab, but tagged APPLIED_JOBS so the widget can treat applied cards
 * differently.
 */
@Composable
private fun AppliedJobsTab(
    state: AppliedJobsState,
    listener: UiJobCardsListener,
    onBottomReached: (String?) -> Unit,
    painterResolver: PainterResolver,
) {
    val listState = rememberLazyListState()

    JobCardsSectionsWidget(
        listState = listState,
        items = state.data,
        listener = listener,
        jobsListType = JobsListType.APPLIED_JOBS,
        painterResolver = painterResolver,
        modifier = Modifier.fillMaxSize(),
        onBottomReached = onBottomReached,
    )
}

@Composable
private fun MyJobsTopBar(
    pagerState: PagerState,
    myJobsTabs: Array<MyJobsTab>,
) {
    val coroutineScope = rememberCoroutineScope()

    Column {
        EvergreenMainTabTopBar(title = stringResource(id = R.string.bottom_nav_my_jobs))

        // Tab index is the position in myJobsTabs, so the pager's pages must be in the same order
        // as that array or a tap selects the wrong page.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            containerColor = Colors.backgroundPrimary,
            tabs = {
                myJobsTabs.forEachIndexed { index, tab ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = {
                            coroutineScope.launch {
                                // scrollToPage is a suspend call, so it runs in the composable's
                                // scope; it jumps without animation, and the TabRow follows
                                // because it reads currentPage.
                                pagerState.scrollToPage(index)
                            }
                        },
                        text = {
                            Text(
                                text = stringResource(tab.titleResId),
                                color = Colors.textPrimary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = if (pagerState.currentPage == index) {
                                    // Bold marks the selected tab, alongside the TabRow indicator.
                                    DefaultTypography.paragraphBold
                                } else {
                                    DefaultTypography.paragraph
                                },
                            )
                        }
                    )
                }
            }
        )
    }
}
