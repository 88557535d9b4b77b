/*
 * Implements the assisted factory by forwarding each create call to the delegate factory, which
 * combines the caller's UI and navigator with injected dependencies. The static create wraps one
 * instance of this class in a provider that hands back that same instance on every get.
 */
package com.valsatix.android.features.onboarding.presenter;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.onboarding.ui.ConfirmMagicLinkUi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ConfirmMagicLinkPresenterFactory_Impl implements ConfirmMagicLinkPresenterFactory {
  private final ConfirmMagicLinkPresenterImpl_Factory delegateFactory;

  ConfirmMagicLinkPresenterFactory_Impl(ConfirmMagicLinkPresenterImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ConfirmMagicLinkPresenterImpl create(ConfirmMagicLinkUi confirmMagicLinkUi,
      Navigator navigator) {
    return delegateFactory.get(confirmMagicLinkUi, navigator);
  }

  public static Provider<ConfirmMagicLinkPresenterFactory> create(
      ConfirmMagicLinkPresenterImpl_Factory delegateFactory) {
    return InstanceFactory.create(new ConfirmMagicLinkPresenterFactory_Impl(delegateFactory));
  }
}
