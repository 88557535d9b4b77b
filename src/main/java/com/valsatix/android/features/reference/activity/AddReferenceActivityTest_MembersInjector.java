/*
 * Fills an AddReferenceActivityTest's injected fields from ten providers held since construction.
 * Each injectMembers call pulls one value from every provider and sets the seven fields inherited
 * from BaseActivity through BaseActivity_MembersInjector. It then sets the activity's phone
 * contact resource, Glide request manager and test presenter factory through this class's static
 * setters. The static create only forwards its arguments to the constructor, in the same order.
 */
package com.valsatix.android.features.reference.activity;

import com.bumptech.glide.RequestManager;
import com.valsatix.android.app.attribution.Attribution;
import com.valsatix.android.app.core.BaseActivity_MembersInjector;
import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.app.managers.UserManager;
import com.valsatix.android.features.reference.manager.PhoneContactResource;
import com.valsatix.android.features.reference.presenter.AddReferencePresenterTestFactory;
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
public final class AddReferenceActivityTest_MembersInjector implements MembersInjector<AddReferenceActivityTest> {
  // Providers backing the BaseActivity fields; they are held unchanged and asked for values only
  // inside injectMembers.
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ContactResource> contactResourceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<AbTests> abTestsProvider;

  private final Provider<Attribution> attributionProvider;

  private final Provider<NotificationResource> notificationResourceProvider;

  // Providers for the three fields declared on AddReferenceActivityTest itself; its onCreate reads
  // all three to build the UI and the presenter.
  private final Provider<PhoneContactResource> phoneContactResourceProvider;

  private final Provider<RequestManager> glideProvider;

  private final Provider<AddReferencePresenterTestFactory> presenterFactoryProvider;

  // This parameter order is the order create must pass. The last three differ from
  // AddReferenceActivity_MembersInjector, which takes the presenter factory before the contact
  // resource and Glide.
  public AddReferenceActivityTest_MembersInjector(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ContactResource> contactResourceProvider, Provider<UserManager> userManagerProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<AbTests> abTestsProvider,
      Provider<Attribution> attributionProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<PhoneContactResource> phoneContactResourceProvider,
      Provider<RequestManager> glideProvider,
      Provider<AddReferencePresenterTestFactory> presenterFactoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.contactResourceProvider = contactResourceProvider;
    this.userManagerProvider = userManagerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.abTestsProvider = abTestsProvider;
    this.attributionProvider = attributionProvider;
    this.notificationResourceProvider = notificationResourceProvider;
    this.phoneContactResourceProvider = phoneContactResourceProvider;
    this.glideProvider = glideProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  // Static entry equivalent to the constructor; it performs no caching or validation.
  public static MembersInjector<AddReferenceActivityTest> create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ContactResource> contactResourceProvider, Provider<UserManager> userManagerProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<AbTests> abTestsProvider,
      Provider<Attribution> attributionProvider,
      Provider<NotificationResource> notificationResourceProvider,
      Provider<PhoneContactResource> phoneContactResourceProvider,
      Provider<RequestManager> glideProvider,
      Provider<AddReferencePresenterTestFactory> presenterFactoryProvider) {
    return new AddReferenceActivityTest_MembersInjector(preferencesManagerProvider, contactResourceProvider, userManagerProvider, zrTrackerProvider, abTestsProvider, attributionProvider, notificationResourceProvider, phoneContactResourceProvider, glideProvider, presenterFactoryProvider);
  }

  @Override
  public void injectMembers(AddReferenceActivityTest instance) {
    // Base-class fields are assigned first, then subclass fields. Each get() runs at injection
    // time, so the activity receives whatever every provider returns at that moment.
    BaseActivity_MembersInjector.injectPrefsManager(instance, preferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectContactManager(instance, contactResourceProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseActivity_MembersInjector.injectZrTracker(instance, zrTrackerProvider.get());
    BaseActivity_MembersInjector.injectAbTests(instance, abTestsProvider.get());
    BaseActivity_MembersInjector.injectAttribution(instance, attributionProvider.get());
    BaseActivity_MembersInjector.injectNotificationResource(instance, notificationResourceProvider.get());
    // These three setters write fields directly, so the fields must stay non-private and visible
    // from this package.
    injectPhoneContactResource(instance, phoneContactResourceProvider.get());
    injectGlide(instance, glideProvider.get());
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  // The annotation records the fully qualified field this setter writes, so the field's class and
  // name must keep matching it.
  @InjectedFieldSignature("com.valsatix.android.features.reference.activity.AddReferenceActivityTest.phoneContactResource")
  public static void injectPhoneContactResource(AddReferenceActivityTest instance,
      PhoneContactResource phoneContactResource) {
    instance.phoneContactResource = phoneContactResource;
  }

  // Same direct-write rule for the glide field that onCreate passes to AddReferenceUiTestImpl.
  @InjectedFieldSignature("com.valsatix.android.features.reference.activity.AddReferenceActivityTest.glide")
  public static void injectGlide(AddReferenceActivityTest instance, RequestManager glide) {
    instance.glide = glide;
  }

  // Sets the factory that onCreate calls with the UI and the permission manager to obtain the
  // presenter.
  @InjectedFieldSignature("com.valsatix.android.features.reference.activity.AddReferenceActivityTest.presenterFactory")
  public static void injectPresenterFactory(AddReferenceActivityTest instance,
      AddReferencePresenterTestFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
