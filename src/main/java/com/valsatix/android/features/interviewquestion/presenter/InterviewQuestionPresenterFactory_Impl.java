/*
 * Builds interview-question presenters by passing a UI, a navigator and a coroutine scope supplied
 * at call time to a presenter factory that adds the remaining dependencies from its providers.
 */
package com.valsatix.android.features.interviewquestion.presenter;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.interviewquestion.ui.InterviewQuestionUi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InterviewQuestionPresenterFactory_Impl implements InterviewQuestionPresenterFactory {
  // Holds the dependency providers; each create call reuses it.
  private final InterviewQuestionPresenterImpl_Factory presenterFactory;

  InterviewQuestionPresenterFactory_Impl(InterviewQuestionPresenterImpl_Factory presenterFactory) {
    this.presenterFactory = presenterFactory;
  }

  @Override
  public InterviewQuestionPresenterImpl create(InterviewQuestionUi ui, Navigator navigator,
      CoroutineScope scope) {
    // Delegates directly, and the delegate constructs a new presenter on every call.
    return presenterFactory.get(ui, navigator, scope);
  }

  public static Provider<InterviewQuestionPresenterFactory> create(
      InterviewQuestionPresenterImpl_Factory presenterFactory) {
    // Wraps one factory instance in a provider that hands back that same instance on each get.
    return InstanceFactory.create(new InterviewQuestionPresenterFactory_Impl(presenterFactory));
  }
}
