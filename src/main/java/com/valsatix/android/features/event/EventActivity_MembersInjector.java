/*
 * Performs field injection for EventActivity from nine providers. The constructor and create only
 * store them. injectMembers resolves each provider once per call and hands the value to a static
 * setter. It first sets two fields through BaseActivity's injector, then six through
 * DeprecatedUiBaseActivity's injector, and finally EventActivity's own eventTracker.
 */
package com.valsatix.android.features.event;

import com.valsatix.android.app.BaseActivity_MembersInjector;
import com.valsatix.android.app.attribution.AttributionActivityBackgroundObserver;
import com.valsatix.android.app.core.DeprecatedUiBaseActivity_MembersInjector;
import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.app.managers.UserManager;
import com.valsatix.android.event.core.EventTracker;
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

@DaggerGenerated
@QualifierMetadata
public final class EventActivity_MembersInjector implements MembersInjector<EventActivity> {
  /**
   * Providers are held instead of values, so every injectMembers call asks them again; whether
   * that yields the same object each time depends on each binding's scope.
   */
  private final Provider<AttributionActivityBackgroundObserver> attributionObserverProvider;

  private final Provider<TriggersLifecycleActivityBackgroundObserver> triggersObserverProvider;

  private final Provider<PreferencesManager> prefsManagerProvider;

  private final Provider<ContactResource> contactResourceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<AbTests> abTestsProvider;

  private final Provider<NotificationResource> notificationResourceProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public EventActivity_MembersInjector(
      Provider<AttributionActivityBackgroundObserver> attributionObserverProvider,
      Provider<TriggersLifecycleActivityBackgroundObserver> triggersObserverProvider,
      Provider<PreferencesManager> prefsManagerProvider,
      Provider<ContactResource> contactResourceProvider,
      Provider<UserManager> userManagerProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<AbTests> abTestsProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.attributionObserverProvider = attributionObserverProvider;
    this.triggersObserverProvider = triggersObserverProvider;
    this.prefsManagerProvider = prefsManagerProvider;
    this.contactResourceProvider = contactResourceProvider;
    this.userManagerProvider = userManagerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.abTestsProvider = abTestsProvider;
    this.notificationResourceProvider = notificationResourceProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface; like the constructor, it only
   * captures the providers and resolves nothing.
   */
  public static MembersInjector<EventActivity> create(
      Provider<AttributionActivityBackgroundObserver> attributionObserverProvider,
      Provider<TriggersLifecycleActivityBackgroundObserver> triggersObserverProvider,
      Provider<PreferencesManager> prefsManagerProvider,
      Provider<ContactResource> contactResourceProvider,
      Provider<UserManager> userManagerProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<AbTests> abTestsProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new EventActivity_MembersInjector(attributionObserverProvider, triggersObserverProvider, prefsManagerProvider, contactResourceProvider, userManagerProvider, zrTrackerProvider, abTestsProvider, notificationResourceProvider, eventTrackerProvider);
  }

  /**
   * The order runs from the topmost class down, so every inherited field is assigned before
   * eventTracker is set; a provider that throws leaves the fields after it unset while the earlier
   * ones stay filled.
   */
  @Override
  public void injectMembers(EventActivity instance) {
    // These inherited fields are set through BaseActivity_MembersInjector's static methods, not
    // written directly here.
    BaseActivity_MembersInjector.injectAttributionBackgroundObserver(instance, attributionObserverProvider.get());
    BaseActivity_MembersInjector.injectTriggersBackgroundObserver(instance, triggersObserverProvider.get());
    // The six DeprecatedUiBaseActivity setters follow; contactResourceProvider feeds
    // injectContactManager, so the provider and setter names differ at this step.
    DeprecatedUiBaseActivity_MembersInjector.injectPrefsManager(instance, prefsManagerProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectContactManager(instance, contactResourceProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectZrTracker(instance, zrTrackerProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectAbTests(instance, abTestsProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectNotificationResource(instance, notificationResourceProvider.get());
    // eventTracker is the only field this class assigns itself.
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  /**
   * InjectedFieldSignature names the field this method writes; because it is a direct field write,
   * eventTracker must stay non-private and visible from this package, and a null argument is
   * stored without complaint.
   */
  @InjectedFieldSignature("com.valsatix.android.features.event.EventActivity.eventTracker")
  public static void injectEventTracker(EventActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
