package com.valsatix.android.international.features.search;

import com.valsatix.android.international.common.IntlBaseView;
import com.valsatix.model.partnersearch.PartnerSearchParams;

import io.reactivex.Observable;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Event streams the search screen exposes to its view model; each getter never returns null.
 */
public interface IntlSearchUi extends IntlBaseView<State> {

  @NotNull
  Observable<String> getKeywordChanges();

  @NotNull
  Observable<String> getLocationChanges();

  @NotNull
  Observable<Unit> getSearchClicks();

  @NotNull
  Observable<Unit> getMyLocationClicks();

  /**
   * Emits on every resume so the view model can refresh state such as recent searches.
   */
  @NotNull
  Observable<Unit> getOnResumeEvents();

  @NotNull
  Observable<Unit> getUpClicks();

  @NotNull
  Observable<PartnerSearchParams> getRecentSearchItemClicks();

}
