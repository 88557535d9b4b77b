/*
 * Entry point in the fragment component; the debug fragment's base class casts its component to
 * this interface and calls it once to inject the fragment.
 */
package com.valsatix.android.features.qualificationgrades.debug;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = QualificationGradeDebugFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface QualificationGradeDebugFragment_GeneratedInjector {
  void injectQualificationGradeDebugFragment(
      QualificationGradeDebugFragment qualificationGradeDebugFragment);
}
