/*
 * Fills the painterResolver field of a JobCalibrationFragment from a provider after the fragment
 * exists, because fragments are not built through constructor injection.
 */
package com.valsatix.android.features.onboarding.jobcallibration;

import com.valsatix.android.core.PainterResolver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class JobCalibrationFragment_MembersInjector implements MembersInjector<JobCalibrationFragment> {
  private final Provider<PainterResolver> painterResolverProvider;

  public JobCalibrationFragment_MembersInjector(Provider<PainterResolver> painterResolverProvider) {
    this.painterResolverProvider = painterResolverProvider;
  }

  public static MembersInjector<JobCalibrationFragment> create(
      Provider<PainterResolver> painterResolverProvider) {
    return new JobCalibrationFragment_MembersInjector(painterResolverProvider);
  }

  @Override
  public void injectMembers(JobCalibrationFragment instance) {
    // Pulls a value from the provider on every call, so each injected fragment gets whatever the
    // binding supplies at that moment.
    injectPainterResolver(instance, painterResolverProvider.get());
  }

  /**
   * Assigns the field directly, so painterResolver must stay non-private. The static form lets a
   * caller set it without a provider.
   */
  @InjectedFieldSignature("com.valsatix.android.features.onboarding.jobcallibration.JobCalibrationFragment.painterResolver")
  public static void injectPainterResolver(JobCalibrationFragment instance,
      PainterResolver painterResolver) {
    instance.painterResolver = painterResolver;
  }
}
