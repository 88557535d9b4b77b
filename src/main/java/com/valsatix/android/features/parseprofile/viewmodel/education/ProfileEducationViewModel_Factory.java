/*
 * Builds ProfileEducationViewModel objects from two sources: the Intent and Navigator passed on
 * each call, and an AutoCompleteResource and ZrTracker taken from providers held since
 * construction. get resolves both providers on every call and hands everything to newInstance,
 * which calls the constructor in the order intent, navigator, autocomplete resource, tracker.
 */
package com.valsatix.android.features.parseprofile.viewmodel.education;

import android.content.Intent;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.profile.autocomplete.AutoCompleteResource;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ProfileEducationViewModel_Factory {
  private final Provider<AutoCompleteResource> autoCompleteResource;

  private final Provider<ZrTracker> tracker;

  public ProfileEducationViewModel_Factory(Provider<AutoCompleteResource> autoCompleteResource,
      Provider<ZrTracker> tracker) {
    this.autoCompleteResource = autoCompleteResource;
    this.tracker = tracker;
  }

  /**
   * This get takes per-call arguments, so the class does not implement Factory and is reached
   * through the Impl wrapper instead.
   */
  public ProfileEducationViewModel get(Intent intent, Navigator navigator) {
    return newInstance(intent, navigator, autoCompleteResource.get(), tracker.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public static ProfileEducationViewModel_Factory create(
      Provider<AutoCompleteResource> autoCompleteResource, Provider<ZrTracker> tracker) {
    return new ProfileEducationViewModel_Factory(autoCompleteResource, tracker);
  }

  public static ProfileEducationViewModel newInstance(Intent intent, Navigator navigator,
      AutoCompleteResource autoCompleteResource, ZrTracker tracker) {
    return new ProfileEducationViewModel(intent, navigator, autoCompleteResource, tracker);
  }
}
