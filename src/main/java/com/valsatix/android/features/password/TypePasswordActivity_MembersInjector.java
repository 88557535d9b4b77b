/*
 * Sets the injected fields of a TypePasswordActivity: seven inherited from BaseActivity and one
 * presenter factory declared on the activity itself. Each Provider is stored at construction and
 * resolved only when injectMembers runs, so one injector can serve several activity instances.
 * injectMembers delegates the inherited fields to BaseActivity_MembersInjector and writes
 * presenterFactory through the static helper below.
 */
package com.valsatix.android.features.password;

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
public final class TypePasswordActivity_MembersInjector implements MembersInjector<TypePasswordActivity> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ContactResource> contactResourceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<AbTests> abTestsProvider;

  private final Provider<Attribution> attributionProvider;

  private final Provider<NotificationResource> notificationResourceProvider;

  /**
   * Supplies the factory the activity uses to build its TypePasswordPresenterImpl from a
   * TypePasswordUi and a Navigator.
   */
  private final Provider<TypePasswordPresenterFactory> presenterFactoryProvider;

  public TypePasswordActivity_MembersInjector(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ContactResource> contactResourceProvider, Provider<UserManager> userManagerProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<AbTests> abTestsProvider,
      Provider<Attribution> attributionProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<TypePasswordPresenterFactory> presenterFactoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.contactResourceProvider = contactResourceProvider;
    this.userManagerProvider = userManagerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.abTestsProvider = abTestsProvider;
    this.attributionProvider = attributionProvider;
    this.notificationResourceProvider = notificationResourceProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  /**
   * Static entry that returns the injector typed as MembersInjector. It only wires the Providers
   * and injects nothing by itself.
   */
  public static MembersInjector<TypePasswordActivity> create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ContactResource> contactResourceProvider, Provider<UserManager> userManagerProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<AbTests> abTestsProvider,
      Provider<Attribution> attributionProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<TypePasswordPresenterFactory> presenterFactoryProvider) {
    return new TypePasswordActivity_MembersInjector(preferencesManagerProvider, contactResourceProvider, userManagerProvider, zrTrackerProvider, abTestsProvider, attributionProvider, notificationResourceProvider, presenterFactoryProvider);
  }

  @Override
  public void injectMembers(TypePasswordActivity instance) {
    // Inherited fields are set first and the activity's own presenterFactory last. Each Provider's
    // get is called once per injected instance, so a scoped binding hands back its shared object
    // while an unscoped one creates a new one.
    BaseActivity_MembersInjector.injectPrefsManager(instance, preferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectContactManager(instance, contactResourceProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseActivity_MembersInjector.injectZrTracker(instance, zrTrackerProvider.get());
    BaseActivity_MembersInjector.injectAbTests(instance, abTestsProvider.get());
    BaseActivity_MembersInjector.injectAttribution(instance, attributionProvider.get());
    BaseActivity_MembersInjector.injectNotificationResource(instance, notificationResourceProvider.get());
    // Runs after the base fields are in place, so nothing inherited is still unset when
    // presenterFactory is assigned.
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  /**
   * Assigns presenterFactory directly rather than through a setter, so the field must stay visible
   * to this package. The annotation records the field's full name.
   */
  @InjectedFieldSignature("com.valsatix.android.features.password.TypePasswordActivity.presenterFactory")
  public static void injectPresenterFactory(TypePasswordActivity instance,
      TypePasswordPresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
