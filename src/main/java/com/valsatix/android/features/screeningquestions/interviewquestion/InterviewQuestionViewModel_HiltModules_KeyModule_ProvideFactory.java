/*
 * Supplies the interview question view model key for Dagger. It calls KeyModule.provide() and
 * throws if the result is null. The factory holds no state, so create() always returns the same
 * instance.
 */
package com.valsatix.android.features.screeningquestions.interviewquestion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class InterviewQuestionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InterviewQuestionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InterviewQuestionViewModel_HiltModules.KeyModule.provide());
  }

  // The instance is initialized on first access through create(). The JVM performs that
  // initialization once, even under concurrent calls.
  private static final class InstanceHolder {
    private static final InterviewQuestionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InterviewQuestionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
