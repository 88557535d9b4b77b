/*
 * Fills the injectable fields of a MoreInfoActivity from eight providers given at construction.
 * Seven providers feed fields declared on BaseActivity, written through
 * BaseActivity_MembersInjector's static helpers. The eighth feeds the activity's own
 * viewModelFactory field. injectMembers calls get on each provider every time it runs, so whether
 * instances are shared depends on how each provider is scoped.
 */
package com.valsatix.android.features.profile.feature.moreinfo;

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
public final class MoreInfoActivity_MembersInjector implements MembersInjector<MoreInfoActivity> {
  /**
   * Providers for the seven values routed through BaseActivity_MembersInjector. They are stored
   * unresolved and only read when injectMembers runs.
   */
  private final Provider<PreferencesManager> prefsManagerProvider;

  private final Provider<ContactResource> contactResourceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<AbTests> abTestsProvider;

  private final Provider<Attribution> attributionProvider;

  private final Provider<NotificationResource> notificationResourceProvider;

  /**
   * Provider of the assisted factory that builds this screen's view model. It fills the subclass
   * field rather than a BaseActivity one.
   */
  private final Provider<MoreInfoViewModelFactory> viewModelFactoryProvider;

  public MoreInfoActivity_MembersInjector(Provider<PreferencesManager> prefsManagerProvider,
      Provider<ContactResource> contactResourceProvider,
      Provider<UserManager> userManagerProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<AbTests> abTestsProvider, Provider<Attribution> attributionProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<MoreInfoViewModelFactory> viewModelFactoryProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
    this.contactResourceProvider = contactResourceProvider;
    this.userManagerProvider = userManagerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.abTestsProvider = abTestsProvider;
    this.attributionProvider = attributionProvider;
    this.notificationResourceProvider = notificationResourceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static creation entry that forwards the eight providers, in unchanged order, to the
   * constructor.
   */
  public static MembersInjector<MoreInfoActivity> create(
      Provider<PreferencesManager> prefsManagerProvider,
      Provider<ContactResource> contactResourceProvider,
      Provider<UserManager> userManagerProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<AbTests> abTestsProvider, Provider<Attribution> attributionProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<MoreInfoViewModelFactory> viewModelFactoryProvider) {
    return new MoreInfoActivity_MembersInjector(prefsManagerProvider, contactResourceProvider, userManagerProvider, zrTrackerProvider, abTestsProvider, attributionProvider, notificationResourceProvider, viewModelFactoryProvider);
  }

  /**
   * Sets the seven BaseActivity fields first and the subclass field last, calling get once per
   * provider per injection. If a provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(MoreInfoActivity instance) {
    BaseActivity_MembersInjector.injectPrefsManager(instance, prefsManagerProvider.get());
    BaseActivity_MembersInjector.injectContactManager(instance, contactResourceProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseActivity_MembersInjector.injectZrTracker(instance, zrTrackerProvider.get());
    BaseActivity_MembersInjector.injectAbTests(instance, abTestsProvider.get());
    BaseActivity_MembersInjector.injectAttribution(instance, attributionProvider.get());
    BaseActivity_MembersInjector.injectNotificationResource(instance, notificationResourceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the package-visible field directly. The annotation names the field this helper
   * targets.
   */
  @InjectedFieldSignature("com.valsatix.android.features.profile.feature.moreinfo.MoreInfoActivity.viewModelFactory")
  public static void injectViewModelFactory(MoreInfoActivity instance,
      MoreInfoViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
