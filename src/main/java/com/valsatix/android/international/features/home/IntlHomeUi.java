package com.valsatix.android.international.features.home;

import com.valsatix.android.international.common.IntlBaseView;
import com.valsatix.model.partnersearch.PartnerSearchParams;

import io.reactivex.Observable;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Event streams from the home screen that the view model consumes.
 */
public interface IntlHomeUi extends IntlBaseView<State> {

    @NotNull
    Observable<Unit> getSearchBarClicks();

    @NotNull
    Observable<HomeScreen> getBottomNavSelections();

    /**
     * Emits the stored search parameters of the recent-search entry that was tapped.
     */
    @NotNull
    Observable<PartnerSearchParams> getRecentSearchItemClicks();

    @NotNull
    Observable<Unit> getCtaClicks();

    @NotNull
    Observable<Unit> getOnResumeEvents();
}
