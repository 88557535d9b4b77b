/*
 * Fills seven fields of a BaseActivity from Dagger providers, one field per provider. The
 * providers are held from construction, and injectMembers asks each for a value at call time, in a
 * fixed order. Each value goes to a static setter that writes the field directly. The static
 * setters can also be called on their own to set a single field, and each @InjectedFieldSignature
 * names the field its setter writes.
 */
package com.valsatix.android.app.core;

import com.valsatix.android.app.attribution.Attribution;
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
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Each provider field is final and set once in the constructor. A provider is asked for a value
   * only inside injectMembers, so nothing is resolved when the injector is built.
   */
  private final Provider<PreferencesManager> prefsManagerProvider;

  private final Provider<ContactResource> contactResourceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<AbTests> abTestsProvider;

  private final Provider<Attribution> attributionProvider;

  private final Provider<NotificationResource> notificationResourceProvider;

  public BaseActivity_MembersInjector(Provider<PreferencesManager> prefsManagerProvider,
      Provider<ContactResource> contactResourceProvider, Provider<UserManager> userManagerProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<AbTests> abTestsProvider,
      Provider<Attribution> attributionProvider,
      Provider<NotificationResource> notificationResourceProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
    this.contactResourceProvider = contactResourceProvider;
    this.userManagerProvider = userManagerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.abTestsProvider = abTestsProvider;
    this.attributionProvider = attributionProvider;
    this.notificationResourceProvider = notificationResourceProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the injector behind the
   * MembersInjector interface.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<PreferencesManager> prefsManagerProvider,
      Provider<ContactResource> contactResourceProvider,
      Provider<UserManager> userManagerProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<AbTests> abTestsProvider, Provider<Attribution> attributionProvider,
      Provider<NotificationResource> notificationResourceProvider) {
    return new BaseActivity_MembersInjector(prefsManagerProvider, contactResourceProvider, userManagerProvider, zrTrackerProvider, abTestsProvider, attributionProvider, notificationResourceProvider);
  }

  /**
   * Calls get() on every provider each time it runs, so injecting the same activity twice can
   * assign fresh instances unless a provider is scoped. The calls run in the order written, so a
   * provider that throws leaves the fields after it unset.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectPrefsManager(instance, prefsManagerProvider.get());
    injectContactManager(instance, contactResourceProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectZrTracker(instance, zrTrackerProvider.get());
    injectAbTests(instance, abTestsProvider.get());
    injectAttribution(instance, attributionProvider.get());
    injectNotificationResource(instance, notificationResourceProvider.get());
  }

  /**
   * Assigns the field directly, so the target field must not be private and must be reachable from
   * this package. The value is not checked for null before it is assigned.
   */
  @InjectedFieldSignature("com.valsatix.android.app.core.BaseActivity.prefsManager")
  public static void injectPrefsManager(BaseActivity instance, PreferencesManager prefsManager) {
    instance.prefsManager = prefsManager;
  }

  /**
   * The setter is named after the target field contactManager, while its value comes from
   * contactResourceProvider.
   */
  @InjectedFieldSignature("com.valsatix.android.app.core.BaseActivity.contactManager")
  public static void injectContactManager(BaseActivity instance, ContactResource contactManager) {
    instance.contactManager = contactManager;
  }

  @InjectedFieldSignature("com.valsatix.android.app.core.BaseActivity.userManager")
  public static void injectUserManager(BaseActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  @InjectedFieldSignature("com.valsatix.android.app.core.BaseActivity.zrTracker")
  public static void injectZrTracker(BaseActivity instance, ZrTracker zrTracker) {
    instance.zrTracker = zrTracker;
  }

  @InjectedFieldSignature("com.valsatix.android.app.core.BaseActivity.abTests")
  public static void injectAbTests(BaseActivity instance, AbTests abTests) {
    instance.abTests = abTests;
  }

  @InjectedFieldSignature("com.valsatix.android.app.core.BaseActivity.attribution")
  public static void injectAttribution(BaseActivity instance, Attribution attribution) {
    instance.attribution = attribution;
  }

  /**
   * This is the last step of injectMembers, so it runs only after the six earlier providers have
   * returned.
   */
  @InjectedFieldSignature("com.valsatix.android.app.core.BaseActivity.notificationResource")
  public static void injectNotificationResource(BaseActivity instance,
      NotificationResource notificationResource) {
    instance.notificationResource = notificationResource;
  }
}
