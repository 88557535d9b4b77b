/*
 * Builds the Epoxy models for the job cards list from a JobCardsState, taking one of three paths
 * by Lce status: a single loading model, an error card with retry, or the content. Content is
 * added in a fixed order: an optional resume prompt, optional search filters, carousels for the
 * orthogonal sections, then the first non-orthogonal section as a vertical list. Empty data
 * instead shows the filters and an empty-state card. Paging uses loader models whose onBind asks
 * the listener for more, passing the section's token.
 */
package com.valsatix.android.features.jobcards

import com.airbnb.epoxy.ModelCollector
import com.valsatix.android.app.core.epoxy.carouselGravitySnapBuilder
import com.valsatix.android.core.Lce
import com.valsatix.android.features.jobcards.views.CarouselJobCardViewModel_
import com.valsatix.android.features.jobcards.views.CarouselLoadingViewModel_
import com.valsatix.android.features.jobcards.views.EmptyStateCardViewModel_
import com.valsatix.android.features.jobcards.views.JobCardViewModel_
import com.valsatix.android.features.jobcards.views.LoadingViewModel_
import com.valsatix.android.features.jobcards.views.SearchFiltersViewModel_
import com.valsatix.android.features.jobcards.views.SectionHeaderViewModel_
import com.valsatix.android.features.jobcards.views.UploadResumeCardViewModel_
import com.valsatix.android.pojos.SearchParams
import com.valsatix.android.pojos.jobcards.EmptyListReason
import com.valsatix.android.pojos.jobcards.JobCardsData
import com.valsatix.android.pojos.jobcards.JobCardsState
import com.valsatix.android.pojos.jobcards.JobsListType
import com.valsatix.android.pojos.jobcards.SectionHeaderModel
import com.valsatix.android.pojos.jobcards.empty

/**
 * Renders the job cards UI into the [ModelCollector].
 *
 * @param state The state of the job cards.
 * @param listener The listener for the job cards UI.
 * @param verticalSectionTitleFallback The fallback title for the vertical section.
 * @param searchParams The search parameters for the job cards UI. Search filters are not rendered when null.
 */
fun ModelCollector.renderJobCardsUi(
    state: JobCardsState,
    listener: UiJobCardsListener,
    verticalSectionTitleFallback: String? = null,
    searchParams: SearchParams? = null,
) {
    // Loading shows a single spinner, so a refresh never flashes an empty list.
    when (val data = state.data) {
        is Lce.Error -> {
            // An error replaces the whole list with one card whose action retries.
            renderError(state.jobsListType, listener)
        }

        is Lce.Content -> {
            renderJobCards(
                state = state,
                listener = listener,
                verticalSectionTitleFallback = verticalSectionTitleFallback,
                searchParams = searchParams,
            )
        }

        Lce.Loading -> {
            renderLoading()
        }
    }
}

/**
 * This takes the whole state rather than the content, so it casts again and falls back to the
 * error card if the data is not content.
 */
private fun ModelCollector.renderJobCards(
    state: JobCardsState,
    listener: UiJobCardsListener,
    verticalSectionTitleFallback: String?,
    searchParams: SearchParams?,
) {
    // Data that is not content is treated as an error rather than an empty list.
    val data = (state.data as? Lce.Content)?.value ?: return renderError(state.jobsListType, listener)

    // With no results the filters stay above the empty-state card, so the search can still be
    // changed; the resume prompt is skipped.
    if (data.empty) {
        renderSearchFilters(searchParams, listener)
        renderEmptyState(state.jobsListType, searchParams, listener)
    } else {
        // Models appear on screen in the order they are added here.
        renderResumeCard(data, listener)
        renderSearchFilters(searchParams, listener)
        renderHorizontalSections(data, listener)
        renderVerticalSections(
            listType = state.jobsListType,
            data = data,
            listener = listener,
            verticalSectionTitleFallback = verticalSectionTitleFallback
        )
    }
}

private fun ModelCollector.renderResumeCard(
    data: JobCardsData,
    listener: UiJobCardsListener,
) {
    if (data.askForResume) {
        add(UploadResumeCardViewModel_().apply {
            id("ask_resume_card")
            onUploadClick { listener.onUploadResumeClick() }
        })
    }
}

private fun ModelCollector.renderSearchFilters(
    params: SearchParams?,
    listener: UiJobCardsListener,
) {
    if (params != null) {
        add(SearchFiltersViewModel_().apply {
            id("search_filters")
            searchParams(params)
            listener(listener)
        })
    }
}

