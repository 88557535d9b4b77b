/*
 * Entry point installed in the fragment component; Hilt_MoreInfoFragment casts its component to
 * this type and calls injectMoreInfoFragment to fill the fragment's injected members.
 */
package com.valsatix.android.features.profile.feature.moreinfo.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MoreInfoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MoreInfoFragment_GeneratedInjector {
  void injectMoreInfoFragment(MoreInfoFragment moreInfoFragment);
}
