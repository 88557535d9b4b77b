/*
 * Sets IntlHomeActivity's injectable fields from three stored providers. The tracker and
 * preferences manager are written through IntlBaseActivity_MembersInjector, which owns those
 * base-class fields, and the view-model factory field is written here. Building the injector
 * resolves nothing. Each injectMembers call asks every provider for a value at that moment, so
 * whether instances are shared depends on each provider's scope.
 */
package com.valsatix.android.international.features.home;

import com.valsatix.android.international.app.IntlPreferencesManager;
import com.valsatix.android.international.common.IntlBaseActivity_MembersInjector;
import com.valsatix.android.international.tracking.IntlTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IntlHomeActivity_MembersInjector implements MembersInjector<IntlHomeActivity> {
  private final Provider<IntlTracker> trackerProvider;

  private final Provider<IntlPreferencesManager> preferencesManagerProvider;

  private final Provider<IntlHomeViewModelFactory> viewModelFactoryProvider;

  public IntlHomeActivity_MembersInjector(Provider<IntlTracker> trackerProvider,
      Provider<IntlPreferencesManager> preferencesManagerProvider,
      Provider<IntlHomeViewModelFactory> viewModelFactoryProvider) {
    this.trackerProvider = trackerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Same as the constructor; the providers are stored, not called.
  public static MembersInjector<IntlHomeActivity> create(Provider<IntlTracker> trackerProvider,
      Provider<IntlPreferencesManager> preferencesManagerProvider,
      Provider<IntlHomeViewModelFactory> viewModelFactoryProvider) {
    return new IntlHomeActivity_MembersInjector(trackerProvider, preferencesManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IntlHomeActivity instance) {
    // Base-class fields first, then the subclass field viewModelFactory.
    IntlBaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    IntlBaseActivity_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The annotation names the target field. The public static setter writes the package-visible
  // field, so callers can set it without an injector instance.
  @InjectedFieldSignature("com.valsatix.android.international.features.home.IntlHomeActivity.viewModelFactory")
  public static void injectViewModelFactory(IntlHomeActivity instance,
      IntlHomeViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
