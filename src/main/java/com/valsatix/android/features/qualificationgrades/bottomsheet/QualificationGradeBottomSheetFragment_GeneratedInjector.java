/*
 * Entry point installed in the fragment component; the bottom-sheet fragment's base class casts
 * its component to this interface and calls it once to fill the fragment's fields.
 */
package com.valsatix.android.features.qualificationgrades.bottomsheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = QualificationGradeBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface QualificationGradeBottomSheetFragment_GeneratedInjector {
  void injectQualificationGradeBottomSheetFragment(
      QualificationGradeBottomSheetFragment qualificationGradeBottomSheetFragment);
}
