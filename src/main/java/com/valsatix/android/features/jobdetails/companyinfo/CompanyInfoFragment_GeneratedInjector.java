/*
 * Declares the entry point Hilt installs in the fragment component, through which a
 * CompanyInfoFragment asks its component to inject its fields.
 */
package com.valsatix.android.features.jobdetails.companyinfo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CompanyInfoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CompanyInfoFragment_GeneratedInjector {
  /**
   * The fragment's inject step calls this once, passing the fragment itself.
   */
  void injectCompanyInfoFragment(CompanyInfoFragment companyInfoFragment);
}
