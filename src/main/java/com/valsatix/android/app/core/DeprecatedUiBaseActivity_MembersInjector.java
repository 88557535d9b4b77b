/*
 * Fills the dependency fields of a DeprecatedUiBaseActivity, including two that belong to
 * BaseActivity. Eight providers are stored at construction. injectMembers draws one value from
 * each and passes it to a static setter. The two BaseActivity values go through
 * BaseActivity_MembersInjector's static methods and the other six through this class's own, so one
 * call covers every field listed. The setters write fields directly and can also be used one at a
 * time.
 */
package com.valsatix.android.app.core;

import com.valsatix.android.app.BaseActivity_MembersInjector;
import com.valsatix.android.app.attribution.AttributionActivityBackgroundObserver;
import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.app.managers.UserManager;
import com.valsatix.android.features.checkin.lifecycle.TriggersLifecycleActivityBackgroundObserver;
import com.valsatix.android.repository.manager.ContactResource;
import com.valsatix.android.repository.manager.NotificationResource;
import com.valsatix.android.runtime.abtest.AbTests;
import com.valsatix.android.tracking.ZrTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DeprecatedUiBaseActivity_MembersInjector implements MembersInjector<DeprecatedUiBaseActivity> {
  /**
   * This provider and the next feed fields set through BaseActivity_MembersInjector. The remaining
   * six feed this class's own setters.
   */
  private final Provider<AttributionActivityBackgroundObserver> attributionBackgroundObserverProvider;

  private final Provider<TriggersLifecycleActivityBackgroundObserver> triggersBackgroundObserverProvider;

  private final Provider<PreferencesManager> prefsManagerProvider;

  /**
   * Holds ContactResource values despite its name, and fills the contactManager field.
   */
  private final Provider<ContactResource> contactManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<AbTests> abTestsProvider;

  private final Provider<NotificationResource> notificationResourceProvider;

  /**
   * Only stores the providers; nothing is requested until injectMembers runs.
   */
  public DeprecatedUiBaseActivity_MembersInjector(
      Provider<AttributionActivityBackgroundObserver> attributionBackgroundObserverProvider,
      Provider<TriggersLifecycleActivityBackgroundObserver> triggersBackgroundObserverProvider,
      Provider<PreferencesManager> prefsManagerProvider,
      Provider<ContactResource> contactManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<AbTests> abTestsProvider,
      Provider<NotificationResource> notificationResourceProvider) {
    this.attributionBackgroundObserverProvider = attributionBackgroundObserverProvider;
    this.triggersBackgroundObserverProvider = triggersBackgroundObserverProvider;
    this.prefsManagerProvider = prefsManagerProvider;
    this.contactManagerProvider = contactManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.abTestsProvider = abTestsProvider;
    this.notificationResourceProvider = notificationResourceProvider;
  }

  /**
   * Returns a new injector over the eight providers, in constructor order.
   */
  public static MembersInjector<DeprecatedUiBaseActivity> create(
      Provider<AttributionActivityBackgroundObserver> attributionBackgroundObserverProvider,
      Provider<TriggersLifecycleActivityBackgroundObserver> triggersBackgroundObserverProvider,
      Provider<PreferencesManager> prefsManagerProvider,
      Provider<ContactResource> contactManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<AbTests> abTestsProvider,
      Provider<NotificationResource> notificationResourceProvider) {
    return new DeprecatedUiBaseActivity_MembersInjector(attributionBackgroundObserverProvider, triggersBackgroundObserverProvider, prefsManagerProvider, contactManagerProvider, userManagerProvider, zrTrackerProvider, abTestsProvider, notificationResourceProvider);
  }

  /**
   * The two base-class fields are set before this class's own. If one of those get() calls throws,
   * none of the six later fields is assigned. Each run calls get() on all eight providers again.
   */
  @Override
  public void injectMembers(DeprecatedUiBaseActivity instance) {
    // Uses BaseActivity_MembersInjector's static setters for these two fields, so this class needs
    // no setters of its own for them.
    BaseActivity_MembersInjector.injectAttributionBackgroundObserver(instance, attributionBackgroundObserverProvider.get());
    BaseActivity_MembersInjector.injectTriggersBackgroundObserver(instance, triggersBackgroundObserverProvider.get());
    injectPrefsManager(instance, prefsManagerProvider.get());
    injectContactManager(instance, contactManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectZrTracker(instance, zrTrackerProvider.get());
    injectAbTests(instance, abTestsProvider.get());
    injectNotificationResource(instance, notificationResourceProvider.get());
  }

  /**
   * Writes the field directly, so DeprecatedUiBaseActivity.abTests must stay visible in this
   * package. The annotation records which field is written. The value is stored as given, with no
   * null check.
   */
  @InjectedFieldSignature("com.valsatix.android.app.core.DeprecatedUiBaseActivity.abTests")
  public static void injectAbTests(DeprecatedUiBaseActivity instance, AbTests abTests) {
    instance.abTests = abTests;
  }

  /**
   * The field is named contactManager but takes a ContactResource, matching the provider that
   * feeds it.
   */
  @InjectedFieldSignature("com.valsatix.android.app.core.DeprecatedUiBaseActivity.contactManager")
  public static void injectContactManager(DeprecatedUiBaseActivity instance,
      ContactResource contactManager) {
    instance.contactManager = contactManager;
  }

  @InjectedFieldSignature("com.valsatix.android.app.core.DeprecatedUiBaseActivity.notificationResource")
  public static void injectNotificationResource(DeprecatedUiBaseActivity instance,
      NotificationResource notificationResource) {
    instance.notificationResource = notificationResource;
  }

  @InjectedFieldSignature("com.valsatix.android.app.core.DeprecatedUiBaseActivity.prefsManager")
  public static void injectPrefsManager(DeprecatedUiBaseActivity instance,
      PreferencesManager prefsManager) {
    instance.prefsManager = prefsManager;
  }

  @InjectedFieldSignature("com.valsatix.android.app.core.DeprecatedUiBaseActivity.userManager")
  public static void injectUserManager(DeprecatedUiBaseActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  /**
   * The setters are listed by name, while injectMembers calls them in a different order.
   */
  @InjectedFieldSignature("com.valsatix.android.app.core.DeprecatedUiBaseActivity.zrTracker")
  public static void injectZrTracker(DeprecatedUiBaseActivity instance, ZrTracker zrTracker) {
    instance.zrTracker = zrTracker;
  }
}
