/*
 * The fragment component implements this entry point. Hilt_SearchFragment.inject casts its
 * generated component to it and calls injectSearchFragment once, which fills fields such as
 * painterResolver.
 */
package com.valsatix.android.features.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
