package com.valsatix.android.international.features.searchresults;

import com.valsatix.android.international.common.IntlBaseView;
import com.valsatix.android.international.features.searchresults.adapter.IntlSearchResultJobItem;
import com.valsatix.android.international.model.IntlActivityResult;
import com.valsatix.model.partnersearch.PartnerSearchParams;

import io.reactivex.Observable;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Contract between the search results screen and its view model: event streams going in, plus
 * setters for title and alert email.
 */
public interface IntlSearchResultsUi extends IntlBaseView<State> {

  @NotNull
  Observable<IntlSearchResultJobItem> getJobItemClicks();

  @NotNull
  Observable<Unit> getLoadMoreEvents();

  @NotNull
  Observable<Unit> getDateFilterClicks();

  @NotNull
  Observable<Unit> getDistanceFilterClicks();

  /**
   * Emits the chosen date filter option as an integer; the meaning of its values is defined by the
   * view model.
   */
  @NotNull
  Observable<Integer> getDateFilterSelections();

  /**
   * Emits the chosen distance filter option as an integer, interpreted the same way as the date
   * selection.
   */
  @NotNull
  Observable<Integer> getDistanceFilterSelections();

  @NotNull
  Observable<Unit> getCreateAlertClicks();

  @NotNull
  Observable<Unit> getErrorRetryClicks();

  @NotNull
  Observable<IntlActivityResult> getActivityResults();

  @NotNull
  Observable<Unit> getCloseZipAlertClicks();

  /**
   * Accepts null to leave the email field without a value.
   */
  void setZipAlertsEmail(@Nullable String email);

  void setTitle(@NotNull PartnerSearchParams partnerSearchParams);

  @NotNull
  Observable<String> getEmailChanges();

}
