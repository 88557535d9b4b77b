/*
 * Supplies the String key that adds ParseToProfileParsingFailedViewModel to Hilt's view-model key
 * set, as the KeySet qualifier shows. It holds no state, so create() always returns the same
 * shared instance.
 */
package com.valsatix.android.features.parseprofile.parsingfailed;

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
public final class ParseToProfileParsingFailedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ParseToProfileParsingFailedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Reads the key from KeyModule.provide(); a null key raises a NullPointerException here instead
  // of being registered.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ParseToProfileParsingFailedViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM creates INSTANCE the first time create() touches this class, and class initialisation
  // guarantees that happens only once across threads.
  private static final class InstanceHolder {
    private static final ParseToProfileParsingFailedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParseToProfileParsingFailedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
