/*
 * Builds ExperienceViewModel instances from an Intent and a Navigator supplied per call plus three
 * dependencies from providers. Unlike the education variant, it takes a ContactResourceManager and
 * no autocomplete resource. get reads each provider once per call and passes the five values to
 * newInstance, which calls the constructor in a fixed order. create mirrors the constructor, and
 * newInstance can be used directly when all values are already at hand.
 */
package com.valsatix.android.features.profile.feature.experience;

import android.content.Intent;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.qualificationgrades.QualificationGradeStatusManager;
import com.valsatix.android.repository.manager.ContactResourceManager;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExperienceViewModel_Factory {
  // This and the next two providers supply the injected constructor arguments; none is queried
  // until get runs.
  private final Provider<ContactResourceManager> contactResourceManagerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<QualificationGradeStatusManager> qualificationGradeStatusManagerProvider;

  public ExperienceViewModel_Factory(
      Provider<ContactResourceManager> contactResourceManagerProvider,
      Provider<ZrTracker> zrTrackerProvider,
      Provider<QualificationGradeStatusManager> qualificationGradeStatusManagerProvider) {
    this.contactResourceManagerProvider = contactResourceManagerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.qualificationGradeStatusManagerProvider = qualificationGradeStatusManagerProvider;
  }

  public ExperienceViewModel get(Intent intent, Navigator navigator) {
    // A new view model is made per call, while the three dependencies are fresh or shared
    // depending on how each provider is bound.
    return newInstance(intent, navigator, contactResourceManagerProvider.get(), zrTrackerProvider.get(), qualificationGradeStatusManagerProvider.get());
  }

  public static ExperienceViewModel_Factory create(
      Provider<ContactResourceManager> contactResourceManagerProvider,
      Provider<ZrTracker> zrTrackerProvider,
      Provider<QualificationGradeStatusManager> qualificationGradeStatusManagerProvider) {
    return new ExperienceViewModel_Factory(contactResourceManagerProvider, zrTrackerProvider, qualificationGradeStatusManagerProvider);
  }

  public static ExperienceViewModel newInstance(Intent intent, Navigator navigator,
      ContactResourceManager contactResourceManager, ZrTracker zrTracker,
      QualificationGradeStatusManager qualificationGradeStatusManager) {
    // Call-time arguments come first and injected ones after; the order must match the
    // ExperienceViewModel constructor parameter for parameter.
    return new ExperienceViewModel(intent, navigator, contactResourceManager, zrTracker, qualificationGradeStatusManager);
  }
}
