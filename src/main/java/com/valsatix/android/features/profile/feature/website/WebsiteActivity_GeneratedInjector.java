/*
 * Activity-component entry point. Hilt_WebsiteActivity casts the component to this interface and
 * calls its single method to fill a WebsiteActivity's injected fields.
 */
package com.valsatix.android.features.profile.feature.website;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebsiteActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WebsiteActivity_GeneratedInjector {
  void injectWebsiteActivity(WebsiteActivity websiteActivity);
}
