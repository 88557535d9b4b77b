/*
 * Exposes the MoreInfoViewModel key string from MoreInfoViewModel_HiltModules.KeyModule as a
 * Factory, sharing one instance through a holder class that is loaded on first use.
 */
package com.valsatix.android.features.profile.feature.moreinfo;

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
public final class MoreInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MoreInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module's provide method returns null, so the key set never gets a null entry.
    return Preconditions.checkNotNullFromProvides(MoreInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    static final MoreInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoreInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
