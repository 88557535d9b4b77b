/*
 * Fills the injectable fields of a ChangePasswordActivity, including the fields inherited from
 * BaseActivity and DeprecatedUiBaseActivity. The constructor or create captures nine providers.
 * Each injectMembers call draws one value from every provider and passes it to a static setter.
 * BaseActivity fields come first, then DeprecatedUiBaseActivity fields, then the activity's own
 * presenterFactory. The static injectPresenterFactory can set that single field without an
 * injector instance.
 */
package com.valsatix.android.features.changepassword;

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
public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  /**
   * Providers are kept instead of values, so each injection receives what the provider yields at
   * that time; whether that object is shared or new depends on its binding.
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
   * Supplies the assisted factory that turns a ChangePasswordUi into a
   * ChangePasswordPresenterImpl, as ChangePasswordPresenterFactory_Impl shows.
   */
  private final Provider<ChangePasswordPresenterFactory> presenterFactoryProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector creates no
   * dependency. A null provider is not checked here and would throw a NullPointerException on the
   * first injectMembers call.
   */
  public ChangePasswordActivity_MembersInjector(
      Provider<AttributionActivityBackgroundObserver> attributionObserverProvider,
      Provider<TriggersLifecycleActivityBackgroundObserver> triggersObserverProvider,
      Provider<PreferencesManager> prefsManagerProvider,
      Provider<ContactResource> contactResourceProvider,
      Provider<UserManager> userManagerProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<AbTests> abTestsProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<ChangePasswordPresenterFactory> presenterFactoryProvider) {
    this.attributionObserverProvider = attributionObserverProvider;
    this.triggersObserverProvider = triggersObserverProvider;
    this.prefsManagerProvider = prefsManagerProvider;
    this.contactResourceProvider = contactResourceProvider;
    this.userManagerProvider = userManagerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.abTestsProvider = abTestsProvider;
    this.notificationResourceProvider = notificationResourceProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // The order follows the class hierarchy: the two BaseActivity observers, then the six
    // DeprecatedUiBaseActivity fields, then presenterFactory. Each get() runs just before its
    // setter, so a provider that throws leaves the earlier fields set and the later ones
    // untouched.
    BaseActivity_MembersInjector.injectAttributionBackgroundObserver(instance, attributionObserverProvider.get());
    BaseActivity_MembersInjector.injectTriggersBackgroundObserver(instance, triggersObserverProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectPrefsManager(instance, prefsManagerProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectContactManager(instance, contactResourceProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectZrTracker(instance, zrTrackerProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectAbTests(instance, abTestsProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectNotificationResource(instance, notificationResourceProvider.get());
    // This uses this class's own setter because presenterFactory is declared on
    // ChangePasswordActivity rather than on a base class.
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  /**
   * This is the static way to build the injector and is equivalent to calling the constructor with
   * the same nine providers.
   */
  public static MembersInjector<ChangePasswordActivity> create(
      Provider<AttributionActivityBackgroundObserver> attributionObserverProvider,
      Provider<TriggersLifecycleActivityBackgroundObserver> triggersObserverProvider,
      Provider<PreferencesManager> prefsManagerProvider,
      Provider<ContactResource> contactResourceProvider,
      Provider<UserManager> userManagerProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<AbTests> abTestsProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<ChangePasswordPresenterFactory> presenterFactoryProvider) {
    return new ChangePasswordActivity_MembersInjector(attributionObserverProvider, triggersObserverProvider, prefsManagerProvider, contactResourceProvider, userManagerProvider, zrTrackerProvider, abTestsProvider, notificationResourceProvider, presenterFactoryProvider);
  }

  /**
   * The annotation records the fully qualified field this setter writes. The setter assigns the
   * field directly from another class, so presenterFactory must stay non-private and visible
   * within this package.
   */
  @InjectedFieldSignature("com.valsatix.android.features.changepassword.ChangePasswordActivity.presenterFactory")
  public static void injectPresenterFactory(ChangePasswordActivity instance,
      ChangePasswordPresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
