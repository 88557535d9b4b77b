/*
 * Fills the injected fields of an ActivityParseProfileParsing from eight javax.inject Providers.
 * The constructor or create stores the providers. Each injectMembers call then takes one value
 * from every provider. Seven values go to BaseActivity_MembersInjector's static setters, and the
 * eighth, a ProfileParseViewModelFactory, is written into the activity's factory field through
 * injectFactory. The injector keeps no other state, so one instance can fill many activities.
 */
package com.valsatix.android.features.parseprofile.activity;

import com.valsatix.android.app.attribution.Attribution;
import com.valsatix.android.app.core.BaseActivity_MembersInjector;
import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.app.managers.UserManager;
import com.valsatix.android.features.parseprofile.viewmodel.parse.ProfileParseViewModelFactory;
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
    "KotlinInternalInJava",
    "cast"
})
public final class ActivityParseProfileParsing_MembersInjector implements MembersInjector<ActivityParseProfileParsing> {
  // Providers are asked for a value on every injectMembers call, not at construction, so whether
  // two activities share an instance depends on how each binding is scoped.
  private final Provider<PreferencesManager> prefsManagerProvider;

  private final Provider<ContactResource> contactResourceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<AbTests> abTestsProvider;

  private final Provider<Attribution> attributionProvider;

  private final Provider<NotificationResource> notificationResourceProvider;

  // Feeds the one field that the annotation on injectFactory names as declared by
  // ActivityParseProfileParsing itself.
  private final Provider<ProfileParseViewModelFactory> factoryProvider;

  // Stores the providers without calling them, so no dependency is created until injectMembers
  // runs.
  public ActivityParseProfileParsing_MembersInjector(
      Provider<PreferencesManager> prefsManagerProvider,
      Provider<ContactResource> contactResourceProvider,
      Provider<UserManager> userManagerProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<AbTests> abTestsProvider, Provider<Attribution> attributionProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<ProfileParseViewModelFactory> factoryProvider) {
    this.prefsManagerProvider = prefsManagerProvider;
    this.contactResourceProvider = contactResourceProvider;
    this.userManagerProvider = userManagerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.abTestsProvider = abTestsProvider;
    this.attributionProvider = attributionProvider;
    this.notificationResourceProvider = notificationResourceProvider;
    this.factoryProvider = factoryProvider;
  }

  // Does the same as the public constructor, with the arguments in the same order; each parameter
  // has its own type, so a misordered call does not compile.
  public static MembersInjector<ActivityParseProfileParsing> create(
      Provider<PreferencesManager> prefsManagerProvider,
      Provider<ContactResource> contactResourceProvider,
      Provider<UserManager> userManagerProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<AbTests> abTestsProvider, Provider<Attribution> attributionProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<ProfileParseViewModelFactory> factoryProvider) {
    return new ActivityParseProfileParsing_MembersInjector(prefsManagerProvider, contactResourceProvider, userManagerProvider, zrTrackerProvider, abTestsProvider, attributionProvider, notificationResourceProvider, factoryProvider);
  }

  // Sets the fields reached through BaseActivity_MembersInjector first and the activity's own
  // factory last, with one get call per field.
  @Override
  public void injectMembers(ActivityParseProfileParsing instance) {
    BaseActivity_MembersInjector.injectPrefsManager(instance, prefsManagerProvider.get());
    // The ContactResource value is passed to the setter named injectContactManager.
    BaseActivity_MembersInjector.injectContactManager(instance, contactResourceProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseActivity_MembersInjector.injectZrTracker(instance, zrTrackerProvider.get());
    BaseActivity_MembersInjector.injectAbTests(instance, abTestsProvider.get());
    BaseActivity_MembersInjector.injectAttribution(instance, attributionProvider.get());
    BaseActivity_MembersInjector.injectNotificationResource(instance, notificationResourceProvider.get());
    // Uses the static injectFactory, so the same write can also be made without an injector
    // instance.
    injectFactory(instance, factoryProvider.get());
  }

  // The annotation records the fully qualified field this method writes; the direct assignment
  // requires factory to be visible from this class, so it cannot be private.
  @InjectedFieldSignature("com.valsatix.android.features.parseprofile.activity.ActivityParseProfileParsing.factory")
  public static void injectFactory(ActivityParseProfileParsing instance,
      ProfileParseViewModelFactory factory) {
    instance.factory = factory;
  }
}
