/*
 * Fills the injectable fields of a ResumeBuilderActivity from eight stored providers. Seven values
 * go to fields declared on BaseActivity through the static setters of
 * BaseActivity_MembersInjector, and the eighth goes to the activity's own presenterFactory. The
 * constructor or create() stores the providers once, and each injectMembers call then asks every
 * provider for a value. Whether two activities end up sharing an instance depends on how each
 * provider was bound, not on this class.
 */
package com.valsatix.android.features.resumebuilder.activity;

import com.valsatix.android.app.attribution.Attribution;
import com.valsatix.android.app.core.BaseActivity_MembersInjector;
import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.app.managers.UserManager;
import com.valsatix.android.features.resumebuilder.presenter.ResumeBuilderPresenterFactory;
import com.valsatix.android.repository.manager.ContactResource;
import com.valsatix.android.repository.manager.NotificationResource;
import com.valsatix.android.runtime.abtest.AbTests;
import com.valsatix.android.tracking.ZrTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ResumeBuilderActivity_MembersInjector implements MembersInjector<ResumeBuilderActivity> {
  /**
   * The providers are only stored here and read in injectMembers, so building this injector
   * creates none of the dependencies.
   */
  private final Provider<PreferencesManager> prefsManagerProvider;

  private final Provider<ContactResource> contactResourceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<AbTests> abTestsProvider;

  private final Provider<Attribution> attributionProvider;

  private final Provider<NotificationResource> notificationResourceProvider;

  /**
   * The only provider that feeds a field of ResumeBuilderActivity itself; the other seven feed
   * BaseActivity fields.
   */
  private final Provider<ResumeBuilderPresenterFactory> presenterFactoryProvider;

  public ResumeBuilderActivity_MembersInjector(Provider<PreferencesManager> prefsManagerProvider,
      Provider<ContactResource> contactResourceProvider, Provider<UserManager> userManagerProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<AbTests> abTestsProvider,
      Provider<Attribution> attributionProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<ResumeBuilderPresenterFactory> presenterFactoryProvider) {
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
   * Same result as calling the constructor directly; the arguments are taken in the same order as
   * the fields.
   */
  public static MembersInjector<ResumeBuilderActivity> create(
      Provider<PreferencesManager> prefsManagerProvider,
      Provider<ContactResource> contactResourceProvider,
      Provider<UserManager> userManagerProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<AbTests> abTestsProvider, Provider<Attribution> attributionProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<ResumeBuilderPresenterFactory> presenterFactoryProvider) {
    return new ResumeBuilderActivity_MembersInjector(prefsManagerProvider, contactResourceProvider, userManagerProvider, zrTrackerProvider, abTestsProvider, attributionProvider, notificationResourceProvider, presenterFactoryProvider);
  }

  /**
   * Base-class fields are set first and presenterFactory last. Each get() runs inside this call,
   * so if one provider throws, the fields after it stay unset and the activity is left partly
   * injected.
   */
  @Override
  public void injectMembers(ResumeBuilderActivity instance) {
    BaseActivity_MembersInjector.injectPrefsManager(instance, prefsManagerProvider.get());
    // The ContactResource value is handed to injectContactManager, so the setter's name differs
    // from the provider's.
    BaseActivity_MembersInjector.injectContactManager(instance, contactResourceProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseActivity_MembersInjector.injectZrTracker(instance, zrTrackerProvider.get());
    BaseActivity_MembersInjector.injectAbTests(instance, abTestsProvider.get());
    BaseActivity_MembersInjector.injectAttribution(instance, attributionProvider.get());
    BaseActivity_MembersInjector.injectNotificationResource(instance, notificationResourceProvider.get());
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  /**
   * Assigns the field directly, which requires presenterFactory to be non-private in
   * ResumeBuilderActivity; the annotation names the exact field this method writes.
   */
  @InjectedFieldSignature("com.valsatix.android.features.resumebuilder.activity.ResumeBuilderActivity.presenterFactory")
  public static void injectPresenterFactory(ResumeBuilderActivity instance,
      ResumeBuilderPresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
