/*
 * Supplies the String key from JobTitleSearchViewModel_HiltModules.KeyModule.provide() under the
 * HiltViewModelMap.KeySet qualifier. A single instance is created lazily by InstanceHolder on the
 * first create() call. get() delegates to provide(), and checkNotNullFromProvides rejects a null
 * key.
 */
package com.valsatix.android.features.onboarding.jobtitlesearch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class JobTitleSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static JobTitleSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(JobTitleSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final JobTitleSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JobTitleSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
