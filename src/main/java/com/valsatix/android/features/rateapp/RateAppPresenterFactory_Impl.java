/*
 * Adapts the assisted factory interface onto RateAppPresenterImpl_Factory. Callers pass the UI and
 * the feedback presenter, and the delegate adds the injected preferences manager and tracker. The
 * static create wraps one shared instance of this adapter in a Provider.
 */
package com.valsatix.android.features.rateapp;

import com.valsatix.android.features.userfeedback.presenter.UserFeedbackPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class RateAppPresenterFactory_Impl implements RateAppPresenterFactory {
  private final RateAppPresenterImpl_Factory delegateFactory;

  RateAppPresenterFactory_Impl(RateAppPresenterImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RateAppPresenterImpl create(RateAppUi ui, UserFeedbackPresenter feedbackPresenter) {
    // Forwards both caller arguments unchanged. The delegate fetches the remaining dependencies
    // from its providers on every call.
    return delegateFactory.get(ui, feedbackPresenter);
  }

  public static Provider<RateAppPresenterFactory> create(
      RateAppPresenterImpl_Factory delegateFactory) {
    return InstanceFactory.create(new RateAppPresenterFactory_Impl(delegateFactory));
  }
}
