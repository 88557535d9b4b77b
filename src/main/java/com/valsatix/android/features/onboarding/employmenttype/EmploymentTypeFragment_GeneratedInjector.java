/*
 * Entry point installed in the fragment component. Hilt_EmploymentTypeFragment casts its component
 * to this type and calls injectEmploymentTypeFragment to fill the fragment's injected members.
 */
package com.valsatix.android.features.onboarding.employmenttype;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EmploymentTypeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EmploymentTypeFragment_GeneratedInjector {
  void injectEmploymentTypeFragment(EmploymentTypeFragment employmentTypeFragment);
}
