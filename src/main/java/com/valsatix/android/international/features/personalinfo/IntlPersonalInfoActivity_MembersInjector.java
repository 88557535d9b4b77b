/*
 * Populates an IntlPersonalInfoActivity's injected fields from three stored providers. create just
 * calls the constructor. injectMembers reads each provider when injection happens, sets the
 * tracker and preferences manager through the base activity's injector, then assigns the personal
 * info view model factory.
 */
package com.valsatix.android.international.features.personalinfo;

import com.valsatix.android.international.app.IntlPreferencesManager;
import com.valsatix.android.international.common.IntlBaseActivity_MembersInjector;
import com.valsatix.android.international.tracking.IntlTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class IntlPersonalInfoActivity_MembersInjector implements MembersInjector<IntlPersonalInfoActivity> {
  private final Provider<IntlTracker> trackerProvider;

  private final Provider<IntlPreferencesManager> preferencesManagerProvider;

  private final Provider<IntlPersonalInfoViewModelFactory> viewModelFactoryProvider;

  public IntlPersonalInfoActivity_MembersInjector(Provider<IntlTracker> trackerProvider,
      Provider<IntlPreferencesManager> preferencesManagerProvider,
      Provider<IntlPersonalInfoViewModelFactory> viewModelFactoryProvider) {
    this.trackerProvider = trackerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IntlPersonalInfoActivity> create(
      Provider<IntlTracker> trackerProvider, Provider<IntlPreferencesManager> preferencesManagerProvider,
      Provider<IntlPersonalInfoViewModelFactory> viewModelFactoryProvider) {
    return new IntlPersonalInfoActivity_MembersInjector(trackerProvider, preferencesManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IntlPersonalInfoActivity instance) {
    // The base-class fields are written first and the subclass field last; each provider's get is
    // called once per injectMembers call.
    IntlBaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    IntlBaseActivity_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.valsatix.android.international.features.personalinfo.IntlPersonalInfoActivity.viewModelFactory")
  public static void injectViewModelFactory(IntlPersonalInfoActivity instance,
      IntlPersonalInfoViewModelFactory viewModelFactory) {
    // A direct field write, so viewModelFactory cannot be private; the annotation names the exact
    // field this method fills.
    instance.viewModelFactory = viewModelFactory;
  }
}
