/*
 * Builds CompanyDetailsUseCaseImpl objects for Dagger: the factory keeps one Provider for the
 * tracker, and each get() pulls a tracker from it and passes it to the constructor through
 * newInstance.
 */
package com.valsatix.android.features.jobdetails.usecases;

import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CompanyDetailsUseCaseImpl_Factory implements Factory<CompanyDetailsUseCaseImpl> {
  private final Provider<ZrTracker> trackerProvider;

  public CompanyDetailsUseCaseImpl_Factory(Provider<ZrTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public CompanyDetailsUseCaseImpl get() {
    // The tracker Provider is called on every request, so whether callers share one tracker
    // depends on how that Provider is bound, not on this factory.
    return newInstance(trackerProvider.get());
  }

  public static CompanyDetailsUseCaseImpl_Factory create(Provider<ZrTracker> trackerProvider) {
    return new CompanyDetailsUseCaseImpl_Factory(trackerProvider);
  }

  public static CompanyDetailsUseCaseImpl newInstance(ZrTracker tracker) {
    return new CompanyDetailsUseCaseImpl(tracker);
  }
}
