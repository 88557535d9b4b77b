/*
 * Implements UserFeedbackPresenterFactory by handing the view to
 * UserFeedbackPresenterImpl_Factory, which adds the user manager, tracker and customer support.
 */
package com.valsatix.android.features.userfeedback.presenter;

import com.valsatix.android.features.userfeedback.ui.UserFeedbackUi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class UserFeedbackPresenterFactory_Impl implements UserFeedbackPresenterFactory {
  private final UserFeedbackPresenterImpl_Factory delegateFactory;

  UserFeedbackPresenterFactory_Impl(UserFeedbackPresenterImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UserFeedbackPresenterImpl create(UserFeedbackUi view) {
    return delegateFactory.get(view);
  }

  /**
   * The returned provider always yields this same instance.
   */
  public static Provider<UserFeedbackPresenterFactory> create(
      UserFeedbackPresenterImpl_Factory delegateFactory) {
    return InstanceFactory.create(new UserFeedbackPresenterFactory_Impl(delegateFactory));
  }
}
