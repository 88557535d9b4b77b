/*
 * Builds ProfileReviewViewModel instances by combining two per-call arguments, an Intent and a
 * Navigator, with three dependencies pulled from Providers. The static create method stores the
 * Providers. Each get call resolves all three at that moment and passes them, together with the
 * arguments, to newInstance in constructor order. Every get call constructs a distinct view model,
 * whether or not the dependencies it receives are shared.
 */
package com.valsatix.android.features.parseprofile.viewmodel.review;

import android.content.Intent;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.qualificationgrades.QualificationGradeStatusManager;
import com.valsatix.android.repository.manager.ContactResource;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ProfileReviewViewModel_Factory {
  private final Provider<ContactResource> contactResource;

  private final Provider<ZrTracker> tracker;

  private final Provider<QualificationGradeStatusManager> qualificationGradeStatusManager;

  /**
   * Only stores the Providers and resolves none of them, so building this factory creates no
   * dependency yet.
   */
  public ProfileReviewViewModel_Factory(Provider<ContactResource> contactResource,
      Provider<ZrTracker> tracker,
      Provider<QualificationGradeStatusManager> qualificationGradeStatusManager) {
    this.contactResource = contactResource;
    this.tracker = tracker;
    this.qualificationGradeStatusManager = qualificationGradeStatusManager;
  }

  public static ProfileReviewViewModel_Factory create(Provider<ContactResource> contactResource,
      Provider<ZrTracker> tracker,
      Provider<QualificationGradeStatusManager> qualificationGradeStatusManager) {
    return new ProfileReviewViewModel_Factory(contactResource, tracker, qualificationGradeStatusManager);
  }

  /**
   * Static path for callers that already hold all three dependencies, bypassing the Providers
   * entirely.
   */
  public static ProfileReviewViewModel newInstance(Intent intent, Navigator navigator,
      ContactResource contactResource, ZrTracker tracker,
      QualificationGradeStatusManager qualificationGradeStatusManager) {
    return new ProfileReviewViewModel(intent, navigator, contactResource, tracker, qualificationGradeStatusManager);
  }

  public ProfileReviewViewModel get(Intent intent, Navigator navigator) {
    // Providers are resolved left to right in constructor order, so if one of them throws, the
    // later ones are never asked and no view model is built.
    return newInstance(intent, navigator, contactResource.get(), tracker.get(), qualificationGradeStatusManager.get());
  }
}
