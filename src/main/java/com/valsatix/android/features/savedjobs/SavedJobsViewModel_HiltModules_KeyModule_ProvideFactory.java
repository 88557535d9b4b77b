/*
 * Supplies the saved jobs view model key for Dagger. It delegates to KeyModule.provide() and
 * checks the result, throwing if null comes back. The factory has no state, and create() returns
 * one shared instance.
 */
package com.valsatix.android.features.savedjobs;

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
public final class SavedJobsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SavedJobsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SavedJobsViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class defers creating the shared instance until create() is first called. JVM class
  // initialization makes that creation happen once, even across threads.
  private static final class InstanceHolder {
    private static final SavedJobsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavedJobsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