/**
 * Each orthogonal section always gets a header, but a carousel only when it has cards.
 */
private fun ModelCollector.renderHorizontalSections(
    data: JobCardsData,
    listener: UiJobCardsListener,
) {
    data.sectionModels
        .filter { it.orthogonal }
        .forEach { section ->
            add(SectionHeaderViewModel_().apply {
                // Ids are prefixed with the section's uniqueId so models from different sections
                // keep separate ids.
                id("section_header_${section.uniqueId}")
                model(SectionHeaderModel(section.title, section.subtitle))
            })

            if (section.jobCards.isNotEmpty()) {
                carouselGravitySnapBuilder {
                    id("section_carousel_${section.uniqueId}")

                    // Show 1.2 cards horizontally.
                    numViewsToShowOnScreen(1.2f)

                    // Render the cards
                    section.jobCards.forEach { card ->
                        this.add(
                            CarouselJobCardViewModel_().apply {
                                // Cards are keyed by listingVersionKey, so Epoxy can match the
                                // same card across rebuilds.
                                id(card.job.listingVersionKey)
                                jobCardModel(card)
                                clickListener(listener)
                            }
                        )
                    }

                    // Render the loading view for fetching more data
                    section.token?.let { token ->
                        this.add(
                            CarouselLoadingViewModel_().apply {
                                id("section_carousel_loader_${section.uniqueId}")
                                // The loader is only added when the section has a token, and
                                // binding it, as it scrolls into view, asks the listener to fetch
                                // that section's next page.
                                onBind { _, _, _ ->
                                    listener.horizontalSectionFetchMore(token)
                                }
                            }
                        )
                    }
                }
            }
        }
}

/**
 * Only the first non-orthogonal section is drawn; any later ones are left out.
 */
private fun ModelCollector.renderVerticalSections(
    listType: JobsListType,
    data: JobCardsData,
    listener: UiJobCardsListener,
    verticalSectionTitleFallback: String?,
) {
    data.sectionModels
        .firstOrNull { !it.orthogonal }
        ?.let { section ->
            // verticalSectionTitleFallback is used as the header when the section has no title.
            val fallback = section.title ?: verticalSectionTitleFallback

            if (fallback != null) {
                add(SectionHeaderViewModel_().apply {
                    id("section_header_${section.uniqueId}")
                    // The chosen text goes in the subtitle slot. With no section title and a
                    // fallback of "Jobs", the header shows "Jobs"; if both are null, no header is
                    // added.
                    model(SectionHeaderModel(subtitle = fallback))
                })
            }

            section.jobCards.forEach { card ->
                add(JobCardViewModel_().apply {
                    id(card.job.listingVersionKey)
                    jobCardModel(card)
                    clickListener(listener)
                })
            }

            // Suggested jobs never get a vertical loader, even when the section has a token.
            if (listType != JobsListType.SUGGESTED_JOBS && section.token != null) {
                add(LoadingViewModel_().apply {
                    // This id is fixed, since at most one vertical loader is added.
                    id("vertical_fetch_more_loading")
                    onBind { _, _, _ ->
                        listener.verticalSectionFetchMore(section.token)
                    }
                })
            }
        }
}

/**
 * Loading shows one spinner model in place of the whole list.
 */
private fun ModelCollector.renderLoading() {
    add(LoadingViewModel_().apply {
        id("main_list_loading")
    })
}

private fun ModelCollector.renderError(listType: JobsListType, listener: UiJobCardsListener) {
    add(EmptyStateCardViewModel_().apply {
        id("main_list_error")
        jobsListType(listType)
        // Unlike the empty state, the error card gets no search parameters.
        searchParams(null)
        emptyListReason(EmptyListReason.ERROR)
        onActionClick { listener.onRetryClick() }
    })
}

private fun ModelCollector.renderEmptyState(
    jobsListType: JobsListType,
    searchParams: SearchParams?,
    listener: UiJobCardsListener,
) {
    add(EmptyStateCardViewModel_().apply {
        id("main_list_empty")
        jobsListType(jobsListType)
        searchParams(searchParams)
        // Here the card's action opens search instead of retrying.
        emptyListReason(EmptyListReason.NO_RESULTS)
        onActionClick { listener.onSearchClick() }
    })
}
