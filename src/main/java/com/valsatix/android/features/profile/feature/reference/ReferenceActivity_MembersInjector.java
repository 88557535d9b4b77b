/*
 * Fills a ReferenceActivity's injected fields from nine providers handed in at construction.
 * injectMembers asks each provider for a value and routes it to the matching setter. Two fields
 * are declared on the base activity, six on DeprecatedUiBaseActivity, and the view-model factory
 * on ReferenceActivity itself. The providers themselves are kept, not their values, so each
 * injectMembers call gets whatever each provider returns at that moment. That may be a new object
 * or a shared one, depending on how the binding is scoped.
 */
package com.valsatix.android.features.profile.feature.reference;

import com.valsatix.android.app.BaseActivity_MembersInjector;
import com.valsatix.android.app.attribution.AttributionActivityBackgroundObserver;
import com.valsatix.android.app.core.DeprecatedUiBaseActivity_MembersInjector;
import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.app.managers.UserManager;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReferenceActivity_MembersInjector implements MembersInjector<ReferenceActivity> {
  // Each provider field is final and assigned exactly once, in the constructor, so one injector
  // always reads from the same nine sources.
  private final Provider<AttributionActivityBackgroundObserver> attributionBackgroundObserverProvider;

  private final Provider<TriggersLifecycleActivityBackgroundObserver> triggersBackgroundObserverProvider;

  private final Provider<PreferencesManager> prefsManagerProvider;

  private final Provider<ContactResource> contactManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<AbTests> abTestsProvider;

  private final Provider<NotificationResource> notificationResourceProvider;

  private final Provider<ReferenceViewModelFactory> viewModelFactoryProvider;

  // All nine provider types differ, so passing arguments in the wrong order fails to compile
  // rather than wiring a wrong value into a field.
  public ReferenceActivity_MembersInjector(
      Provider<AttributionActivityBackgroundObserver> attributionBackgroundObserverProvider,
      Provider<TriggersLifecycleActivityBackgroundObserver> triggersBackgroundObserverProvider,
      Provider<PreferencesManager> prefsManagerProvider,
      Provider<ContactResource> contactManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<AbTests> abTestsProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<ReferenceViewModelFactory> viewModelFactoryProvider) {
    this.attributionBackgroundObserverProvider = attributionBackgroundObserverProvider;
    this.triggersBackgroundObserverProvider = triggersBackgroundObserverProvider;
    this.prefsManagerProvider = prefsManagerProvider;
    this.contactManagerProvider = contactManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.abTestsProvider = abTestsProvider;
    this.notificationResourceProvider = notificationResourceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Only forwards its arguments, in the same order, to the constructor and caches nothing, so each
  // call returns a new injector.
  public static MembersInjector<ReferenceActivity> create(
      Provider<AttributionActivityBackgroundObserver> attributionBackgroundObserverProvider,
      Provider<TriggersLifecycleActivityBackgroundObserver> triggersBackgroundObserverProvider,
      Provider<PreferencesManager> prefsManagerProvider,
      Provider<ContactResource> contactManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<AbTests> abTestsProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<ReferenceViewModelFactory> viewModelFactoryProvider) {
    return new ReferenceActivity_MembersInjector(attributionBackgroundObserverProvider, triggersBackgroundObserverProvider, prefsManagerProvider, contactManagerProvider, userManagerProvider, zrTrackerProvider, abTestsProvider, notificationResourceProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReferenceActivity instance) {
    // Fields are set from the top of the class chain down: BaseActivity first, then
    // DeprecatedUiBaseActivity, then ReferenceActivity. If a provider throws, the instance is left
    // partly injected, with earlier fields set and later ones still unset.
    BaseActivity_MembersInjector.injectAttributionBackgroundObserver(instance, attributionBackgroundObserverProvider.get());
    BaseActivity_MembersInjector.injectTriggersBackgroundObserver(instance, triggersBackgroundObserverProvider.get());
    // These six values go to fields declared on DeprecatedUiBaseActivity, so they are written
    // through that class's own injector helpers rather than directly here.
    DeprecatedUiBaseActivity_MembersInjector.injectPrefsManager(instance, prefsManagerProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectContactManager(instance, contactManagerProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectZrTracker(instance, zrTrackerProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectAbTests(instance, abTestsProvider.get());
    DeprecatedUiBaseActivity_MembersInjector.injectNotificationResource(instance, notificationResourceProvider.get());
    // The activity's own field comes last and receives a factory, not a view model. No
    // ReferenceViewModel exists yet after injection; one is built only when create is called with
    // an Intent and a Navigator.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The annotation records the fully qualified name of the field being set.
  @InjectedFieldSignature("com.valsatix.android.features.profile.feature.reference.ReferenceActivity.viewModelFactory")
  public static void injectViewModelFactory(ReferenceActivity instance,
      ReferenceViewModelFactory viewModelFactory) {
    // Assigns the field directly, which needs viewModelFactory on ReferenceActivity to be
    // non-private and visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
