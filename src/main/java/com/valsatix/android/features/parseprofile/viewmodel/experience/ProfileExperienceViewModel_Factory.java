/*
 * Builds ProfileExperienceViewModel objects from the caller's Intent and Navigator plus a
 * ZrTracker held as a provider. get resolves the tracker anew on each call and passes all three
 * values to newInstance.
 */
package com.valsatix.android.features.parseprofile.viewmodel.experience;

import android.content.Intent;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ProfileExperienceViewModel_Factory {
  private final Provider<ZrTracker> tracker;

  public ProfileExperienceViewModel_Factory(Provider<ZrTracker> tracker) {
    this.tracker = tracker;
  }

  /**
   * Each call builds a separate view model. Tracker sharing depends only on the provider's scope.
   */
  public ProfileExperienceViewModel get(Intent intent, Navigator navigator) {
    return newInstance(intent, navigator, tracker.get());
  }

  public static ProfileExperienceViewModel_Factory create(Provider<ZrTracker> tracker) {
    return new ProfileExperienceViewModel_Factory(tracker);
  }

  public static ProfileExperienceViewModel newInstance(Intent intent, Navigator navigator,
      ZrTracker tracker) {
    return new ProfileExperienceViewModel(intent, navigator, tracker);
  }
}
