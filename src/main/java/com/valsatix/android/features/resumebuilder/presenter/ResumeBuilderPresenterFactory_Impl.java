/*
 * Implements ResumeBuilderPresenterFactory by forwarding each create(ui, navigator) call to
 * ResumeBuilderPresenterImpl_Factory, which adds the dependencies it draws from its providers.
 */
package com.valsatix.android.features.resumebuilder.presenter;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.resumebuilder.ui.ResumeBuilderUi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ResumeBuilderPresenterFactory_Impl implements ResumeBuilderPresenterFactory {
  private final ResumeBuilderPresenterImpl_Factory delegateFactory;

  ResumeBuilderPresenterFactory_Impl(ResumeBuilderPresenterImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ResumeBuilderPresenterImpl create(ResumeBuilderUi ui, Navigator navigator) {
    return delegateFactory.get(ui, navigator);
  }

  /**
   * Wraps one instance of this class in InstanceFactory, so every get() on the returned Provider
   * gives back that same factory object, while each create() call on it still builds a new
   * presenter.
   */
  public static Provider<ResumeBuilderPresenterFactory> create(
      ResumeBuilderPresenterImpl_Factory delegateFactory) {
    return InstanceFactory.create(new ResumeBuilderPresenterFactory_Impl(delegateFactory));
  }
}
