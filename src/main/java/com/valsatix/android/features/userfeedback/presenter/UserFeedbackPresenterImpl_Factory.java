/*
 * Builds UserFeedbackPresenterImpl from a caller-supplied UserFeedbackUi plus three dependencies
 * pulled from providers: user manager, tracker and customer support. The providers are stored at
 * construction and only queried in get, so each presenter receives whatever instances the bindings
 * give at that moment. Because get needs the view, this class is not itself a provider and is
 * reached through UserFeedbackPresenterFactory_Impl.
 */
package com.valsatix.android.features.userfeedback.presenter;

import com.valsatix.android.app.managers.UserManager;
import com.valsatix.android.features.customersupport.CustomerSupport;
import com.valsatix.android.features.userfeedback.ui.UserFeedbackUi;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserFeedbackPresenterImpl_Factory {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<CustomerSupport> customerSupportProvider;

  /**
   * Only stores the providers, without calling them.
   */
  public UserFeedbackPresenterImpl_Factory(Provider<UserManager> userManagerProvider,
      Provider<ZrTracker> zrTrackerProvider,
      Provider<CustomerSupport> customerSupportProvider) {
    this.userManagerProvider = userManagerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.customerSupportProvider = customerSupportProvider;
  }

  public static UserFeedbackPresenterImpl_Factory create(Provider<UserManager> userManagerProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<CustomerSupport> customerSupportProvider) {
    return new UserFeedbackPresenterImpl_Factory(userManagerProvider, zrTrackerProvider, customerSupportProvider);
  }

  /**
   * Takes all four values directly and bypasses the providers.
   */
  public static UserFeedbackPresenterImpl newInstance(UserFeedbackUi view,
      UserManager userManager, ZrTracker zrTracker, CustomerSupport customerSupport) {
    return new UserFeedbackPresenterImpl(view, userManager, zrTracker, customerSupport);
  }

  /**
   * Java evaluates arguments left to right, so the user manager is obtained first, then the
   * tracker, then customer support, and a failure in one stops the later ones.
   */
  public UserFeedbackPresenterImpl get(UserFeedbackUi view) {
    return newInstance(view, userManagerProvider.get(), zrTrackerProvider.get(), customerSupportProvider.get());
  }
}
