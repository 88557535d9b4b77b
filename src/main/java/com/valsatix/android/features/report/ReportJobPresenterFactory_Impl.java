/*
 * Dagger-generated assisted factory that creates a ReportJobPresenterImpl for a given ReportJobUi.
 * It delegates to ReportJobPresenterImpl_Factory, which supplies the tracker, WorkManager and
 * config repository.
 */
package com.valsatix.android.features.report;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ReportJobPresenterFactory_Impl implements ReportJobPresenterFactory {
  private final ReportJobPresenterImpl_Factory delegateFactory;

  ReportJobPresenterFactory_Impl(ReportJobPresenterImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReportJobPresenterImpl create(ReportJobUi ui) {
    return delegateFactory.get(ui);
  }

  /**
   * Exposes one shared factory instance through a Provider.
   */
  public static Provider<ReportJobPresenterFactory> create(
      ReportJobPresenterImpl_Factory delegateFactory) {
    return InstanceFactory.create(new ReportJobPresenterFactory_Impl(delegateFactory));
  }
}
