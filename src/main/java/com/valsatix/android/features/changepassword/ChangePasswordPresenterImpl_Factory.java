/*
 * Builds ChangePasswordPresenterImpl objects from a caller-supplied ChangePasswordUi plus four
 * dependencies taken from providers. ChangePasswordPresenterFactory_Impl holds one of these and
 * calls get on each create. newInstance does the actual construction and can be called directly
 * when every value is already at hand. The annotations mark the Context dependency with the
 * ApplicationContext qualifier.
 */
package com.valsatix.android.features.changepassword;

import android.content.Context;

import com.valsatix.android.app.managers.UserManager;
import com.valsatix.android.repository.manager.ContactResource;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The presenter carries no scope, and get always constructs a new presenter, so no two calls
 * return the same object.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ChangePasswordPresenterImpl_Factory {
  private final Provider<ZrTracker> trackerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ContactResource> contactResourceProvider;

  /**
   * Under the ApplicationContext qualifier recorded above, this provider yields the application
   * context rather than an activity.
   */
  private final Provider<Context> contextProvider;

  public ChangePasswordPresenterImpl_Factory(Provider<ZrTracker> trackerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ContactResource> contactResourceProvider, Provider<Context> contextProvider) {
    this.trackerProvider = trackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.contactResourceProvider = contactResourceProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call asks all four providers again. The ui argument is passed through unchanged as the
   * first constructor argument. For example, two get calls with the same ui produce two distinct
   * presenters.
   */
  public ChangePasswordPresenterImpl get(ChangePasswordUi ui) {
    return newInstance(ui, trackerProvider.get(), userManagerProvider.get(), contactResourceProvider.get(), contextProvider.get());
  }

  public static ChangePasswordPresenterImpl_Factory create(Provider<ZrTracker> trackerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ContactResource> contactResourceProvider, Provider<Context> contextProvider) {
    return new ChangePasswordPresenterImpl_Factory(trackerProvider, userManagerProvider, contactResourceProvider, contextProvider);
  }

  /**
   * This performs a plain constructor call with the arguments in the same order, without providers
   * or null checks.
   */
  public static ChangePasswordPresenterImpl newInstance(ChangePasswordUi ui, ZrTracker tracker,
      UserManager userManager, ContactResource contactResource, Context context) {
    return new ChangePasswordPresenterImpl(ui, tracker, userManager, contactResource, context);
  }
}
