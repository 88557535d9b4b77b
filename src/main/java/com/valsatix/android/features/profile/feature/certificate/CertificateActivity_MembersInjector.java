/*
 * Fills the injected fields of a CertificateActivity from one provider per dependency.
 * injectMembers first sets the seven BaseActivity fields through BaseActivity_MembersInjector's
 * static helpers, in a fixed order, then sets the activity's own viewModelFactory. The constructor
 * and the static create take the providers in the same order, and the static
 * injectViewModelFactory lets the single field be set without building an injector.
 */
package com.valsatix.android.features.profile.feature.certificate;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CertificateActivity_MembersInjector implements MembersInjector<CertificateActivity> {
  // Each field keeps a provider, not a value, so every injectMembers call asks for instances
  // afresh and the provider's scope decides whether they are shared.
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ContactResource> contactResourceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<AbTests> abTestsProvider;

  private final Provider<Attribution> attributionProvider;

  private final Provider<NotificationResource> notificationResourceProvider;

  private final Provider<CertificateViewModelFactory> certificateViewModelFactoryProvider;

  public CertificateActivity_MembersInjector(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ContactResource> contactResourceProvider, Provider<UserManager> userManagerProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<AbTests> abTestsProvider,
      Provider<Attribution> attributionProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<CertificateViewModelFactory> certificateViewModelFactoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.contactResourceProvider = contactResourceProvider;
    this.userManagerProvider = userManagerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.abTestsProvider = abTestsProvider;
    this.attributionProvider = attributionProvider;
    this.notificationResourceProvider = notificationResourceProvider;
    this.certificateViewModelFactoryProvider = certificateViewModelFactoryProvider;
  }

  // Returns the injector as the MembersInjector interface, so callers only need injectMembers.
  public static MembersInjector<CertificateActivity> create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ContactResource> contactResourceProvider, Provider<UserManager> userManagerProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<AbTests> abTestsProvider,
      Provider<Attribution> attributionProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<CertificateViewModelFactory> certificateViewModelFactoryProvider) {
    return new CertificateActivity_MembersInjector(preferencesManagerProvider, contactResourceProvider, userManagerProvider, zrTrackerProvider, abTestsProvider, attributionProvider, notificationResourceProvider, certificateViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CertificateActivity instance) {
    // The base-activity fields are assigned before the subclass field, so BaseActivity's
    // dependencies are already set when the certificate factory is written.
    BaseActivity_MembersInjector.injectPrefsManager(instance, preferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectContactManager(instance, contactResourceProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseActivity_MembersInjector.injectZrTracker(instance, zrTrackerProvider.get());
    BaseActivity_MembersInjector.injectAbTests(instance, abTestsProvider.get());
    BaseActivity_MembersInjector.injectAttribution(instance, attributionProvider.get());
    BaseActivity_MembersInjector.injectNotificationResource(instance, notificationResourceProvider.get());
    // Stores the factory rather than a view model; a CertificateViewModel is built from it later,
    // once an Intent and a Navigator are at hand.
    injectViewModelFactory(instance, certificateViewModelFactoryProvider.get());
  }

  // Assigns the field directly, so CertificateActivity.viewModelFactory must stay visible in this
  // package and keep the name recorded in the annotation; a null argument is simply stored.
  @InjectedFieldSignature("com.valsatix.android.features.profile.feature.certificate.CertificateActivity.viewModelFactory")
  public static void injectViewModelFactory(CertificateActivity instance,
      CertificateViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
