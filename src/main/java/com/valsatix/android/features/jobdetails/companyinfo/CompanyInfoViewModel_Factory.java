/*
 * Builds a CompanyInfoViewModel from a single JobDetailsUseCase provider. get asks the provider
 * for the use case and passes it to newInstance, which calls the view model's constructor. create
 * only wraps a provider in a new factory.
 */
package com.valsatix.android.features.jobdetails.companyinfo;

import com.valsatix.android.features.jobdetails.usecases.JobDetailsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompanyInfoViewModel_Factory implements Factory<CompanyInfoViewModel> {
  private final Provider<JobDetailsUseCase> jobDetailsUseCaseProvider;

  public CompanyInfoViewModel_Factory(Provider<JobDetailsUseCase> jobDetailsUseCaseProvider) {
    this.jobDetailsUseCaseProvider = jobDetailsUseCaseProvider;
  }

  @Override
  public CompanyInfoViewModel get() {
    // Makes a new view model on each call. The use case is fetched at that moment, not when the
    // factory was created.
    return newInstance(jobDetailsUseCaseProvider.get());
  }

  public static CompanyInfoViewModel_Factory create(
      Provider<JobDetailsUseCase> jobDetailsUseCaseProvider) {
    return new CompanyInfoViewModel_Factory(jobDetailsUseCaseProvider);
  }

  public static CompanyInfoViewModel newInstance(JobDetailsUseCase jobDetailsUseCase) {
    return new CompanyInfoViewModel(jobDetailsUseCase);
  }
}
