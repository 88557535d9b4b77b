/*
 * Fills the injectable fields of a SkillsActivity from eight providers given at construction.
 * Seven providers feed BaseActivity fields through BaseActivity_MembersInjector's static helpers.
 * The last fills the activity's own factory field with the assisted view model factory.
 * injectMembers calls get on each provider every time it runs, so sharing of instances depends on
 * each provider's scope.
 */
package com.valsatix.android.features.profile.feature.skills;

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
public final class SkillsActivity_MembersInjector implements MembersInjector<SkillsActivity> {
  /**
   * Providers for the seven values routed through BaseActivity_MembersInjector. They are kept
   * unresolved until injectMembers runs.
   */
  private final Provider<PreferencesManager> prefsManagerProvider;

  private final Provider<ContactResource> contactResourceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<AbTests> abTestsProvider;

  private final Provider<Attribution> attributionProvider;

  private final Provider<NotificationResource> notificationResourceProvider;

  /**
   * Provider of the assisted factory that builds the skills view model. It fills the subclass
   * field rather than a BaseActivity one.
   */
  private final Provider<SkillsViewModelFactory> factoryProvider;

  public SkillsActivity_MembersInjector(Provider<PreferencesManager> prefsManagerProvider,
      Provider<ContactResource> contactResourceProvider,
      Provider<UserManager> userManagerProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<AbTests> abTestsProvider, Provider<Attribution> attributionProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<SkillsViewModelFactory> factoryProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
    this.contactResourceProvider = contactResourceProvider;
    this.userManagerProvider = userManagerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.abTestsProvider = abTestsProvider;
    this.attributionProvider = attributionProvider;
    this.notificationResourceProvider = notificationResourceProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static creation entry that forwards the eight providers, in unchanged order, to the
   * constructor.
   */
  public static MembersInjector<SkillsActivity> create(
      Provider<PreferencesManager> prefsManagerProvider,
      Provider<ContactResource> contactResourceProvider,
      Provider<UserManager> userManagerProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<AbTests> abTestsProvider, Provider<Attribution> attributionProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<SkillsViewModelFactory> factoryProvider) {
    return new SkillsActivity_MembersInjector(prefsManagerProvider, contactResourceProvider, userManagerProvider, zrTrackerProvider, abTestsProvider, attributionProvider, notificationResourceProvider, factoryProvider);
  }

  /**
   * Sets the BaseActivity fields first and the subclass factory field last, calling get once per
   * provider per injection. If a provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(SkillsActivity instance) {
    BaseActivity_MembersInjector.injectPrefsManager(instance, prefsManagerProvider.get());
    BaseActivity_MembersInjector.injectContactManager(instance, contactResourceProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseActivity_MembersInjector.injectZrTracker(instance, zrTrackerProvider.get());
    BaseActivity_MembersInjector.injectAbTests(instance, abTestsProvider.get());
    BaseActivity_MembersInjector.injectAttribution(instance, attributionProvider.get());
    BaseActivity_MembersInjector.injectNotificationResource(instance, notificationResourceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the package-visible factory field directly. The annotation names the field this helper
   * targets.
   */
  @InjectedFieldSignature("com.valsatix.android.features.profile.feature.skills.SkillsActivity.factory")
  public static void injectFactory(SkillsActivity instance,
      SkillsViewModelFactory factory) {
    instance.factory = factory;
  }
}
