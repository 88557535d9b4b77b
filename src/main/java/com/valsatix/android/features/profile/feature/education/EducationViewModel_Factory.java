/*
 * Builds EducationViewModel instances by combining two call-time arguments, an Intent and a
 * Navigator, with four dependencies taken from providers. get pulls one value from each provider
 * on every call and passes all six values to newInstance, which calls the view model constructor
 * in a fixed argument order. create is a static equivalent of the constructor, and newInstance can
 * be called directly when all six values are already at hand. The assisted factory implementation
 * uses an instance of this class as its delegate.
 */
package com.valsatix.android.features.profile.feature.education;

import android.content.Intent;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.profile.autocomplete.AutoCompleteResource;
import com.valsatix.android.features.qualificationgrades.QualificationGradeStatusManager;
import com.valsatix.android.repository.manager.ContactResource;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EducationViewModel_Factory {
  // This and the next three providers supply the injected constructor arguments; none is queried
  // until get runs.
  private final Provider<ContactResource> contactResourceProvider;

  private final Provider<AutoCompleteResource> autoCompleteResourceProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<QualificationGradeStatusManager> qualificationGradeStatusManagerProvider;

  public EducationViewModel_Factory(Provider<ContactResource> contactResourceProvider,
      Provider<AutoCompleteResource> autoCompleteResourceProvider,
      Provider<ZrTracker> zrTrackerProvider,
      Provider<QualificationGradeStatusManager> qualificationGradeStatusManagerProvider) {
    this.contactResourceProvider = contactResourceProvider;
    this.autoCompleteResourceProvider = autoCompleteResourceProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.qualificationGradeStatusManagerProvider = qualificationGradeStatusManagerProvider;
  }

  public EducationViewModel get(Intent intent, Navigator navigator) {
    // A new view model is made on each call, while the four dependencies are new or shared
    // depending on how each provider is bound; a provider that throws aborts the whole call.
    return newInstance(intent, navigator, contactResourceProvider.get(), autoCompleteResourceProvider.get(), zrTrackerProvider.get(), qualificationGradeStatusManagerProvider.get());
  }

  public static EducationViewModel_Factory create(
      Provider<ContactResource> contactResourceProvider,
      Provider<AutoCompleteResource> autoCompleteResourceProvider,
      Provider<ZrTracker> zrTrackerProvider,
      Provider<QualificationGradeStatusManager> qualificationGradeStatusManagerProvider) {
    return new EducationViewModel_Factory(contactResourceProvider, autoCompleteResourceProvider, zrTrackerProvider, qualificationGradeStatusManagerProvider);
  }

  // Takes ready values rather than providers, so it performs no lookups of its own.
  public static EducationViewModel newInstance(Intent intent, Navigator navigator,
      ContactResource contactResource, AutoCompleteResource autoCompleteResource,
      ZrTracker zrTracker,
      QualificationGradeStatusManager qualificationGradeStatusManager) {
    // The call-time arguments come first, followed by the injected ones; the order must match the
    // EducationViewModel constructor parameter for parameter.
    return new EducationViewModel(intent, navigator, contactResource, autoCompleteResource, zrTracker, qualificationGradeStatusManager);
  }
}
