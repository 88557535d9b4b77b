/*
 * Fills a WebsiteActivity's injected fields from eight providers handed in at construction. Each
 * injectMembers call reads every provider once. It passes the seven base-activity values to
 * BaseActivity_MembersInjector's static setters, then sets the activity's own view-model factory
 * through the static injectViewModelFactory. The static create only forwards its arguments, in the
 * same order, to the constructor.
 */
package com.valsatix.android.features.profile.feature.website;

import com.valsatix.android.app.attribution.Attribution;
import com.valsatix.android.app.core.BaseActivity_MembersInjector;
import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.app.managers.UserManager;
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
    "rawtypes"
})
public final class WebsiteActivity_MembersInjector implements MembersInjector<WebsiteActivity> {
  // Providers for the seven fields inherited from BaseActivity; each is stored as given and
  // queried only inside injectMembers.
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ContactResource> contactResourceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<AbTests> abTestsProvider;

  private final Provider<Attribution> attributionProvider;

  private final Provider<NotificationResource> notificationResourceProvider;

  // Supplies the activity's own viewModelFactory field, the one value this class writes itself
  // instead of going through the base-activity setters.
  private final Provider<WebsiteViewModelFactory> viewModelFactoryProvider;

  public WebsiteActivity_MembersInjector(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ContactResource> contactResourceProvider, Provider<UserManager> userManagerProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<AbTests> abTestsProvider,
      Provider<Attribution> attributionProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<WebsiteViewModelFactory> viewModelFactoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.contactResourceProvider = contactResourceProvider;
    this.userManagerProvider = userManagerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.abTestsProvider = abTestsProvider;
    this.attributionProvider = attributionProvider;
    this.notificationResourceProvider = notificationResourceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Static factory equivalent to the constructor; it adds no caching or checks.
  public static MembersInjector<WebsiteActivity> create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ContactResource> contactResourceProvider, Provider<UserManager> userManagerProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<AbTests> abTestsProvider,
      Provider<Attribution> attributionProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<WebsiteViewModelFactory> viewModelFactoryProvider) {
    return new WebsiteActivity_MembersInjector(preferencesManagerProvider, contactResourceProvider, userManagerProvider, zrTrackerProvider, abTestsProvider, attributionProvider, notificationResourceProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WebsiteActivity instance) {
    // Each get() runs at injection time, so the activity receives whatever each provider yields at
    // that moment, and base fields are assigned before the subclass field.
    BaseActivity_MembersInjector.injectPrefsManager(instance, preferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectContactManager(instance, contactResourceProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseActivity_MembersInjector.injectZrTracker(instance, zrTrackerProvider.get());
    BaseActivity_MembersInjector.injectAbTests(instance, abTestsProvider.get());
    BaseActivity_MembersInjector.injectAttribution(instance, attributionProvider.get());
    BaseActivity_MembersInjector.injectNotificationResource(instance, notificationResourceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The setter writes the field directly, so WebsiteActivity.viewModelFactory must not become
  // private; the annotation names that exact field and must track any rename.
  @InjectedFieldSignature("com.valsatix.android.features.profile.feature.website.WebsiteActivity.viewModelFactory")
  public static void injectViewModelFactory(WebsiteActivity instance,
      WebsiteViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
