/*
 * Fills an IntlAccountActivity's injectable fields from three providers. The tracker and
 * preferences manager go through IntlBaseActivity_MembersInjector, whose static setters own those
 * base-class fields, and the view-model factory is written here. Providers are only stored when
 * the injector is built. Each injectMembers call takes a value from each provider at that moment,
 * so whether two activities share an instance depends on how each provider is scoped.
 */
package com.valsatix.android.international.features.account;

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
public final class IntlAccountActivity_MembersInjector implements MembersInjector<IntlAccountActivity> {
  private final Provider<IntlTracker> trackerProvider;

  private final Provider<IntlPreferencesManager> preferencesManagerProvider;

  private final Provider<IntlAccountViewModelFactory> viewModelFactoryProvider;

  public IntlAccountActivity_MembersInjector(Provider<IntlTracker> trackerProvider,
      Provider<IntlPreferencesManager> preferencesManagerProvider,
      Provider<IntlAccountViewModelFactory> viewModelFactoryProvider) {
    this.trackerProvider = trackerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Does the same as the constructor: it stores the three providers without calling any of them.
  public static MembersInjector<IntlAccountActivity> create(Provider<IntlTracker> trackerProvider,
      Provider<IntlPreferencesManager> preferencesManagerProvider,
      Provider<IntlAccountViewModelFactory> viewModelFactoryProvider) {
    return new IntlAccountActivity_MembersInjector(trackerProvider, preferencesManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IntlAccountActivity instance) {
    // Base-class fields are set first, then the subclass's viewModelFactory field.
    IntlBaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    IntlBaseActivity_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The annotation records the fully qualified name of the target field. The static setter writes
  // that package-visible field directly, so it can be called without building an injector.
  @InjectedFieldSignature("com.valsatix.android.international.features.account.IntlAccountActivity.viewModelFactory")
  public static void injectViewModelFactory(IntlAccountActivity instance,
      IntlAccountViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
