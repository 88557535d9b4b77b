/*
 * Makes the bottom-sheet view model creatable by Hilt's view model factory. BindsModule lives in
 * ViewModelComponent, so its binding is resolved inside the component built for one view model
 * instance. KeyModule lives in ActivityRetainedComponent, where the factory reads the key set to
 * decide which names it serves. A requested name found in the set is then looked up in the map.
 * The two modules connect only through that shared string.
 */
package com.valsatix.android.features.qualificationgrades.bottomsheet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt registration for QualificationGradeBottomSheetViewModel. The map key and the key-set entry must hold
 * the same fully qualified name.
 */
@OriginatingElement(
    topLevelClass = QualificationGradeBottomSheetViewModel.class
)
public final class QualificationGradeBottomSheetViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Keyed by the class name. If this does not equal the KeyModule string, the default fragment
     * factory cannot create the view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.valsatix.android.features.qualificationgrades.bottomsheet.QualificationGradeBottomSheetViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(QualificationGradeBottomSheetViewModel vm);
  }

  /**
   * Final with a static provider, so Dagger never needs an instance of this module.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Adds this name to the key set so that Hilt treats the view model as injectable rather than
     * falling back to the default factory.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must be identical to the StringKey above, including the package, and both must change if
      // the class moves.
      return "com.valsatix.android.features.qualificationgrades.bottomsheet.QualificationGradeBottomSheetViewModel";
    }
  }
}
