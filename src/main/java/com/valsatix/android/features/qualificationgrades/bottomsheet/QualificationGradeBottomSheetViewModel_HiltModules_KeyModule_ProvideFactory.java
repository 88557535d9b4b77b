/*
 * Supplies the string key that names the bottom-sheet view model in Hilt's view-model key set. It
 * calls the key module's provide method and rejects null. One stateless instance lives in a holder
 * class, so every create call returns the same object.
 */
package com.valsatix.android.features.qualificationgrades.bottomsheet;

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
public final class QualificationGradeBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QualificationGradeBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module returns null, so a null key never reaches the key set.
    return Preconditions.checkNotNullFromProvides(QualificationGradeBottomSheetViewModel_HiltModules.KeyModule.provide());
  }

  // Loaded on the first create call, which makes the shared instance lazy without any locking.
  private static final class InstanceHolder {
    private static final QualificationGradeBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QualificationGradeBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
