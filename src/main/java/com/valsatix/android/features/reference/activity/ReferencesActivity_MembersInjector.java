/*
 * Fills the injectable fields of a ReferencesActivity from thirteen providers held since
 * construction. injectMembers first hands eight values to the static setters of
 * BaseActivity_MembersInjector and DeprecatedUiBaseActivity_MembersInjector, which set the
 * inherited fields. It then sets the activity's own five fields through the static inject methods
 * declared here. Each setter assigns a field directly from another class, so those fields cannot
 * be private. The static setters can also be called alone to set a single field without building
 * the whole injector.
 */
package com.valsatix.android.features.reference.activity;

import com.bumptech.glide.RequestManager;
import com.valsatix.android.app.BaseActivity_MembersInjector;
import com.valsatix.android.app.attribution.Attribution;
import com.valsatix.android.app.attribution.AttributionActivityBackgroundObserver;
import com.valsatix.android.app.core.DeprecatedUiBaseActivity_MembersInjector;
import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.app.managers.UserManager;
import com.valsatix.android.features.checkin.lifecycle.TriggersLifecycleActivityBackgroundObserver;
import com.valsatix.android.features.reference.presenter.ReferencePresenterFactory;
import com.valsatix.android.features.resume.view.MenuViewController;
import com.valsatix.android.repository.manager.ContactResource;
import com.valsatix.android.repository.manager.NotificationResource;
import com.valsatix.android.runtime.abtest.AbTests;
import com.valsatix.android.tracking.ZrTracker;
import com.valsatix.android.utils.TimestampFormatter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ReferencesActivity_MembersInjector implements MembersInjector<ReferencesActivity> {
  /**
   * Providers are stored rather than resolved values, so each injectMembers call fetches its
   * objects from them at injection time.
   */
  private final Provider<AttributionActivityBackgroundObserver> attributionBackgroundObserverProvider;

  private final Provider<TriggersLifecycleActivityBackgroundObserver> triggersBackgroundObserverProvider;

  private final Provider<PreferencesManager> prefsManagerProvider;

  /**
   * Supplies a ContactResource that ends up in the base class's contactManager field.
   */
  private final Provider<ContactResource> contactManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<AbTests> abTestsProvider;

  private final Provider<NotificationResource> notificationResourceProvider;

  private final Provider<MenuViewController> menuControllerProvider;

  /**
   * The Glide RequestManager goes into the activity's glide field.
   */
  private final Provider<RequestManager> glideProvider;

  /**
   * The TimestampFormatter goes into the field named dateFormatter. ReferenceAdapter's constructor
   * takes the same type.
   */
  private final Provider<TimestampFormatter> dateFormatterProvider;

  private final Provider<ReferencePresenterFactory> presenterFactoryProvider;

  private final Provider<Attribution> attributionProvider;

  /**
   * Parameters are stored one-to-one. create forwards to this constructor in the identical order,
   * so any reordering must be made in both places.
   */
  public ReferencesActivity_MembersInjector(
      Provider<AttributionActivityBackgroundObserver> attributionBackgroundObserverProvider,
      Provider<TriggersLifecycleActivityBackgroundObserver> triggersBackgroundObserverProvider,
      Provider<PreferencesManager> prefsManagerProvider,
      Provider<ContactResource> contactManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<AbTests> abTestsProvider, Provider<NotificationResource> notificationResourceProvider,
      Provider<MenuViewController> menuControllerProvider, Provider<RequestManager> glideProvider,
      Provider<TimestampFormatter> dateFormatterProvider,
      Provider<ReferencePresenterFactory> presenterFactoryProvider,
      Provider<Attribution> attributionProvider) {
    this.attributionBackgroundObserverProvider = attributionBackgroundObserverProvider;
    this.triggersBackgroundObserverProvider = triggersBackgroundObserverProvider;
    this.prefsManagerProvider = prefsManagerProvider;
    this.contactManagerProvider = contactManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.abTestsProvider = abTestsProvider;
    this.notificationResourceProvider = notificationResourceProvider;
    this.menuControllerProvider = menuControllerProvider;
    this.glideProvider = glideProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.attributionProvider = attributionProvider;
  }

  /**
   * Static factory that matches the constructor argument for argument. It does no lookups, so no
   * provider is asked for a value until injectMembers runs.
   */
  public static MembersInjector<ReferencesActivity> create(
      Provider<AttributionActivityBackgroundObserver> attributionBackgroundObserverProvider,
      Provider<TriggersLifecycleActivityBackgroundObserver> triggersBackgroundObserverProvider,
      Provider<PreferencesManager> prefsManagerProvider,
      Provider<ContactResource> contactManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<AbTests> abTestsProvider, Provider<NotificationResource> notificationResourceProvider,
      Provider<MenuViewController> menuControllerProvider, Provider<RequestManager> glideProvider,
      Provider<TimestampFormatter> dateFormatterProvider,
      Provider<ReferencePresenterFactory> presenterFactoryProvider,
      Provider<Attribution> attributionProvider) {
    return new ReferencesActivity_MembersInjector(attributionBackgroundObserverProvider, triggersBackgroundObserverProvider, prefsManagerProvider, contactManagerProvider, userManagerProvider, zrTrackerProvider, abTestsProvider, notificationResourceProvider, menuControllerProvider, glideProvider, dateFormatterProvider, presenterFactoryProvider, attributionProvider);
  }

  @Override
  public void injectMembers(ReferencesActivity instance) {
    // Inherited fields are set first, from the BaseActivity level down through
    // DeprecatedUiBaseActivity, and the activity's own fields come after. Each provider's get is
    // called exactly once per injection.
    BaseActivity_MembersInjector.injectAttributionBackgroundObserver(instance, attributionBackgroundObserverProvider.get());
    BaseActivity_MembersInjector.injectTriggersBackgroundObserver(instance, triggersBackgroundObserverProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectPrefsManager(instance, prefsManagerProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectContactManager(instance, contactManagerProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectZrTracker(instance, zrTrackerProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectAbTests(instance, abTestsProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectNotificationResource(instance, notificationResourceProvider.get());
    // These are the fields declared on ReferencesActivity itself, assigned through the static
    // helpers below.
    injectMenuController(instance, menuControllerProvider.get());
    injectGlide(instance, glideProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectAttribution(instance, attributionProvider.get());
  }

  /**
   * Writes the attribution field directly. The annotation records which field this setter targets.
   */
  @InjectedFieldSignature("com.valsatix.android.features.reference.activity.ReferencesActivity.attribution")
  public static void injectAttribution(ReferencesActivity instance, Attribution attribution) {
    instance.attribution = attribution;
  }

  /**
   * Assigns the formatter to dateFormatter with no copying or wrapping.
   */
  @InjectedFieldSignature("com.valsatix.android.features.reference.activity.ReferencesActivity.dateFormatter")
  public static void injectDateFormatter(ReferencesActivity instance,
      TimestampFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  /**
   * Stores the Glide request manager as given.
   */
  @InjectedFieldSignature("com.valsatix.android.features.reference.activity.ReferencesActivity.glide")
  public static void injectGlide(ReferencesActivity instance, RequestManager glide) {
    instance.glide = glide;
  }

  /**
   * Stores the menu controller as given.
   */
  @InjectedFieldSignature("com.valsatix.android.features.reference.activity.ReferencesActivity.menuController")
  public static void injectMenuController(ReferencesActivity instance,
      MenuViewController menuController) {
    instance.menuController = menuController;
  }

  /**
   * Stores only the factory. No presenter is created during injection.
   */
  @InjectedFieldSignature("com.valsatix.android.features.reference.activity.ReferencesActivity.presenterFactory")
  public static void injectPresenterFactory(ReferencesActivity instance,
      ReferencePresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
