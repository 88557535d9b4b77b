/*
 * Entry point in the fragment component; inject() casts the component to this interface and calls
 * its one method to fill the title-specificity fragment's members.
 */
package com.valsatix.android.features.onboarding.titlespecificity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TitleSpecificityFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TitleSpecificityFragment_GeneratedInjector {
  void injectTitleSpecificityFragment(TitleSpecificityFragment titleSpecificityFragment);
}
