/*
 * Entry point installed in the fragment component. Hilt_AssociationFragment casts its component to
 * this type and calls the method once per fragment to fill the injected members.
 */
package com.valsatix.android.features.profile.feature.association;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@SuppressWarnings("ALL")
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AssociationFragment.class
)
@GeneratedEntryPoint
public interface AssociationFragment_GeneratedInjector {
  void injectAssociationFragment(AssociationFragment associationFragment);
}
