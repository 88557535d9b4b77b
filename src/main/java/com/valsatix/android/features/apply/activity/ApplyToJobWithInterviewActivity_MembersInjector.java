/*
 * Fills the injectable fields of an ApplyToJobWithInterviewActivity from nine providers. The
 * constructor or create stores the providers, and injectMembers later pulls a value from each one
 * and hands it to the field setters of BaseActivity, then DeprecatedUiBaseActivity, then this
 * activity's own presenterFactory. Nothing is cached here, so whether two injections share an
 * object depends only on each provider's binding.
 */
package com.valsatix.android.features.apply.activity;

import com.valsatix.android.app.BaseActivity_MembersInjector;
import com.valsatix.android.app.attribution.AttributionActivityBackgroundObserver;
import com.valsatix.android.app.core.DeprecatedUiBaseActivity_MembersInjector;
import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.app.managers.UserManager;
import com.valsatix.android.features.apply.presenter.ApplyToJobWithInterviewPresenterFactory;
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
public final class ApplyToJobWithInterviewActivity_MembersInjector implements MembersInjector<ApplyToJobWithInterviewActivity> {
  /**
   * The first two providers feed observers set through BaseActivity's injector; the next six feed
   * fields set through DeprecatedUiBaseActivity's injector.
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
   * This is the only provider whose value lands on a field declared by
   * ApplyToJobWithInterviewActivity itself.
   */
  private final Provider<ApplyToJobWithInterviewPresenterFactory> presenterFactoryProvider;

  /**
   * The providers are stored without being called, so no dependency is built until injectMembers
   * runs.
   */
  public ApplyToJobWithInterviewActivity_MembersInjector(
      Provider<AttributionActivityBackgroundObserver> attributionObserverProvider,
      Provider<TriggersLifecycleActivityBackgroundObserver> triggersObserverProvider,
      Provider<PreferencesManager> prefsManagerProvider,
      Provider<ContactResource> contactResourceProvider, Provider<UserManager> userManagerProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<AbTests> abTestsProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<ApplyToJobWithInterviewPresenterFactory> presenterFactoryProvider) {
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

  /**
   * Static entry point that forwards to the constructor with the arguments in the same order.
   */
  public static MembersInjector<ApplyToJobWithInterviewActivity> create(
      Provider<AttributionActivityBackgroundObserver> attributionObserverProvider,
      Provider<TriggersLifecycleActivityBackgroundObserver> triggersObserverProvider,
      Provider<PreferencesManager> prefsManagerProvider,
      Provider<ContactResource> contactResourceProvider, Provider<UserManager> userManagerProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<AbTests> abTestsProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<ApplyToJobWithInterviewPresenterFactory> presenterFactoryProvider) {
    return new ApplyToJobWithInterviewActivity_MembersInjector(attributionObserverProvider, triggersObserverProvider, prefsManagerProvider, contactResourceProvider, userManagerProvider, zrTrackerProvider, abTestsProvider, notificationResourceProvider, presenterFactoryProvider);
  }

  /**
   * Sets superclass fields first and the subclass field last; every get() happens here, so a
   * provider that throws stops injection partway and leaves the later fields unset.
   */
  @Override
  public void injectMembers(ApplyToJobWithInterviewActivity instance) {
    // Each get() may build a new object or return a shared one, as decided by that provider's
    // binding rather than by this class.
    BaseActivity_MembersInjector.injectAttributionBackgroundObserver(instance, attributionObserverProvider.get());
    BaseActivity_MembersInjector.injectTriggersBackgroundObserver(instance, triggersObserverProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectPrefsManager(instance, prefsManagerProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectContactManager(instance, contactResourceProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectZrTracker(instance, zrTrackerProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectAbTests(instance, abTestsProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectNotificationResource(instance, notificationResourceProvider.get());
    // presenterFactory is set last, after all base-class fields, through the static helper below.
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  /**
   * Writes the field directly, so presenterFactory must be visible within this package; the
   * annotation names the field this setter targets.
   */
  @InjectedFieldSignature("com.valsatix.android.features.apply.activity.ApplyToJobWithInterviewActivity.presenterFactory")
  public static void injectPresenterFactory(ApplyToJobWithInterviewActivity instance,
      ApplyToJobWithInterviewPresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
