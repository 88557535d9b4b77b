/*
 * Fills the injectable fields of ReferenceNextStepActivity through Dagger's MembersInjector
 * contract. Eight providers are captured at construction. injectMembers pulls one value from each
 * provider. It hands the first seven values to the shared BaseActivity_MembersInjector setters, so
 * the activity gets the same base-class dependencies as the other activities, and then sets the
 * activity's own handler field. The injector holds no other state, and provider values are fetched
 * again on every injectMembers call.
 */
package com.valsatix.android.features.reference.activity;

import android.os.Handler;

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
public final class ReferenceNextStepActivity_MembersInjector implements MembersInjector<ReferenceNextStepActivity> {
  // Source of the preferences manager passed to the base-class setter; each of the following
  // provider fields follows the same pattern, one per injected dependency.
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ContactResource> contactResourceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<AbTests> abTestsProvider;

  private final Provider<Attribution> attributionProvider;

  private final Provider<NotificationResource> notificationResourceProvider;

  // Only provider whose value lands on a field declared by ReferenceNextStepActivity itself rather
  // than on the base class.
  private final Provider<Handler> handlerProvider;

  // Stores the providers without calling them, so no dependency is resolved until injectMembers
  // runs.
  public ReferenceNextStepActivity_MembersInjector(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ContactResource> contactResourceProvider, Provider<UserManager> userManagerProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<AbTests> abTestsProvider,
      Provider<Attribution> attributionProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<Handler> handlerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.contactResourceProvider = contactResourceProvider;
    this.userManagerProvider = userManagerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.abTestsProvider = abTestsProvider;
    this.attributionProvider = attributionProvider;
    this.notificationResourceProvider = notificationResourceProvider;
    this.handlerProvider = handlerProvider;
  }

  // Static entry point for obtaining the injector; it only forwards the eight providers, in the
  // same order, to the constructor.
  public static MembersInjector<ReferenceNextStepActivity> create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ContactResource> contactResourceProvider, Provider<UserManager> userManagerProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<AbTests> abTestsProvider,
      Provider<Attribution> attributionProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<Handler> handlerProvider) {
    return new ReferenceNextStepActivity_MembersInjector(preferencesManagerProvider, contactResourceProvider, userManagerProvider, zrTrackerProvider, abTestsProvider, attributionProvider, notificationResourceProvider, handlerProvider);
  }

  @Override
  public void injectMembers(ReferenceNextStepActivity instance) {
    // Base-class fields are filled first and the activity's own field last; each get() is resolved
    // here, at injection time, not when the injector was built.
    BaseActivity_MembersInjector.injectPrefsManager(instance, preferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectContactManager(instance, contactResourceProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseActivity_MembersInjector.injectZrTracker(instance, zrTrackerProvider.get());
    BaseActivity_MembersInjector.injectAbTests(instance, abTestsProvider.get());
    BaseActivity_MembersInjector.injectAttribution(instance, attributionProvider.get());
    BaseActivity_MembersInjector.injectNotificationResource(instance, notificationResourceProvider.get());
    injectHandler(instance, handlerProvider.get());
  }

  // Assigns the handler field directly from this class, so that field must stay accessible from
  // this package and keep the name recorded in the signature annotation.
  @InjectedFieldSignature("com.valsatix.android.features.reference.activity.ReferenceNextStepActivity.handler")
  public static void injectHandler(ReferenceNextStepActivity instance, Handler handler) {
    instance.handler = handler;
  }
}
