/*
 * Injects an AddReferenceActivity from ten providers captured at construction. Each injectMembers
 * call takes one value from every provider and hands the seven BaseActivity values to
 * BaseActivity_MembersInjector. It then writes the activity's presenter factory, phone contact
 * resource and Glide request manager with its own static setters. create is a plain static wrapper
 * around the constructor that keeps argument order.
 */
package com.valsatix.android.features.reference.activity;

import com.bumptech.glide.RequestManager;
import com.valsatix.android.app.attribution.Attribution;
import com.valsatix.android.app.core.BaseActivity_MembersInjector;
import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.app.managers.UserManager;
import com.valsatix.android.features.reference.manager.PhoneContactResource;
import com.valsatix.android.features.reference.presenter.AddReferencePresenterFactory;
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
    "KotlinInternalInJava"
})
public final class AddReferenceActivity_MembersInjector implements MembersInjector<AddReferenceActivity> {
  // Providers for fields declared on BaseActivity; they are stored as given and queried only in
  // injectMembers.
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ContactResource> contactResourceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<AbTests> abTestsProvider;

  private final Provider<Attribution> attributionProvider;

  private final Provider<NotificationResource> notificationResourceProvider;

  // Here the presenter factory provider comes before the contact resource and Glide providers,
  // unlike in AddReferenceActivityTest_MembersInjector. The constructor, create and injectMembers
  // all follow this order.
  private final Provider<AddReferencePresenterFactory> presenterFactoryProvider;

  // Supply the contact resource and Glide manager that AddReferenceActivity.onCreate passes to
  // AddReferenceUiImpl.
  private final Provider<PhoneContactResource> phoneContactResourceProvider;

  private final Provider<RequestManager> glideProvider;

  public AddReferenceActivity_MembersInjector(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ContactResource> contactResourceProvider, Provider<UserManager> userManagerProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<AbTests> abTestsProvider,
      Provider<Attribution> attributionProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<AddReferencePresenterFactory> presenterFactoryProvider,
      Provider<PhoneContactResource> phoneContactResourceProvider,
      Provider<RequestManager> glideProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.contactResourceProvider = contactResourceProvider;
    this.userManagerProvider = userManagerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.abTestsProvider = abTestsProvider;
    this.attributionProvider = attributionProvider;
    this.notificationResourceProvider = notificationResourceProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.phoneContactResourceProvider = phoneContactResourceProvider;
    this.glideProvider = glideProvider;
  }

  // Forwards its ten providers positionally to the constructor. Every parameter has a distinct
  // type argument, so a mismatched order fails to compile instead of routing a value to the wrong
  // field.
  public static MembersInjector<AddReferenceActivity> create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ContactResource> contactResourceProvider, Provider<UserManager> userManagerProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<AbTests> abTestsProvider,
      Provider<Attribution> attributionProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<AddReferencePresenterFactory> presenterFactoryProvider,
      Provider<PhoneContactResource> phoneContactResourceProvider,
      Provider<RequestManager> glideProvider) {
    return new AddReferenceActivity_MembersInjector(preferencesManagerProvider, contactResourceProvider, userManagerProvider, zrTrackerProvider, abTestsProvider, attributionProvider, notificationResourceProvider, presenterFactoryProvider, phoneContactResourceProvider, glideProvider);
  }

  @Override
  public void injectMembers(AddReferenceActivity instance) {
    // Each call runs get() on every provider afresh, so injecting an activity again hands it
    // whatever each provider returns at that moment.
    BaseActivity_MembersInjector.injectPrefsManager(instance, preferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectContactManager(instance, contactResourceProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseActivity_MembersInjector.injectZrTracker(instance, zrTrackerProvider.get());
    BaseActivity_MembersInjector.injectAbTests(instance, abTestsProvider.get());
    BaseActivity_MembersInjector.injectAttribution(instance, attributionProvider.get());
    BaseActivity_MembersInjector.injectNotificationResource(instance, notificationResourceProvider.get());
    // onCreate needs the presenter factory to build the presenter from the UI and the permission
    // manager. The order of these three setters does not matter, since each writes a separate
    // field.
    injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPhoneContactResource(instance, phoneContactResourceProvider.get());
    injectGlide(instance, glideProvider.get());
  }

  // Writes straight into the field, so phoneContactResource must not become private; the
  // annotation names the target field and must follow a rename.
  @InjectedFieldSignature("com.valsatix.android.features.reference.activity.AddReferenceActivity.phoneContactResource")
  public static void injectPhoneContactResource(AddReferenceActivity instance,
      PhoneContactResource phoneContactResource) {
    instance.phoneContactResource = phoneContactResource;
  }

  // Same direct-write rule for the glide field.
  @InjectedFieldSignature("com.valsatix.android.features.reference.activity.AddReferenceActivity.glide")
  public static void injectGlide(AddReferenceActivity instance, RequestManager glide) {
    instance.glide = glide;
  }

  // Sets the factory that onCreate calls with the UI and the permission manager to obtain the
  // presenter.
  @InjectedFieldSignature("com.valsatix.android.features.reference.activity.AddReferenceActivity.presenterFactory")
  public static void injectPresenterFactory(AddReferenceActivity instance,
      AddReferencePresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
