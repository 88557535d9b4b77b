package com.valsatix.android.international.features.personalinfo;

import com.valsatix.android.international.common.IntlBaseView;
import com.valsatix.android.international.model.IntlActivityResult;
import com.valsatix.android.international.model.IntlPersonalInfo;

import io.reactivex.Observable;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Screen contract. The view model pushes saved values in through setPersonalInfo and reads user
 * edits from the text-change streams. Each text stream emits the field's current string, and CTA
 * clicks carry no data.
 */
public interface IntlPersonalInfoUi extends IntlBaseView<State> {
   void setPersonalInfo(@NotNull IntlPersonalInfo personalInfo);

   @NotNull
   Observable<IntlActivityResult> getActivityResults();

   @NotNull
   Observable<String> getFirstNameTextChanges();

   @NotNull
   Observable<String> getLastNameTextChanges();

   @NotNull
   Observable<String> getEmailTextChanges();

   @NotNull
   Observable<Unit> getCtaClicks();
}
