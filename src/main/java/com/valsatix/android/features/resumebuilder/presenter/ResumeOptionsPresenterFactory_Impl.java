/*
 * Implements ResumeOptionsPresenterFactory by forwarding each create(ui, navigator) call to
 * ResumeOptionsPresenterImpl_Factory, which adds the dependencies it draws from its providers.
 */
package com.valsatix.android.features.resumebuilder.presenter;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.resumebuilder.ui.ResumeOptionsUi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ResumeOptionsPresenterFactory_Impl implements ResumeOptionsPresenterFactory {
  private final ResumeOptionsPresenterImpl_Factory delegateFactory;

  ResumeOptionsPresenterFactory_Impl(ResumeOptionsPresenterImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ResumeOptionsPresenterImpl create(ResumeOptionsUi ui, Navigator navigator) {
    return delegateFactory.get(ui, navigator);
  }

  /**
   * Wraps one instance of this class in InstanceFactory, so every get() on the returned Provider
   * gives back that same factory object, while each create() call on it still builds a new
   * presenter.
   */
  public static Provider<ResumeOptionsPresenterFactory> create(
      ResumeOptionsPresenterImpl_Factory delegateFactory) {
    return InstanceFactory.create(new ResumeOptionsPresenterFactory_Impl(delegateFactory));
  }
}
