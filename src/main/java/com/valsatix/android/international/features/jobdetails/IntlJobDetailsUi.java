package com.valsatix.android.international.features.jobdetails;

import com.valsatix.android.international.common.IntlBaseView;
import com.valsatix.android.international.model.IntlActivityResult;

import io.reactivex.Observable;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Screen contract. Each observable is a stream of user or system events for the view model to
 * subscribe to, and Unit streams carry no data, only the fact that the event happened.
 */
public interface IntlJobDetailsUi extends IntlBaseView<State> {
   @NotNull
   Observable<IntlActivityResult> getActivityResults();

   @NotNull
   Observable<Unit> getApplyClicks();

   @NotNull
   Observable<Unit> getErrorRetryClicks();
}
