/*
 * Fills every injectable field of a CcpaOptOutActivity, including the fields it inherits from
 * BaseActivity and DeprecatedUiBaseActivity. Nine providers are captured once, through create or
 * the constructor. Each injectMembers call then asks every provider for a value and passes it to
 * the matching static setter. Inherited fields are set first, in base-class order, and the
 * activity's own factory field is set last. injectFactory is static, so it can be called without
 * an injector instance.
 */
package com.valsatix.android.features.ccpa.optout;

import com.valsatix.android.app.BaseActivity_MembersInjector;
import com.valsatix.android.app.attribution.AttributionActivityBackgroundObserver;
import com.valsatix.android.app.core.DeprecatedUiBaseActivity_MembersInjector;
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
public final class CcpaOptOutActivity_MembersInjector implements MembersInjector<CcpaOptOutActivity> {
  /**
   * Providers are stored instead of values, so each injectMembers call receives whatever the
   * provider yields at that moment; whether that object is new or shared depends on the provider's
   * binding.
   */
  private final Provider<AttributionActivityBackgroundObserver> attributionObserverProvider;

  private final Provider<TriggersLifecycleActivityBackgroundObserver> triggersObserverProvider;

  private final Provider<PreferencesManager> prefsManagerProvider;

  private final Provider<ContactResource> contactResourceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<AbTests> abTestsProvider;

  private final Provider<NotificationResource> notificationResourceProvider;

  /**
   * Supplies the assisted factory that turns a Navigator into a CcpaOptOutViewModel, as
   * implemented by CcpaOptOutViewModelFactory_Impl.
   */
  private final Provider<CcpaOptOutViewModelFactory> factoryProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector creates no
   * dependency. Null providers are not checked here; they would fail with a NullPointerException
   * on the first injectMembers call.
   */
  public CcpaOptOutActivity_MembersInjector(
      Provider<AttributionActivityBackgroundObserver> attributionObserverProvider,
      Provider<TriggersLifecycleActivityBackgroundObserver> triggersObserverProvider,
      Provider<PreferencesManager> prefsManagerProvider,
      Provider<ContactResource> contactResourceProvider,
      Provider<UserManager> userManagerProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<AbTests> abTestsProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<CcpaOptOutViewModelFactory> factoryProvider) {
    this.attributionObserverProvider = attributionObserverProvider;
    this.triggersObserverProvider = triggersObserverProvider;
    this.prefsManagerProvider = prefsManagerProvider;
    this.contactResourceProvider = contactResourceProvider;
    this.userManagerProvider = userManagerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.abTestsProvider = abTestsProvider;
    this.notificationResourceProvider = notificationResourceProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(CcpaOptOutActivity instance) {
    // The order follows the class hierarchy: the two BaseActivity observers, then the six
    // DeprecatedUiBaseActivity fields, then the activity's factory. Each get() runs just before
    // its setter, so a provider that throws leaves the earlier fields set and the later ones
    // untouched.
    BaseActivity_MembersInjector.injectAttributionBackgroundObserver(instance, attributionObserverProvider.get());
    BaseActivity_MembersInjector.injectTriggersBackgroundObserver(instance, triggersObserverProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectPrefsManager(instance, prefsManagerProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectContactManager(instance, contactResourceProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectZrTracker(instance, zrTrackerProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectAbTests(instance, abTestsProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectNotificationResource(instance, notificationResourceProvider.get());
    // This uses the class's own setter because factory is declared on CcpaOptOutActivity itself
    // rather than on a base class.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * This is the static way to build the injector and behaves exactly like calling the constructor
   * with the same nine providers.
   */
  public static MembersInjector<CcpaOptOutActivity> create(
      Provider<AttributionActivityBackgroundObserver> attributionObserverProvider,
      Provider<TriggersLifecycleActivityBackgroundObserver> triggersObserverProvider,
      Provider<PreferencesManager> prefsManagerProvider,
      Provider<ContactResource> contactResourceProvider,
      Provider<UserManager> userManagerProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<AbTests> abTestsProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<CcpaOptOutViewModelFactory> factoryProvider) {
    return new CcpaOptOutActivity_MembersInjector(attributionObserverProvider, triggersObserverProvider, prefsManagerProvider, contactResourceProvider, userManagerProvider, zrTrackerProvider, abTestsProvider, notificationResourceProvider, factoryProvider);
  }

  /**
   * The annotation names the fully qualified field this setter writes. Because the setter assigns
   * the field directly from another class, factory must stay non-private and visible within this
   * package.
   */
  @InjectedFieldSignature("com.valsatix.android.features.ccpa.optout.CcpaOptOutActivity.factory")
  public static void injectFactory(CcpaOptOutActivity instance, CcpaOptOutViewModelFactory factory) {
    instance.factory = factory;
  }
}
