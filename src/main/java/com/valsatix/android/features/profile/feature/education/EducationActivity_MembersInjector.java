/*
 * Fills the injectable fields of an EducationActivity from eight providers held since
 * construction. injectMembers first sets the seven fields declared on BaseActivity through that
 * class's own injector, then sets the activity's own viewModelFactory field. Each provider is
 * queried only at the moment of injection, not when the injector is built, so whether an instance
 * is shared or fresh depends on how each provider is bound. The static create method mirrors the
 * constructor, and injectViewModelFactory lets a caller set that one field without an injector
 * instance.
 */
package com.valsatix.android.features.profile.feature.education;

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
public final class EducationActivity_MembersInjector implements MembersInjector<EducationActivity> {
  // This and the next six providers feed the BaseActivity fields; they are stored unchanged and
  // not queried until injectMembers runs.
  private final Provider<PreferencesManager> prefsManagerProvider;

  private final Provider<ContactResource> contactResourceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<AbTests> abTestsProvider;

  private final Provider<Attribution> attributionProvider;

  private final Provider<NotificationResource> notificationResourceProvider;

  // Supplies the assisted factory the activity later uses to build its EducationViewModel from an
  // Intent and a Navigator.
  private final Provider<EducationViewModelFactory> viewModelFactoryProvider;

  // Argument order matches the field order and the order in which injectMembers uses the
  // providers.
  public EducationActivity_MembersInjector(Provider<PreferencesManager> prefsManagerProvider,
      Provider<ContactResource> contactResourceProvider, Provider<UserManager> userManagerProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<AbTests> abTestsProvider,
      Provider<Attribution> attributionProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<EducationViewModelFactory> viewModelFactoryProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
    this.contactResourceProvider = contactResourceProvider;
    this.userManagerProvider = userManagerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.abTestsProvider = abTestsProvider;
    this.attributionProvider = attributionProvider;
    this.notificationResourceProvider = notificationResourceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Static equivalent of the constructor that exposes the result only through the MembersInjector
  // interface.
  public static MembersInjector<EducationActivity> create(
      Provider<PreferencesManager> prefsManagerProvider,
      Provider<ContactResource> contactResourceProvider, Provider<UserManager> userManagerProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<AbTests> abTestsProvider,
      Provider<Attribution> attributionProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<EducationViewModelFactory> viewModelFactoryProvider) {
    return new EducationActivity_MembersInjector(prefsManagerProvider, contactResourceProvider, userManagerProvider, zrTrackerProvider, abTestsProvider, attributionProvider, notificationResourceProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EducationActivity instance) {
    // BaseActivity fields go first, in constructor order; every get() call happens here, so a
    // provider that throws stops injection and leaves the later fields unset.
    BaseActivity_MembersInjector.injectPrefsManager(instance, prefsManagerProvider.get());
    BaseActivity_MembersInjector.injectContactManager(instance, contactResourceProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseActivity_MembersInjector.injectZrTracker(instance, zrTrackerProvider.get());
    BaseActivity_MembersInjector.injectAbTests(instance, abTestsProvider.get());
    BaseActivity_MembersInjector.injectAttribution(instance, attributionProvider.get());
    BaseActivity_MembersInjector.injectNotificationResource(instance, notificationResourceProvider.get());
    // Set last, as it is the only field declared on EducationActivity itself rather than
    // inherited.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.valsatix.android.features.profile.feature.education.EducationActivity.viewModelFactory")
  public static void injectViewModelFactory(EducationActivity instance,
      EducationViewModelFactory viewModelFactory) {
    // Plain field write with no null check, so viewModelFactory must not be private and must be
    // reachable from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
