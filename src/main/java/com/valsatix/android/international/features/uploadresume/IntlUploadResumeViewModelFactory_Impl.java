/*
 * Implements the assisted factory by passing each navigator to IntlUploadResumeViewModel_Factory,
 * which adds the injected dependencies and builds the view model.
 */
package com.valsatix.android.international.features.uploadresume;

import com.valsatix.android.international.common.IntlNavigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class IntlUploadResumeViewModelFactory_Impl implements IntlUploadResumeViewModelFactory {
  private final IntlUploadResumeViewModel_Factory delegateFactory;

  IntlUploadResumeViewModelFactory_Impl(IntlUploadResumeViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public IntlUploadResumeViewModel create(IntlNavigator navigator) {
    return delegateFactory.get(navigator);
  }

  /**
   * Wraps one implementation object in a provider, so every get returns that same factory. Each
   * create call still builds a new view model.
   */
  public static Provider<IntlUploadResumeViewModelFactory> create(
      IntlUploadResumeViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new IntlUploadResumeViewModelFactory_Impl(delegateFactory));
  }
}
