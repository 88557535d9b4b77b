/*
 * Lets callers build an ApplyToJobWithInterviewPresenterImpl from a UI and a CoroutineScope they
 * hold at call time, while the delegate factory supplies the logger, tracker and repository from
 * its providers.
 */
package com.valsatix.android.features.apply.presenter;

import com.valsatix.android.features.apply.ui.ApplyToJobWithInterviewUi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class ApplyToJobWithInterviewPresenterFactory_Impl implements ApplyToJobWithInterviewPresenterFactory {
  private final ApplyToJobWithInterviewPresenterImpl_Factory delegateFactory;

  ApplyToJobWithInterviewPresenterFactory_Impl(
      ApplyToJobWithInterviewPresenterImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ApplyToJobWithInterviewPresenterImpl create(ApplyToJobWithInterviewUi ui,
      CoroutineScope coroutineScope) {
    return delegateFactory.get(ui, coroutineScope);
  }

  /**
   * The returned Provider always hands back the one wrapper built here; each create(ui, scope)
   * call on that wrapper still yields a new presenter.
   */
  public static Provider<ApplyToJobWithInterviewPresenterFactory> create(
      ApplyToJobWithInterviewPresenterImpl_Factory delegateFactory) {
    return InstanceFactory.create(new ApplyToJobWithInterviewPresenterFactory_Impl(delegateFactory));
  }
}
