/*
 * Performs Dagger field injection for SearchActivity. It holds one Provider per dependency.
 * injectMembers calls get() on each Provider in turn. It writes the first seven values into
 * BaseActivity's fields through BaseActivity_MembersInjector, and the last two into
 * SearchActivity's own viewModelFactory and appRestarter fields. The static inject methods can
 * also be called alone to set a single field.
 */
package com.valsatix.android.features.search;

import com.valsatix.android.app.attribution.Attribution;
import com.valsatix.android.app.core.BaseActivity_MembersInjector;
import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.app.managers.UserManager;
import com.valsatix.android.features.debug.AppRestarter;
import com.valsatix.android.repository.manager.ContactResource;
import com.valsatix.android.repository.manager.NotificationResource;
import com.valsatix.android.runtime.abtest.AbTests;
import com.valsatix.android.tracking.ZrTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  // Values are requested from these Providers only when injectMembers runs, not at construction.
  // Whether two activities share an instance depends on how each binding is scoped.
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ContactResource> contactResourceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<AbTests> abTestsProvider;

  private final Provider<Attribution> attributionProvider;

  private final Provider<NotificationResource> notificationResourceProvider;

  private final Provider<SearchViewModelFactory> viewModelFactoryProvider;

  private final Provider<AppRestarter> appRestarterProvider;

  // The nine providers are stored exactly as given and nothing is requested from them yet.
  public SearchActivity_MembersInjector(Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ContactResource> contactResourceProvider, Provider<UserManager> userManagerProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<AbTests> abTestsProvider,
      Provider<Attribution> attributionProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<SearchViewModelFactory> viewModelFactoryProvider,
      Provider<AppRestarter> appRestarterProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.contactResourceProvider = contactResourceProvider;
    this.userManagerProvider = userManagerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.abTestsProvider = abTestsProvider;
    this.attributionProvider = attributionProvider;
    this.notificationResourceProvider = notificationResourceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appRestarterProvider = appRestarterProvider;
  }

  // Static factory equivalent to the constructor, taking the same parameters in the same order.
  public static MembersInjector<SearchActivity> create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ContactResource> contactResourceProvider, Provider<UserManager> userManagerProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<AbTests> abTestsProvider,
      Provider<Attribution> attributionProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<SearchViewModelFactory> viewModelFactoryProvider,
      Provider<AppRestarter> appRestarterProvider) {
    return new SearchActivity_MembersInjector(preferencesManagerProvider, contactResourceProvider, userManagerProvider, zrTrackerProvider, abTestsProvider, attributionProvider, notificationResourceProvider, viewModelFactoryProvider, appRestarterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // The seven inherited BaseActivity fields are filled first, in constructor-parameter order,
    // and SearchActivity's own two fields follow.
    BaseActivity_MembersInjector.injectPrefsManager(instance, preferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectContactManager(instance, contactResourceProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseActivity_MembersInjector.injectZrTracker(instance, zrTrackerProvider.get());
    BaseActivity_MembersInjector.injectAbTests(instance, abTestsProvider.get());
    BaseActivity_MembersInjector.injectAttribution(instance, attributionProvider.get());
    BaseActivity_MembersInjector.injectNotificationResource(instance, notificationResourceProvider.get());
    // Only these two fields belong to SearchActivity itself. A new injected field there needs a
    // matching Provider field, constructor and create() parameter, and static injector here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppRestarter(instance, appRestarterProvider.get());
  }

  // InjectedFieldSignature records the fully qualified field this method writes. The method
  // assigns that field directly, so SearchActivity.viewModelFactory must be visible from this
  // package.
  @InjectedFieldSignature("com.valsatix.android.features.search.SearchActivity.viewModelFactory")
  public static void injectViewModelFactory(SearchActivity instance,
      SearchViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.valsatix.android.features.search.SearchActivity.appRestarter")
  public static void injectAppRestarter(SearchActivity instance, AppRestarter appRestarter) {
    instance.appRestarter = appRestarter;
  }
}
