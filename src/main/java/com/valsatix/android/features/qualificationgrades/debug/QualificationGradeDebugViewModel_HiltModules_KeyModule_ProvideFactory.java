/*
 * Returns the string key for the debug view model in Hilt's view-model key set. It delegates to
 * the key module and throws on a null result. create always returns the same stateless instance,
 * which a holder class initialises lazily.
 */
package com.valsatix.android.features.qualificationgrades.debug;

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
public final class QualificationGradeDebugViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QualificationGradeDebugViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Null from the module becomes an exception here rather than a null map key.
    return Preconditions.checkNotNullFromProvides(QualificationGradeDebugViewModel_HiltModules.KeyModule.provide());
  }

  // JVM class loading initialises this on the first create call, which gives a lazy singleton
  // without locks.
  private static final class InstanceHolder {
    private static final QualificationGradeDebugViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QualificationGradeDebugViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
