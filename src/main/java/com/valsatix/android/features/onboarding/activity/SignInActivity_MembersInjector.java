/*
 * Sets every injected field of a SignInActivity from eight Dagger providers kept from construction
 * or from create. Each injectMembers call takes one value from each provider. Seven go to
 * BaseActivity through BaseActivity_MembersInjector, and the last goes to presenterFactory through
 * the static injectPresenterFactory, which is also callable on its own.
 */
package com.valsatix.android.features.onboarding.activity;

import com.valsatix.android.app.attribution.Attribution;
import com.valsatix.android.app.core.BaseActivity_MembersInjector;
import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.app.managers.UserManager;
import com.valsatix.android.features.onboarding.presenter.SignInPresenterFactory;
import com.valsatix.android.repository.manager.ContactResource;
import com.valsatix.android.repository.manager.NotificationResource;
import com.valsatix.android.runtime.abtest.AbTests;
import com.valsatix.android.tracking.ZrTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  /**
   * The providers are only held here. get is called during injectMembers, so each injection
   * receives what the binding yields at that moment.
   */
  private final Provider<PreferencesManager> prefsManagerProvider;

  private final Provider<ContactResource> contactResourceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<AbTests> abTestsProvider;

  private final Provider<Attribution> attributionProvider;

  private final Provider<NotificationResource> notificationResourceProvider;

  private final Provider<SignInPresenterFactory> presenterFactoryProvider;

  public SignInActivity_MembersInjector(Provider<PreferencesManager> prefsManagerProvider,
      Provider<ContactResource> contactResourceProvider,
      Provider<UserManager> userManagerProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<AbTests> abTestsProvider, Provider<Attribution> attributionProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<SignInPresenterFactory> presenterFactoryProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
    this.contactResourceProvider = contactResourceProvider;
    this.userManagerProvider = userManagerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.abTestsProvider = abTestsProvider;
    this.attributionProvider = attributionProvider;
    this.notificationResourceProvider = notificationResourceProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  /**
   * Equivalent to the constructor, taking the same providers in the same order and returning the
   * MembersInjector type.
   */
  public static MembersInjector<SignInActivity> create(
      Provider<PreferencesManager> prefsManagerProvider,
      Provider<ContactResource> contactResourceProvider,
      Provider<UserManager> userManagerProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<AbTests> abTestsProvider, Provider<Attribution> attributionProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<SignInPresenterFactory> presenterFactoryProvider) {
    return new SignInActivity_MembersInjector(prefsManagerProvider, contactResourceProvider, userManagerProvider, zrTrackerProvider, abTestsProvider, attributionProvider, notificationResourceProvider, presenterFactoryProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    // The base-class fields go first, in this fixed order. Calling again fetches all values anew
    // and replaces the previous ones.
    BaseActivity_MembersInjector.injectPrefsManager(instance, prefsManagerProvider.get());
    // The ContactResource provider is passed to injectContactManager.
    BaseActivity_MembersInjector.injectContactManager(instance, contactResourceProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseActivity_MembersInjector.injectZrTracker(instance, zrTrackerProvider.get());
    BaseActivity_MembersInjector.injectAbTests(instance, abTestsProvider.get());
    BaseActivity_MembersInjector.injectAttribution(instance, attributionProvider.get());
    BaseActivity_MembersInjector.injectNotificationResource(instance, notificationResourceProvider.get());
    // presenterFactory is assigned only after all BaseActivity fields are set.
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  /**
   * The annotation names the field written below. The assignment compiles only while
   * SignInActivity.presenterFactory is not private.
   */
  @InjectedFieldSignature("com.valsatix.android.features.onboarding.activity.SignInActivity.presenterFactory")
  public static void injectPresenterFactory(SignInActivity instance, SignInPresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
