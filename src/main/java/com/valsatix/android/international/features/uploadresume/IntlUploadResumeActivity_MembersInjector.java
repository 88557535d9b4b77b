/*
 * Assigns the injectable fields of an IntlUploadResumeActivity from three providers. injectMembers
 * takes a tracker and a preferences manager and passes them to the base-class injector helpers,
 * then sets the view-model factory itself. create is a static builder that takes the same three
 * providers.
 */
package com.valsatix.android.international.features.uploadresume;

import com.valsatix.android.international.app.IntlPreferencesManager;
import com.valsatix.android.international.common.IntlBaseActivity_MembersInjector;
import com.valsatix.android.international.tracking.IntlTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class IntlUploadResumeActivity_MembersInjector implements MembersInjector<IntlUploadResumeActivity> {
  private final Provider<IntlTracker> trackerProvider;

  private final Provider<IntlPreferencesManager> preferencesManagerProvider;

  private final Provider<IntlUploadResumeViewModelFactory> viewModelFactoryProvider;

  public IntlUploadResumeActivity_MembersInjector(Provider<IntlTracker> trackerProvider,
      Provider<IntlPreferencesManager> preferencesManagerProvider,
      Provider<IntlUploadResumeViewModelFactory> viewModelFactoryProvider) {
    this.trackerProvider = trackerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IntlUploadResumeActivity> create(
      Provider<IntlTracker> trackerProvider, Provider<IntlPreferencesManager> preferencesManagerProvider,
      Provider<IntlUploadResumeViewModelFactory> viewModelFactoryProvider) {
    return new IntlUploadResumeActivity_MembersInjector(trackerProvider, preferencesManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IntlUploadResumeActivity instance) {
    // Base-class fields are set before the subclass field. Each get asks the provider again, so
    // its scope decides whether the instance is shared or new.
    IntlBaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    IntlBaseActivity_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.valsatix.android.international.features.uploadresume.IntlUploadResumeActivity.viewModelFactory")
  public static void injectViewModelFactory(IntlUploadResumeActivity instance,
      IntlUploadResumeViewModelFactory viewModelFactory) {
    // This writes the field directly, so viewModelFactory must not be private and must be
    // reachable from this package. The annotation records the field's fully qualified name.
    instance.viewModelFactory = viewModelFactory;
  }
}
