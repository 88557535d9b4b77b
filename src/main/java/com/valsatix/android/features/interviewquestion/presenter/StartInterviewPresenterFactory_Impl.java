/*
 * Builds start-interview presenters from a UI and navigator given at call time, delegating to a
 * presenter factory that supplies the other dependencies.
 */
package com.valsatix.android.features.interviewquestion.presenter;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.interviewquestion.ui.StartInterviewUi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StartInterviewPresenterFactory_Impl implements StartInterviewPresenterFactory {
  // Shared by every create call; holds the service providers.
  private final StartInterviewPresenterImpl_Factory presenterFactory;

  StartInterviewPresenterFactory_Impl(StartInterviewPresenterImpl_Factory presenterFactory) {
    this.presenterFactory = presenterFactory;
  }

  @Override
  public StartInterviewPresenterImpl create(StartInterviewUi ui, Navigator nav) {
    // Each call produces a new presenter through the delegate's newInstance path.
    return presenterFactory.get(ui, nav);
  }

  public static Provider<StartInterviewPresenterFactory> create(
      StartInterviewPresenterImpl_Factory presenterFactory) {
    // Exposes one fixed factory instance as a provider.
    return InstanceFactory.create(new StartInterviewPresenterFactory_Impl(presenterFactory));
  }
}
