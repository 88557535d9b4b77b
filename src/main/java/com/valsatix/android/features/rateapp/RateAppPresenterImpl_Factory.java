/*
 * Builds RateAppPresenterImpl instances by joining two caller-supplied arguments with a
 * PreferencesManager and a ZrTracker drawn from providers that are held since construction.
 * RateAppPresenterFactory_Impl calls get with the UI and the feedback presenter, and get delegates
 * to newInstance, which is the plain constructor call.
 */
package com.valsatix.android.features.rateapp;

import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.features.userfeedback.presenter.UserFeedbackPresenter;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RateAppPresenterImpl_Factory {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  public RateAppPresenterImpl_Factory(Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ZrTracker> zrTrackerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
  }

  public static RateAppPresenterImpl_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ZrTracker> zrTrackerProvider) {
    return new RateAppPresenterImpl_Factory(preferencesManagerProvider, zrTrackerProvider);
  }

  /**
   * Takes all four dependencies directly and passes them to the RateAppPresenterImpl constructor
   * in the same order, with no providers involved.
   */
  public static RateAppPresenterImpl newInstance(RateAppUi ui,
      UserFeedbackPresenter feedbackPresenter, PreferencesManager preferencesManager,
      ZrTracker zrTracker) {
    return new RateAppPresenterImpl(ui, feedbackPresenter, preferencesManager, zrTracker);
  }

  /**
   * Each call asks both providers again, so whether presenters share a manager and tracker depends
   * on how those providers are scoped.
   */
  public RateAppPresenterImpl get(RateAppUi ui, UserFeedbackPresenter feedbackPresenter) {
    return newInstance(ui, feedbackPresenter, preferencesManagerProvider.get(), zrTrackerProvider.get());
  }
}
