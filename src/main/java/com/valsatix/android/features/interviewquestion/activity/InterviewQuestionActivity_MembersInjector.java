/*
 * Fills the injectable fields of an InterviewQuestionActivity. It keeps one provider per
 * dependency, and injectMembers resolves each provider and writes the value into the activity. The
 * two background observers go through BaseActivity's injector, six shared fields go through
 * DeprecatedUiBaseActivity's injector, and the presenter factory and event bus go through this
 * class's own static setters. Superclass fields are written before the activity's own fields.
 */
package com.valsatix.android.features.interviewquestion.activity;

import com.valsatix.android.app.BaseActivity_MembersInjector;
import com.valsatix.android.app.attribution.AttributionActivityBackgroundObserver;
import com.valsatix.android.app.core.DeprecatedUiBaseActivity_MembersInjector;
import com.valsatix.android.app.eventbus.EventBusProxy;
import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.app.managers.UserManager;
import com.valsatix.android.features.checkin.lifecycle.TriggersLifecycleActivityBackgroundObserver;
import com.valsatix.android.features.interviewquestion.presenter.InterviewQuestionPresenterFactory;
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
public final class InterviewQuestionActivity_MembersInjector implements MembersInjector<InterviewQuestionActivity> {
  /**
   * Providers are held unresolved until injectMembers, so building this injector creates none of
   * the dependencies.
   */
  private final Provider<AttributionActivityBackgroundObserver> attributionBackgroundObserverProvider;

  private final Provider<TriggersLifecycleActivityBackgroundObserver> triggersBackgroundObserverProvider;

  private final Provider<PreferencesManager> prefsManagerProvider;

  private final Provider<ContactResource> contactManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<AbTests> abTestsProvider;

  private final Provider<NotificationResource> notificationResourceProvider;

  private final Provider<InterviewQuestionPresenterFactory> presenterFactoryProvider;

  private final Provider<EventBusProxy> eventBusProvider;

  /**
   * Each of the ten providers has a distinct type, so passing the arguments in the wrong order
   * fails to compile instead of wiring the wrong fields.
   */
  public InterviewQuestionActivity_MembersInjector(
      Provider<AttributionActivityBackgroundObserver> attributionBackgroundObserverProvider,
      Provider<TriggersLifecycleActivityBackgroundObserver> triggersBackgroundObserverProvider,
      Provider<PreferencesManager> prefsManagerProvider,
      Provider<ContactResource> contactManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<AbTests> abTestsProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<InterviewQuestionPresenterFactory> presenterFactoryProvider,
      Provider<EventBusProxy> eventBusProvider) {
    this.attributionBackgroundObserverProvider = attributionBackgroundObserverProvider;
    this.triggersBackgroundObserverProvider = triggersBackgroundObserverProvider;
    this.prefsManagerProvider = prefsManagerProvider;
    this.contactManagerProvider = contactManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.abTestsProvider = abTestsProvider;
    this.notificationResourceProvider = notificationResourceProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Calls each provider's get once per call, in the order listed. If a provider throws, the fields
   * after it stay unset. Calling this again on the same activity overwrites every field with newly
   * resolved values.
   */
  @Override
  public void injectMembers(InterviewQuestionActivity instance) {
    // The attribution and triggers observers are fields of BaseActivity, so its static injector
    // writes them first.
    BaseActivity_MembersInjector.injectAttributionBackgroundObserver(instance, attributionBackgroundObserverProvider.get());
    BaseActivity_MembersInjector.injectTriggersBackgroundObserver(instance, triggersBackgroundObserverProvider.get());
    // The next six fields belong to DeprecatedUiBaseActivity and are set through that class's
    // injector, in the same order as its constructor parameters here.
    DeprecatedUiBaseActivity_MembersInjector.injectPrefsManager(instance, prefsManagerProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectContactManager(instance, contactManagerProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectZrTracker(instance, zrTrackerProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectAbTests(instance, abTestsProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectNotificationResource(instance, notificationResourceProvider.get());
    // Fields declared on InterviewQuestionActivity itself come last and are written through the
    // setters below.
    injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns the injector typed as MembersInjector, so
   * callers depend only on the interface.
   */
  public static MembersInjector<InterviewQuestionActivity> create(
      Provider<AttributionActivityBackgroundObserver> attributionBackgroundObserverProvider,
      Provider<TriggersLifecycleActivityBackgroundObserver> triggersBackgroundObserverProvider,
      Provider<PreferencesManager> prefsManagerProvider,
      Provider<ContactResource> contactManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<AbTests> abTestsProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<InterviewQuestionPresenterFactory> presenterFactoryProvider,
      Provider<EventBusProxy> eventBusProvider) {
    return new InterviewQuestionActivity_MembersInjector(attributionBackgroundObserverProvider, triggersBackgroundObserverProvider, prefsManagerProvider, contactManagerProvider, userManagerProvider, zrTrackerProvider, abTestsProvider, notificationResourceProvider, presenterFactoryProvider, eventBusProvider);
  }

  /**
   * Assigns the field directly, so eventBus must be visible from this package. The annotation
   * names the field this setter targets.
   */
  @InjectedFieldSignature("com.valsatix.android.features.interviewquestion.activity.InterviewQuestionActivity.eventBus")
  public static void injectEventBus(InterviewQuestionActivity instance, EventBusProxy eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * Same direct assignment for presenterFactory. There is no null check, so a null from the
   * provider is stored as it is.
   */
  @InjectedFieldSignature("com.valsatix.android.features.interviewquestion.activity.InterviewQuestionActivity.presenterFactory")
  public static void injectPresenterFactory(InterviewQuestionActivity instance,
      InterviewQuestionPresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
