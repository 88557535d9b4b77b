/*
 * Entry point installed in Hilt's fragment component. Hilt_WebsiteFragment casts its component to
 * this interface and calls injectWebsiteFragment once to populate WebsiteFragment's fields.
 */
package com.valsatix.android.features.profile.feature.website;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebsiteFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WebsiteFragment_GeneratedInjector {
  void injectWebsiteFragment(WebsiteFragment websiteFragment);
}
