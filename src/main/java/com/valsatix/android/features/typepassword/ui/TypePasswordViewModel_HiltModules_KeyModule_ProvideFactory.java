/*
 * Dagger factory for the string key that TypePasswordViewModel_HiltModules.KeyModule adds to
 * Hilt's view model key set. The factory holds no state, so create returns one shared instance
 * from a lazily loaded holder class. get and provide both return the key after a null check on the
 * module's result.
 */
package com.valsatix.android.features.typepassword.ui;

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
    "rawtypes"
})
public final class TypePasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TypePasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TypePasswordViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TypePasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TypePasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
