/*
 * Supplies the ContactInfoViewModel key string to Dagger as a Factory<String>. get() and provide()
 * both go through KeyModule.provide(), whose result is null-checked. create() returns a single
 * shared instance held by a nested holder class.
 */
package com.valsatix.android.features.profile.feature.contactinfo;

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
public final class ContactInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContactInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so every caller gets the same instance instead of a new one.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key fails here
    // instead of entering the key set.
    return Preconditions.checkNotNullFromProvides(ContactInfoViewModel_HiltModules.KeyModule.provide());
  }

  private abstract static class InstanceHolder {
    /**
     * The holder class is initialized only when create() first touches it, so the single instance
     * is built lazily, and class loading makes that thread-safe.
     */
    private static final ContactInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
